/*
 * Shows an audio tag over a face-expression image: a label icon with a bubble on its left or right
 * that holds the tag's name and plays a recorded clip. addTo, draw and updateLocation all go
 * through setupLocation, which clamps the position to the image and writes relative coordinates
 * into tagInfo. Playback uses the shared XMediaPlayManager with a MediaPlayCallback that animates
 * the image in showAudioImage, so that field must match the visible side. Popup options become bus
 * events or a side switch, and mState is static, shared by every instance.
 */
package com.lantenix.view.lantenix.channel.faciexpression;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.MD_FaciExpressionType;
import com.lantenix.bean.faciexpression.TagItem;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XMediaPlayManager;
import com.lantenix.ottoevent.FaciaEditEvent;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.faciexpression.EffectUtil;
import com.lantenix.view.lantenix.FaciExpressionEditPop;
import com.lantenix.view.widget.TextView;

public class ExpAudioView extends LableView implements FaciExpressionEditPop.OptionClickListener {
    public static final int NORMAL_STATE = 1;
    public static final int RECORDED_STATE = 2;
    public static final int PLAYING_STATE = 3;
    /**
     * MediaPlayCallback sets this to PLAYING_STATE on start and RECORDED_STATE on stop. startPlay
     * reads it to choose between stopping and playing.
     */
    public static int mState = NORMAL_STATE;
    public RelativeLayout audio_left;
    public TextView left_text;
    ImageView left_img;
    public RelativeLayout audio_right;
    public TextView right_text;
    ImageView right_img;
    public String audioPath;
    SimpleDraweeView labelIcon;
    ImageView showAudioImage;
    /**
     * Tag data returned by getTagInfo: the name, id and type from init, the side, and the relative
     * x/y written by setupLocation.
     */
    TagItem tagInfo = new TagItem();
    private String etype;
    private String emoji;
    private float parentWidth = 0.0f;
    private float parentHeight = 0.0f;
    private static final int ANIMATIONEACHOFFSET=600;
    private Context mContext;
    public int left = -1;
    public int top = -1;
    private int imageWidth = 0;
    /**
     * Set by setEmpty. An empty tag shows no bubble and is clamped only against the image's right
     * edge.
     */
    private boolean emptyItem =false;

    public ExpAudioView(Context context) {
        super(context);
        mContext = context;
    }

    public ExpAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private int getImageWidth() {
        // Falls back to the screen width until a positive width is set, which happens in addTo or
        // draw.
        return imageWidth > 0 ? imageWidth : ScreenUtil.defaultCenter().getWidth();
    }

    private void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    final void setupLocation(int left, int top) {
        this.left = left;
        this.top = top;
        hideWindow();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
       int margin = ViewUtil.dip2px(mContext, 5);
        // With no bubble, the only limit is that the whole view stays inside the image's right
        // edge; left gets no lower bound here.
        if(emptyItem){
            if (getImageWidth() - this.left - getWidth() < 0){
                this.left = getImageWidth() - getWidth();
            }
        }
        else  {
            // right is the inherited right margin. It is 0 when the view fits; otherwise it is the
            // negative overflow minus the 5 dp margin.
            if (getImageWidth() - this.left - getWidth() > 0)
                right = 0;
            else
                right = getImageWidth() - this.left - getWidth() - margin;
            // left is limited so the view may overhang either edge by the opposite bubble's width
            // plus the margin. For example, an image of 1080, a view of 300, a right bubble of 200
            // and a margin of 15 give a maximum left of 15 + 780 + 200 = 995.
            if (getImageWidth() - this.left - getWidth() + margin + audio_right.getWidth() < 0) {
                this.left = margin + (getImageWidth() - getWidth()) + audio_right.getWidth();
            }else if (this.left < -audio_left.getWidth() - margin) {
                this.left = -audio_left.getWidth() - margin;
            }
        }

        // Height is clamped against the image width because parentHeight is set equal to
        // parentWidth, so the image is treated as square.
        if (getImageWidth() - this.top - getHeight() < 0) {
            this.top = getImageWidth() - getHeight();
        }

        // A negative top becomes a zero margin. A negative left is kept, so the view can hang off
        // the left edge.
        if (this.left < 0 && this.top < 0) {
            layoutParams.setMargins(this.left, 0, right, 0);
        } else if (this.left < 0) {
            layoutParams.setMargins(this.left, this.top, right, 0);
        } else if (this.top < 0) {
            layoutParams.setMargins(this.left, 0, right, 0);
        } else {
            layoutParams.setMargins(this.left, this.top, right, 0);
        }

        // The stored coordinates come from the clamped left and top and the parent size, through
        // EffectUtil.getStandDis.
        tagInfo.setX(EffectUtil.getStandDis(this.left, this.parentWidth));
        tagInfo.setY(EffectUtil.getStandDis(this.top, this.parentHeight));

        setLayoutParams(layoutParams);
    }

