/*
 * Binds one MD_ChannelInfo to a channel header: counts, author, avatar, description, a 4:3 cover
 * image and an optional activity entry. The cover loads through Fresco with controllerListener
 * attached. When an image is set, applyBlur waits 350 ms, reads bg_cover's drawing cache and
 * passes it to blur. blur puts a shrunk, blurred and re-enlarged copy into img_bg_blur and hides
 * bg_cover. The isBlur flag lets this happen at most once per cell instance. The view fields are
 * filled only in initViews, so the blur path depends on initViews having run first.
 */
package com.lantenix.view.lantenix.channel.subject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Handler;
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
import com.lantenix.activity.channel.HistoryExerciseActivity;
import com.lantenix.activity.pk.PetPkActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.util.bulr.FastBlur;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.widget.TextView;

import android.content.Intent;

public class SubjectHeadCell extends RelativeLayout implements AdapterItem<MD_ChannelInfo> {

    /**
     * 参加人数
     */
    TextView txt_user_num;
    /**
     * 作品数量
     */
    TextView txt_pic_num;
    /**
     * 浏览次数
     */
    TextView txt_hits;
    /**
     * 专题介绍
     */
    TextView txt_content;

    //背景
    SimpleDraweeView bg_cover;
    //模糊背景
    ImageView img_bg_blur;
    //专题背景
    View layout_parent;

    //作者名称
    TextView txt_nickname;
    //专题头像
    SimpleDraweeView img_head;

    TextView channel_mainhead_gift_text ;
    View  channel_mainhead_gift_layout ;
    View hot_layout ;
    TextView status_txt;
    //图标
    ImageView channel_mainhead_gift_image ;


    /**
     * Saved by initView and used as the launch context for the history and PK activities.
     */
    Context mContext = null;

    public SubjectHeadCell(Context context) {
        super(context);
        initView(context);
    }

