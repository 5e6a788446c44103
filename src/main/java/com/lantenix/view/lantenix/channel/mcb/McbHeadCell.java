/*
 * Header row for a channel page, filled from an MD_ChannelInfo. initViews shows the view, picture
 * and follower counts, the nickname and a 200 by 200 avatar. It makes the cover image a
 * screen-width square and the parent 40 dp taller than that. The cover loads through a Fresco
 * controller whose listener calls applyBlur on each intermediate or final image. applyBlur posts a
 * task that runs 350 ms later and hides the cover, at most once per cell. initViews must run
 * before any image callback, because that task reads the channel_mainhead_bg_image field, which
 * initViews fills.
 */
package com.lantenix.view.lantenix.channel.mcb;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lantenix.R;
import com.lantenix.activity.channel.ChannelMcbActivity;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.util.ImageUtil;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.ViewUtil;
import com.lantenix.view.widget.TextView;

public class McbHeadCell extends RelativeLayout implements AdapterItem<MD_ChannelInfo> {

    public McbHeadCell(Context context) {
        super(context);
        initView(context);
    }

    public McbHeadCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public McbHeadCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /************************************************** 共用变量 **************************************************/
    SimpleDraweeView channel_mainhead_bg_image;
    /**
     * Like the other view fields, this is assigned in initViews on each bind.
     */
    View       layout_parent;
    TextView   channdl_introduction_textview;
    SimpleDraweeView channel_mainhead__image;
    TextView   follow_num_text;
    TextView   browse_num_text;
    TextView   content_num_text;
    TextView   txt_nickname;

    /************************************************** 内部方法 **************************************************/
    private void initView(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.item_mcb_head, this, true);
    }

    /**
     * Set to true the first time the delayed task runs and never reset here, so the cover is
     * hidden at most once for each cell instance, even across rebinds.
     */
    boolean isBlur = false;
    public void applyBlur() {
        // new Handler() uses the calling thread's Looper, so the task runs about 350 ms later on
        // that thread.
        Handler myHandler = new Handler();
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Intermediate and final image callbacks can each post a task; this check lets
                // only the first task to run act.
                if(!isBlur)
                {
                    channel_mainhead_bg_image.setDrawingCacheEnabled(true);
                    channel_mainhead_bg_image.getDrawingCache();
                    // Precondition: the cell's context must be a ChannelMcbActivity, or this cast
                    // throws ClassCastException.
                    ChannelMcbActivity context = (ChannelMcbActivity)getContext();
                    // GONE removes the cover from layout as well as hiding it.
                    channel_mainhead_bg_image.setVisibility(GONE);
                    channel_mainhead_bg_image.setDrawingCacheEnabled(false);
                    isBlur = true;
                }
            }
        }, 350);
    }

    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(
                String id,
                @Nullable ImageInfo imageInfo,
                @Nullable Animatable animatable) {
            // A final callback without image info does not trigger applyBlur.
            if (imageInfo == null) {
                return;
            }

            applyBlur();
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo)
        {
            // Progressive or intermediate images also schedule applyBlur, so the cover can be
            // hidden before the final image arrives.
            applyBlur();
        }

        // On a load failure nothing is scheduled, so the cover stays visible.
        @Override
        public void onFailure(String id, Throwable throwable) {
        }
    };
    /************************************************** 接口 **************************************************/
    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_mcb_head;
    }

    @Override
    public void initViews(final ViewHolder viewHolder, MD_ChannelInfo channelInfo, final int position)
    {
        layout_parent                = viewHolder.getView(R.id.layout_parent);

        browse_num_text              = (TextView)viewHolder.getView(R.id.browse_num_text);
        content_num_text             = (TextView)viewHolder.getView(R.id.content_num_text);
        follow_num_text              = (TextView)viewHolder.getView(R.id.follow_num_text);
        txt_nickname                 = (TextView)viewHolder.getView(R.id.txt_nickname);
        channdl_introduction_textview= (TextView)viewHolder.getView(R.id.channdl_introduction_textview);

        channel_mainhead__image      = (SimpleDraweeView)viewHolder.getView(R.id.channel_mainhead__image);
        channel_mainhead_bg_image      = (SimpleDraweeView)viewHolder.getView(R.id.channel_mainhead_bg_image);
        
        // Appending "" makes each argument a String, so the text overload of setText is used
        // whatever type the getter returns.
        browse_num_text.setText(channelInfo.getHits() + "");
        content_num_text.setText(channelInfo.getPic_num()+"");
        follow_num_text.setText(channelInfo.getUser_num()+"");
        txt_nickname.setText(channelInfo.getNickname());

        // Both sizes follow the screen width. On a 1080 px wide screen the cover is 1080 by 1080,
        // and the parent is 1080 wide by 1080 plus 40 dp in pixels tall.
        ViewUtil.setViewSize(channel_mainhead_bg_image, ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth());
        ViewUtil.setViewSize(layout_parent, ScreenUtil.defaultCenter().getWidth(), ScreenUtil.defaultCenter().getWidth()+ViewUtil.dip2px(getContext(), 40));
        
        // ImageUtil requests the avatar at 200 by 200; the cover below is requested at 800 by 800.
        String headUrl = ImageUtil.getImageUrlBySize(200, 200, channelInfo.getAvatar());
        channel_mainhead__image.setImageURI(Uri.parse(headUrl));


        String photoUrl = ImageUtil.getImageUrlBySize(800, 800, channelInfo.getCover());
        // A controller is built here, instead of calling setImageURI as for the avatar, so that
        // controllerListener is attached and can schedule applyBlur.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(photoUrl))
                .build();
        channel_mainhead_bg_image.setController(controller);

    }

}