    @Override
    public void addTo(ViewGroup faciaExpressionContainer, int left, int top) {
        // A drop past the middle of the container puts the bubble on the icon's left; otherwise
        // the side already in tagInfo is kept.
        if (left > faciaExpressionContainer.getWidth() / 2) {
            tagInfo.setLeft(false);
        }
        this.parentWidth = faciaExpressionContainer.getWidth();
        // A container that has not been laid out yet reports a width of 0, so the screen width is
        // used instead.
        if (parentWidth <= 0) {
            parentWidth = ScreenUtil.defaultCenter().getWidth();
        }
        setImageWidth((int) parentWidth);
        this.parentHeight = parentWidth;
        if(emptyItem){
            audio_right.setVisibility(INVISIBLE);
            audio_left.setVisibility(INVISIBLE);
            setupLocation(left, top);
            faciaExpressionContainer.addView(this);
        }else if (tagInfo.isLeft()) {
            showAudioImage = right_img;
            audio_right.setVisibility(VISIBLE);
            audio_left.setVisibility(INVISIBLE);
            setupLocation(left, top);
            faciaExpressionContainer.addView(this);
        } else {
            audio_right.setVisibility(INVISIBLE);
            audio_left.setVisibility(INVISIBLE);
            // The view is added at a fixed spot with both bubbles hidden so that it gets measured
            // before the real placement.
            setupLocation(20, 20);
            faciaExpressionContainer.addView(this);
            // the final position depends on the measured width, so it is set after layout
            post(new Runnable() {
                @Override
                public void run() {
                    // This moves the view left by its width minus the icon width, so its right
                    // edge lands labelIcon's width past the tapped x. For example, left 800, width
                    // 400 and icon 60 give 460, with the right edge at 860.
                    int dist = left - getWidth() + labelIcon.getWidth();
                    setupLocation(dist, top);
                    audio_left.setVisibility(VISIBLE);
                    showAudioImage = left_img;
                }
            });
        }
    }

    /**
     * Restores a tag with its side given explicitly, unlike addTo, which derives the side from the
     * drop point. The bubble image chosen here is the one playback animates.
     */
    @Override
    public void draw(ViewGroup faciaExpressionContainer, int left, int top, boolean isLeft) {
        this.parentWidth = faciaExpressionContainer.getWidth();
        if (parentWidth <= 0)
            parentWidth = ScreenUtil.defaultCenter().getWidth();
        setImageWidth((int) parentWidth);
        this.parentHeight = parentWidth;
        tagInfo.setLeft(isLeft);
        if (isLeft) {
            showAudioImage = right_img;
            audio_right.setVisibility(VISIBLE);
            audio_left.setVisibility(INVISIBLE);
            setupLocation(left, top);
            faciaExpressionContainer.addView(this);
        } else {
            showAudioImage = left_img;
            audio_right.setVisibility(INVISIBLE);
            audio_left.setVisibility(VISIBLE);
            setupLocation(left, top);
            faciaExpressionContainer.addView(this);
        }
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    @Override
    public String getEmoji() {
        return emoji;
    }

    @Override
    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    @Override
    public String getEtype() {
        return etype;
    }

    @Override
    public void setEtype(String etype) {
        this.etype = etype;
    }

    @Override
    public TagItem getTagInfo() {
        return this.tagInfo;
    }

    @Override
    public void init(TagItem tagItem) {
        // Only name, id and type are copied; the side and position already in tagInfo stay as they
        // were.
        tagInfo.setName(tagItem.getName());
        tagInfo.setId(tagItem.getId());
        tagInfo.setType(tagItem.getType());
        left_text.setText(tagItem.getName());
        // Both bubbles get the name, so a flip shows the right text without another call to init.
        right_text.setText(tagItem.getName());
    }

    @Override
    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.face_tagai, this);
        labelIcon = (SimpleDraweeView) view.findViewById(R.id.img_label_ai);
        audio_left = (RelativeLayout) view.findViewById(R.id.rl_left_audio);
        audio_right = (RelativeLayout) view.findViewById(R.id.rl_right_audio);