    public SubjectHeadCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubjectHeadCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates into this layout itself (attachToRoot true), so the cell is its own root and
     * getLayout returns this.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(
                R.layout.cell_subject_head, this, true);
    }

    /**
     * 是否已经模糊化
     */
    boolean isBlur = false;

    /**
     * Both the intermediate and the final image callbacks can queue a run. isBlur is checked
     * inside run, so only the first run to execute blurs and any later one does nothing. The 350
     * ms delay gives bg_cover time to draw the image before its drawing cache is read. new
     * Handler() binds to the calling thread's Looper.
     */
    public void applyBlur() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!isBlur) {
                    //从Cache中取出加载的图片
                    bg_cover.setDrawingCacheEnabled(true);
                    Bitmap drawingCache = bg_cover.getDrawingCache();
                    blur(drawingCache);
                    // The cache is turned off again after blur has used the bitmap, so bg_cover
                    // does not keep holding a cached bitmap.
                    bg_cover.setDrawingCacheEnabled(false);

                    isBlur = true;
                }
            }
        }, 350);
    }


    /**
     * Passes a scale factor of 0.25, so a 1080x810 cover becomes about 270x202 before blurring,
     * which makes the radius-20 blur cheaper.
     */
    public void blur(Bitmap bitmap) {
        //先缩放图片
        Bitmap bmp1 = FastBlur.scaleBitmap(bitmap, 0.25f, 0.25f);
        // Bitmap.copy with isMutable true gives doBlur a writable bitmap.
        Bitmap blurBitmap1 = bmp1.copy(bmp1.getConfig(), true);

        Bitmap blurred = FastBlur.doBlur(blurBitmap1, 20, true);
        //再放大图片
        Bitmap scaled = FastBlur.scaleBitmap(blurred, ScreenUtil.defaultCenter().getHeight() / blurred.getWidth(),
                ScreenUtil.defaultCenter().getHeight() / blurred.getWidth());

        //把图片设置给模糊的View
        img_bg_blur.setImageBitmap(scaled);
        //把原来的View给隐藏
        bg_cover.setVisibility(View.GONE);
    }

    /**
     * A failed load does nothing here, so bg_cover stays visible and no blur is applied. A final
     * image is blurred only when imageInfo is non-null.
     */
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                applyBlur();
        }

        @Override
        public void onFinalImageSet(String id,
                                    @Nullable ImageInfo imageInfo,
                                    @Nullable Animatable animatable) {
            if (imageInfo != null) {

                applyBlur();
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.cell_subject_head;
    }

    @Override
    public View getLayout() {
        return this;
    }

    /**
     * Looks up every view from the holder on each bind, so the fields always point at the current
     * holder's views.
     */
    @Override
    public void initViews(ViewHolder holder, final MD_ChannelInfo info, int pos) {

        txt_user_num = (TextView) holder.getView(R.id.txt_user_num);
        txt_pic_num = (TextView) holder.getView(R.id.txt_pic_num);
        txt_hits = (TextView) holder.getView(R.id.txt_hits);
        txt_content = (TextView) holder.getView(R.id.txt_content);

        layout_parent =  holder.getView(R.id.layout_parent);
        bg_cover = (SimpleDraweeView) holder.getView(R.id.bg_cover);
        img_bg_blur = (ImageView) holder.getView(R.id.img_bg_blur);
        txt_nickname = (TextView) holder.getView(R.id.txt_nickname);
        img_head = (SimpleDraweeView) holder.getView(R.id.img_head);

        channel_mainhead_gift_text =(TextView) holder.getView(R.id.channel_mainhead_gift_text) ;
        channel_mainhead_gift_layout = holder.getView(R.id.channel_mainhead_gift_layout);
        hot_layout = holder.getView(R.id.hot_layout);

        status_txt = (TextView) holder.getView(R.id.status_txt);
        channel_mainhead_gift_image = (ImageView) holder.getView(R.id.channel_mainhead_gift_image);

        //重新设置background图片的尺寸
        ViewUtil.setViewSize(layout_parent, ScreenUtil.defaultCenter().getWidth(), (int) (ScreenUtil.defaultCenter().getWidth() * 0.75));
        ViewUtil.setViewSize(bg_cover, ScreenUtil.defaultCenter().getWidth(), (int) (ScreenUtil.defaultCenter().getWidth() * 0.75));


        // Appending "" turns each count into a string before it is set as text.
        txt_user_num.setText(info.getUser_num() + "");

        txt_pic_num.setText(info.getPic_num() + "");

        txt_hits.setText(info.getHits() + "");

        // Requests an 800x800 version of the background, and the listener starts the blur once it
        // loads.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(ImageUtil.getImageUrlBySize(800, 800, info.getBackground())))
                .build();
        bg_cover.setController(controller);


        // Loads a 200x200 avatar. A tap opens the home page of the channel author's uid.
        img_head.setImageURI(Uri.parse(ImageUtil.getImageUrlBySize(200,200,info.getAvatar())));
        img_head.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentPushUtil.pushToUserHome(getContext(), info.getUid());
            }
        });

        txt_nickname.setText(info.getNickname());//作者名称
        txt_content.setText(info.getDescription());//专题描述



        //历史活动入口
        if (info.getActivity_num() > 0) {
            hot_layout.setVisibility(View.GONE);
            channel_mainhead_gift_layout.setVisibility(View.VISIBLE);
            channel_mainhead_gift_text.setText("查看历史活动");

            channel_mainhead_gift_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看历史达人活动界面
                    Intent intent = new Intent() ;
                    intent.setClass(mContext,HistoryExerciseActivity.class) ;
                    intent.putExtra("channel_id",info.getChannel_id()) ;
                    mContext.startActivity(intent);
                }
            });
        } else
        {
            // hot_layout is not changed here. It is shown only when the activity block below runs.
            channel_mainhead_gift_layout.setVisibility(View.GONE);
        }

        //专题活动
        if (info.getActivity() != null && !info.getActivity().getChannel_id().isEmpty()) {
            hot_layout.setVisibility(View.VISIBLE);
            channel_mainhead_gift_layout.setVisibility(View.VISIBLE);
            channel_mainhead_gift_text.setText(info.getActivity().getDescription());

            // Type "1" gets the topic icon, and every other type gets the challenge icon.
            if ("1".equals(info.getActivity().getType())) { //话题
                channel_mainhead_gift_image.setImageResource(R.mipmap.hot_topic_icon);
            } else { //任务
                channel_mainhead_gift_image.setImageResource(R.mipmap.challenge_icon);
            }

            //活动的状态, 0未通过 1审核中 2未开始 3进行中 4已结束
            switch (Integer.parseInt(info.getActivity().getStatus())) {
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

            //点击 ， 跳转到PK界面
            hot_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only type "2" opens PetPkActivity with channel_id and activity_id. For other
                    // types a tap on hot_layout does nothing.
                    if ("2".equals(info.getActivity().getType())) {  //Pk赛的子活动界面

                        //进入pk子活动界面
                        Intent intent = new Intent();
                        intent.setClass(mContext, PetPkActivity.class);
                        intent.putExtra("channel_id", info.getChannel_id());
                        intent.putExtra("activity_id", info.getActivity().getActivity_id());
                        mContext.startActivity(intent);
                    }

                }
            });

            channel_mainhead_gift_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type "2" builds a JSON push command (cmd "web", need_login 1) whose page URL
                    // carries the activity_id, and hands it to IntentUtil.starIntent. Any other
                    // type opens the history screen for the channel.
                    if ("2".equals(info.getActivity().getType())) {
                        //进入活动详情网页
                        String  webview_url = "{    \"msg_type\": \"push\",    \"cmd\": \"web\",    \"params\": {        \"url\": \"https://api.photo-site.example/v3/webpage.html?do=index&channel_activity_detail=" + info.getActivity().getActivity_id() + "\",        \"need_login\": 1    }}";
                        IntentUtil.starIntent(getContext(), webview_url);
                    } else {
                        //进入历史活动界面
                        Intent intent = new Intent() ;
                        intent.setClass(mContext,HistoryExerciseActivity.class) ;
                        intent.putExtra("channel_id",info.getChannel_id()) ;
                        mContext.startActivity(intent);
                    }

                }
            });
        }

    }
}
