/*
 * Builds the header of a channel page: a 4:3 cover area whose background picture is downloaded,
 * shrunk, blurred and stretched back to screen width, with the owner's avatar and nickname, the
 * description, three counters, and either an advert banner or an activity panel. initView runs
 * from every constructor; it inflates the layout and caches the child views. initViews then binds
 * a channel model and may be called again with new data. Blurring can start from the Picasso
 * target in initViews or from applyBlur, which snapshots the cover view after a delay. Both paths
 * end in blur, which swaps the visible cover for the blurred bitmap.
 */
package com.lantenix.view.lantenix.channel.subject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lantenix.R;
import com.lantenix.activity.channel.HistoryExerciseActivity;
import com.lantenix.activity.pk.PetPkActivity;
import com.lantenix.bean.MD_Banner;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.bulr.FastBlur;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ChannelHeadCell extends RelativeLayout {

    View layout_parent;
    MD_ChannelInfo model;
    SimpleDraweeView bg_cover;//封面图片

    TextView txt_user_num;//参与人数
    TextView txt_pic_num;//作品数量
    TextView txt_hits;//点击量
    TextView txt_content;//内容

    ImageView img_bg_blur;//背景-模糊
    TextView txt_nickname;//用户昵称
    SimpleDraweeView img_head;//用户头像
    ImageView img_adv;//广告

    View hot_layout;//HOT  UI
    TextView status_txt;
    ImageView channel_mainhead_gift_image;
    TextView channel_mainhead_gift_text;
    View channel_mainhead_gift_layout;

    /**
     * Kept from construction and used only to start the PK and history screens; the other calls
     * use getContext().
     */
    Context mContext = null;

    public ChannelHeadCell(Context context) {
        super(context);
        initView(context);
    }

    public ChannelHeadCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelHeadCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every view field stays null until this has run, so initViews depends on it; findViewById
     * returns null for any id that channel_mainhead_view does not contain.
     */
    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.channel_mainhead_view, this, true);
        layout_parent = this.findViewById(R.id.layout_parent);
        bg_cover = (SimpleDraweeView) this.findViewById(R.id.bg_cover);
        txt_user_num = (TextView) this.findViewById(R.id.txt_user_num);
        txt_pic_num = (TextView) this.findViewById(R.id.txt_pic_num);
        txt_hits = (TextView) this.findViewById(R.id.txt_hits);
        txt_content = (TextView) this.findViewById(R.id.txt_content);
        img_bg_blur = (ImageView) this.findViewById(R.id.img_bg_blur);
        txt_nickname = (TextView) this.findViewById(R.id.txt_nickname);
        img_head = (SimpleDraweeView) this.findViewById(R.id.img_head);
        img_adv = (ImageView) this.findViewById(R.id.img_adv);
        channel_mainhead_gift_text = (TextView) this.findViewById(R.id.channel_mainhead_gift_text);
        channel_mainhead_gift_layout = this.findViewById(R.id.channel_mainhead_gift_layout);
        hot_layout = this.findViewById(R.id.hot_layout);
        status_txt = (TextView) this.findViewById(R.id.status_txt);
        channel_mainhead_gift_image = (ImageView) this.findViewById(R.id.channel_mainhead_gift_image);

        //重设尺寸
        ViewUtil.setViewSize(layout_parent, ScreenUtil.defaultCenter().getWidth(), (int) (ScreenUtil.defaultCenter().getWidth() * 0.75));
        // The header, cover and blurred background are sized to the screen width with a 4:3 ratio,
        // so 1080 wide gives 810 high.
        ViewUtil.setViewSize(bg_cover, ScreenUtil.defaultCenter().getWidth(), (int) (ScreenUtil.defaultCenter().getWidth() * 0.75));
        ViewUtil.setViewSize(img_bg_blur, ScreenUtil.defaultCenter().getWidth(), (int) (ScreenUtil.defaultCenter().getWidth() * 0.75));
    }


    //高斯模糊
    public void applyBlur() {
        // The Handler is bound to the calling thread's Looper, so this must be called from a
        // Looper thread, normally the UI thread; the capture then happens 350 ms later, after
        // pending layout and draw passes have had a chance to run.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //模糊效果 先保存图片 在重新加载
                if (!isBlur) {
                    //缓存背景
                    bg_cover.setDrawingCacheEnabled(true);
                    // The drawing cache exists only while it is enabled, so it is switched on just
                    // for this capture. It can be null, in which case blur does nothing but isBlur
                    // is still set.
                    Bitmap bitmap = bg_cover.getDrawingCache();
                    blur(bitmap);
                    bg_cover.setDrawingCacheEnabled(false);
                    isBlur = true;
                }
            }
        }, 350);
    }


    /**
     * 高斯模糊
     */
    public void blur(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // Shrinking to a tenth first keeps the blur cheap and makes radius 20 spread over
                // much of the picture: a 200 px wide bitmap becomes 20 px wide.
                Bitmap bgImage = FastBlur.scaleBitmap(bitmap, 0.1f, 0.1f);
                // copy(config, true) asks for a mutable bitmap, so the blur works on its own
                // pixels rather than on the shrunk source.
                bgImage = FastBlur.doBlur(bgImage.copy(bgImage.getConfig(), true), 20, true);

                // Scales both axes by the screen width divided by the small width; continuing the
                // example, a 1080 px screen and a 20 px bitmap give a factor of 54 and a 1080 px
                // wide result.
                bgImage = FastBlur.scaleBitmap(bgImage, ScreenUtil.defaultCenter().getWidth() / bgImage.getWidth(), ScreenUtil.defaultCenter().getWidth() / bgImage.getWidth());

                img_bg_blur.setImageBitmap(bgImage);

                // Hiding the cover leaves only the blurred image in the 4:3 area; if any step
                // above throws, the trace is printed and the cover stays visible.
                bg_cover.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    boolean isBlur = false;


    /**
     * Schedules applyBlur once a final image with non-null info is set; intermediate images and
     * failures do nothing, and any exception from scheduling is swallowed.
     */
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            if (imageInfo != null) {
                try {
                    applyBlur();
                } catch (Exception e) {
                }
            }

        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
        }
    };

    Target bgTarget; // the background's: Picasso holds its targets weakly, so the cell holds it while it loads

    public void initViews(final MD_ChannelInfo model) {
        // Only the first binding, when no model is stored yet, can open the PK screen, and only
        // for an activity of type "2" whose pkstart is "1"; later calls with another model never
        // redirect.
        if (this.model == null) {//第一次执行
            if (!(model == null)) {
                if (model.getActivity() != null && "2".equals(model.getActivity().getType()) && "1".equals(model.getActivity().getPkstart())) {//跳入PK界面
                    Intent intent = new Intent();
                    intent.setClass(mContext, PetPkActivity.class);
                    intent.putExtra("channel_id", model.getChannel_id());
                    intent.putExtra("activity_id", model.getActivity().getActivity_id());
                    mContext.startActivity(intent);
                }
            }
        }
        this.model = model;
        // Concatenating with an empty string turns each count into its text before display.
        txt_user_num.setText(model.getUser_num() + "");
        txt_pic_num.setText(model.getPic_num() + "");
        txt_hits.setText(model.getHits() + "");

        // The background is requested at width 200 and blurred as soon as Picasso delivers the
        // bitmap; the target is stored in bgTarget as it is created, and a failed or pending load
        // leaves the unblurred cover showing.
        Picasso.with(getContext()).
                load(ImageUtil.getImageByWidth(200, model.getBackground())).into(bgTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (bitmap != null) {
                    blur(bitmap);
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });//通过url下载背景图片并模糊

        // The avatar is requested at 200 by 200; a tap opens the home page of the uid from the
        // model bound in this call.
        img_head.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200, 200, model.getAvatar())));
        img_head.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentPushUtil.pushToUserHome(getContext(), model.getUid());
            }
        });
        txt_nickname.setText(model.getNickname());
        txt_content.setText(model.getDescription());

        // A non-empty advert list takes priority: only the first banner is shown, the activity
        // panel is hidden, and hot_layout keeps whatever visibility it already had.
        if (model.getAdvs() != null && (!model.getAdvs().isEmpty())) {
            channel_mainhead_gift_layout.setVisibility(View.GONE);
            img_adv.setVisibility(View.VISIBLE);
            final MD_Banner advObj = model.getAdvs().get(0);
            // The size is read as width X height in either case, so "640x200" yields 640 and 200;
            // a size that does not split into two numbers throws out of initViews.
            int width = Integer.parseInt(advObj.getSize().toUpperCase().split("X")[0]);
            int height = Integer.parseInt(advObj.getSize().toUpperCase().split("X")[1]);
            //等比例计算高度
            float a = width * 1.0f;
            float b = ScreenUtil.defaultCenter().getWidth() * 1.0f;
            float c = a / b;
            height = (int) (height / c);
            ViewUtil.setViewSize(img_adv, ScreenUtil.defaultCenter().getWidth(), height);
            Picasso.with(getContext()).load(ImageUtil.getImageByWidth(width, advObj.getImage())).into(img_adv);
            img_adv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing when the banner has no target.
                    if (!StrUtil.isEmpty(advObj.getTarget())) {
                        IntentUtil.starIntent(getContext(), advObj.getTarget());
                    }
                }
            });
        } else {
            img_adv.setVisibility(View.GONE);

            // A positive past-activity count shows the panel with the "view past activities" link;
            // the current-activity check below can then override both the text and hot_layout.
            if (model.getActivity_num() > 0) {
                hot_layout.setVisibility(View.GONE);
                channel_mainhead_gift_layout.setVisibility(View.VISIBLE);
                channel_mainhead_gift_text.setText("查看历史活动");
            } else {
                channel_mainhead_gift_layout.setVisibility(View.GONE);
            }
            // A current activity counts only when it exists and has a non-empty channel id; it
            // then shows the hot badge and the panel with its own description, whatever the
            // past-activity count.
            if (model.getActivity() != null && (!model.getActivity().getChannel_id().isEmpty())) {
                //有当前活动
                hot_layout.setVisibility(View.VISIBLE);
                channel_mainhead_gift_layout.setVisibility(View.VISIBLE);
                channel_mainhead_gift_text.setText(model.getActivity().getDescription());

                // Type "1" gets the challenge icon; any other type, null included, gets the gift
                // icon.
                if ("1".equals(model.getActivity().getType()))
                    channel_mainhead_gift_image.setImageResource(R.drawable.challenge_icon);
                else
                    channel_mainhead_gift_image.setImageResource(R.drawable.gift_icon);
                // A status outside 0 to 4 leaves status_txt with its previous text, and a
                // non-numeric status makes parseInt throw.
                int st = Integer.parseInt(model.getActivity().getStatus());
                switch (st) {//0「未通过」1「审核中」2「未开始」3「进行中」4「已结束」
                    case 0:
                        status_txt.setText("未通过");
                        break;
                    case 1:
                        status_txt.setText("审核中");
                        break;
                    case 2:
                        status_txt.setText("未开始");
                        break;
                    case 3:
                        status_txt.setText("进行中");
                        break;
                    case 4:
                        status_txt.setText("已结束");
                        break;
                }

            } else {
                hot_layout.setVisibility(View.GONE);
            }
            // The destination is chosen at tap time from the bound model: the current activity's
            // target when the same test as above passes, otherwise the history screen for this
            // channel; while the panel is gone it receives no taps.
            channel_mainhead_gift_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getActivity() != null && (!model.getActivity().getChannel_id().isEmpty())) {
                        IntentUtil.starIntent(getContext(), model.getActivity().getTarget());
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, HistoryExerciseActivity.class);
                        intent.putExtra("channel_id", model.getChannel_id());
                        mContext.startActivity(intent);
                    }
                }
            });

        }
    }
}