        left_img = (ImageView) view.findViewById(R.id.left_img);
        left_text = (TextView) view.findViewById(R.id.txt_left_audio_span);
        right_img = (ImageView) view.findViewById(R.id.right_img);
        right_text = (TextView) view.findViewById(R.id.txt_right_audio_span);
    }

    @Override
    public void optionItem(int optionId) {
        // The view's tag must hold an integer string, which is passed into each event; a
        // non-numeric tag throws NumberFormatException and a null tag throws NullPointerException.
        switch (optionId) {
            case R.id.del:
                // The delete event carries an empty path and a final argument of 2. The edit event
                // carries the audio path and 1, plus the emoji, the etype and the face value that
                // setImage kept on the icon.
                FaciaEditEvent e = new FaciaEditEvent(2, "",right_text.getText().toString(), Integer.parseInt(getTag().toString()), 2);
                BusProvider.getInstance().post(e);
                break;

            case R.id.edit:
                e = new FaciaEditEvent(2, audioPath, right_text.getText().toString(), Integer.parseInt(getTag().toString()), 1);
                e.setEmoji(this.getEmoji());
                e.setEtype(this.getEtype());
                if (labelIcon.getTag() != null) {
                    e.setFacePath(labelIcon.getTag().toString());
                }
                BusProvider.getInstance().post(e);
                break;

            case R.id.flip:
                // Flip switches the visible bubble, tagInfo's side and showAudioImage together,
                // then stops any clip through the shared player.
                if (tagInfo.isLeft()) {
                    audio_right.setVisibility(INVISIBLE);
                    audio_left.setVisibility(VISIBLE);
                    tagInfo.setLeft(false);
                    showAudioImage = left_img;
                } else {
                    audio_right.setVisibility(VISIBLE);
                    audio_left.setVisibility(INVISIBLE);
                    tagInfo.setLeft(true);
                    showAudioImage = right_img;
                }
                XMediaPlayManager.getInstance().onStop();
                break;
        }
    }


    @Override
    public void setEmpty() {
        // addTo and setupLocation read this flag, so it changes every later placement.
        emptyItem=true;
        audio_left.setVisibility(INVISIBLE);
        audio_right.setVisibility(INVISIBLE);
    }
    @Override
    public void setImage(MD_FaciExpressionType faciExpressionType) {
        // A null value or type 99 gets the bundled default image. Types 0, 1 and 2 load the value
        // as an image URL sized for a width of 500. Any other type leaves the icon as it is.
        if (faciExpressionType == null) {
            labelIcon.setImageDrawable(getResources().getDrawable(R.drawable.facie_default));
        } else {
            int type = faciExpressionType.getType();
            if (type == 99) {
                labelIcon.setImageDrawable(getResources().getDrawable(R.drawable.facie_default));
            } else if (type == 2) {
                labelIcon.setImageURI(Uri.parse(ImageUtil.getImageByWidth(500, faciExpressionType.getValue())));
            } else if (type == 1) {
                labelIcon.setImageURI(Uri.parse(ImageUtil.getImageByWidth(500, faciExpressionType.getValue())));
            } else if (type == 0) {
                labelIcon.setImageURI(Uri.parse(ImageUtil.getImageByWidth(500, faciExpressionType.getValue())));
            }
            // The value stays on the icon's tag for every type except 99, and the edit option
            // later sends it as the face path.
            if (type != 99) {
                labelIcon.setTag(faciExpressionType.getValue());
            }
        }
    }

    @Override
    public void showEditWindow(View parent) {
        // The popup is centred on the icon's screen x, shifted left by half of 25 dp, and placed
        // above the parent by its own height plus 5 dp.
        final int popBtnwidth = ViewUtil.dip2px(getContext(), 120);

        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        int marge = ViewUtil.dip2px(getContext(), 5);
        int adjustDist = ViewUtil.dip2px(getContext(), 25);
        int[] iconLocation = new int[2];
        labelIcon.getLocationOnScreen(iconLocation);

        // A popup that is already showing is moved rather than recreated, and the listener is set
        // again in both cases.
        if (popwindow != null && popwindow.isShowing()) {
            popwindow.showAtLocation(parent, Gravity.NO_GRAVITY, iconLocation[0] - popwindow.getPopupWidth() / 2 - adjustDist / 2, location[1] - popwindow.getPopupHeight() - marge);
        } else {
            popwindow = new FaciExpressionEditPop(this, getContext(), popBtnwidth);
            popwindow.showAtLocation(parent, Gravity.NO_GRAVITY, iconLocation[0] - popwindow.getPopupWidth() / 2 - adjustDist / 2, location[1] - popwindow.getPopupHeight() - marge);
        }
        popwindow.setOptionClickListener(this);
    }

    @Override
    public void updateLocation(int x, int y) {
        // Repositions with the same clamping used at placement, then calls wave.
        setupLocation(x, y);
        wave();
    }

    public void startPlay() {
        // Because mState is shared, a tap while any tag is playing stops playback instead of
        // starting this clip.
        if (mState == PLAYING_STATE) {
            XMediaPlayManager.getInstance().onStop();
        } else {
            XMediaPlayManager.getInstance().play(audioPath, new MediaPlayCallback(this));
        }
    }

    public void stop() {
        // Both bubble images must hold AnimationDrawables; any other drawable makes these casts
        // throw ClassCastException.
        AnimationDrawable drawableLeft = (AnimationDrawable) left_img.getDrawable();
        AnimationDrawable drawableRight = (AnimationDrawable) right_img.getDrawable();
        drawableLeft.stop();
        drawableRight.stop();
    }

    @Override
    public void wave() {
        // The scale grows by 10% about the centre while alpha falls to 0.1. Each run is set to 3 ×
        // 600 = 1800 ms with 10 repeats.
        AnimationSet as = new AnimationSet(true);
        ScaleAnimation sa = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
          sa.setDuration(ANIMATIONEACHOFFSET*3);
        sa.setRepeatCount(10);
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.1f);
        aa.setRepeatCount(10);
        as.setDuration(ANIMATIONEACHOFFSET*3);
        as.addAnimation(sa);
        as.addAnimation(aa);
    }


}
