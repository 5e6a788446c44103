/*
 * Renders the cover page of a story's detail view in one theme. Each bind looks up the child views
 * through the holder. init then sizes the page to the screen below the status bar, starts the star
 * animation and, once the head is laid out, fits a square framed cover into it. initByData fills
 * in the avatar, title, lead-pet label, nickname and time and loads the cover. A 50 by 50 copy of
 * the cover also goes through Picasso to the hosting StoryDetailActivity for blurring, so the view
 * must run in that activity's context.
 */
package com.lantenix.view.lantenix.story;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lantenix.R;
import com.lantenix.activity.story.StoryDetailActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_StoryData;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class StoryItemTheme1View extends RelativeLayout implements AdapterItem<MD_StoryData> {

    View layout_head;
    View layout_story_theme_parent;
    View layout_bottom;
    View layout_cover_bg;
    SimpleDraweeView img_pethead;
    SimpleDraweeView img_cover;
    ImageView img_star;
    TextView txt_time;
    TextView txt_story_title;
    TextView txt_story_zhujiao;
    TextView txt_story_petname;

    /**
     * Attached to the cover's controller in initByData. Its callbacks are empty, so it changes
     * nothing about how the cover loads.
     */
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
        }
    };

    public StoryItemTheme1View(Context context) {
        super(context);
        initView(context);
    }

    public StoryItemTheme1View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StoryItemTheme1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Uses fields that initViews assigns, so it has to run after those lookups; initViews calls it
     * just before initByData.
     */
    public void init() {
        ViewUtil.setViewSize(layout_story_theme_parent, ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getHeight() - ScreenUtil.defaultCenter().getStatusBarHeight(getContext()));
        // The cast requires img_star's drawable to be an AnimationDrawable; any other type throws
        // ClassCastException.
        AnimationDrawable anim = (AnimationDrawable) img_star.getDrawable();
        anim.start();
        ViewUtil.measureView(layout_bottom);

        // Deferred with post so the head's height is read after layout; read during the bind, it
        // could still be 0.
        layout_head.post(new Runnable() {
            @Override
            public void run() {
                // fit a square cover into the head area; the frame padding is 31/682 of its side
                int h = layout_head.getHeight();
                int w = ScreenUtil.defaultCenter().getWidth() - ViewUtil.dip2px(getContext(), 20) * 2;
                int pad;
                if (w <= h) {
                    float ratio = Float.parseFloat("" + w) / 682f;
                    // The frame padding scales with the side: 31 px per 682. For example, a side
                    // of 1000 gives a ratio of about 1.466 and a pad of 45, so the cover is 910
                    // and the frame is 1000.
                    pad = ((int) (ratio * 31f));
                    ViewUtil.setViewSize(img_cover, w - pad * 2, w - pad * 2);
                    ViewUtil.setViewSize(layout_cover_bg, w, w);
                } else {
                    // When the head is shorter than the available width, the height becomes the
                    // square's side. For example, a height of 900 gives a pad of 40 (40.9
                    // truncated), an 820 cover and a 900 frame.
                    float ratio = Float.parseFloat("" + h) / 682f;
                    pad = ((int) (ratio * 31f));
                    ViewUtil.setViewSize(img_cover, h - pad * 2, h - pad * 2);
                    ViewUtil.setViewSize(layout_cover_bg, h, h);
                }
                // The frame's padding equals the gap between the frame's side and the cover's, so
                // the cover exactly fills the frame's content area.
                layout_cover_bg.setPadding(pad, pad, pad, pad);
            }
        });
        img_star.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void initByData(final MD_StoryData storyData) {
        // getUser_info is dereferenced without a check here and below, so the data must carry user
        // info. The avatar is requested at 500 by 500.
        img_pethead.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, storyData.getUser_info().getAvatar())));
        txt_story_title.setText(storyData.getTitle());
        // A missing pet info or an empty pet name makes the lead-pet label INVISIBLE, which hides
        // it but keeps its space in the layout, unlike GONE.
        if (storyData.getPet_info() == null || StrUtil.isEmpty(storyData.getPet_info().getPetname())) {
            txt_story_zhujiao.setVisibility(INVISIBLE);
        } else {
            txt_story_zhujiao.setVisibility(VISIBLE);
            txt_story_zhujiao.setText(String.format("故事主角:%s (%s)", storyData.getPet_info().getPetname(), storyData.getPet_info().getPtname()));
        }
        txt_story_petname.setText(storyData.getUser_info().getNickname());

        // Built as a controller rather than set with setImageURI so that controllerListener can be
        // attached. The cover is requested at 500 by 500.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(ImageUtil.getImageUrlBySize(500, 500, storyData.getPhoto()))).build();
        img_cover.setController(controller);

        // The string concatenation makes the argument text, so setText shows the value itself
        // whatever type getAddtime returns.
        txt_time.setText("" + storyData.getAddtime());
        img_pethead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentPushUtil.pushToUserHome(getContext(), storyData.getUser_info().getUid());
            }
        });

        // Only this small 50 by 50 version feeds the blur. The failure and placeholder callbacks
        // are empty, so a failed load applies no blur.
        Picasso.with(getContext()).load(ImageUtil.getImageUrlBySize(50, 50, storyData.getPhoto())).into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                applyBlur(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });
    }

    /**
     * Delegates to StoryDetailActivity.blur; called from a view whose context is any other class,
     * the cast throws ClassCastException.
     */
    public void applyBlur(Bitmap bitmap) {
        ((StoryDetailActivity) getContext()).blur(bitmap);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_story_detail_theme_1;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_story_detail_theme_1, this, true);
    }


    @Override
    public void initViews(ViewHolder holder, MD_StoryData data, int position) {
        layout_story_theme_parent = holder.getView(R.id.layout_story_theme_parent);
        layout_bottom = holder.getView(R.id.layout_bottom);
        img_star = holder.getView(R.id.img_star);
        layout_head = holder.getView(R.id.layout_head);
        layout_cover_bg = holder.getView(R.id.layout_cover_bg);
        img_cover = holder.getView(R.id.img_cover);
        img_pethead = holder.getView(R.id.img_pethead);
        txt_story_title = holder.getView(R.id.txt_story_title);
        txt_story_petname = holder.getView(R.id.txt_story_petname);
        txt_story_zhujiao = holder.getView(R.id.txt_story_zhujiao);
        txt_time = holder.getView(R.id.txt_time);

        init();
        initByData(data);
    }
}
