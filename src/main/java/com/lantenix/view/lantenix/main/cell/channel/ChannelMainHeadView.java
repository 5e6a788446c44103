/*
 * Channel page header that shows an MD_ChannelInfo's counts, description, avatar and background.
 * The data arrives either directly through setData or from initData, which requests the channel by
 * id through ChannelApi. On success, initData parses the response's data object and calls upData.
 * initView, run by every constructor, initializes Fresco, inflates channel_mainactivity_head and
 * binds the annotated fields. upData therefore works only after construction and with a non-null
 * mChannelInfo.
 */
package com.lantenix.view.lantenix.main.cell.channel;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.bean.ChannelTypesData;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.request.ChannelApi;
import com.lantenix.view.widget.TextView;

public class ChannelMainHeadView extends RelativeLayout implements View.OnClickListener {

    @Bind(R.id.channel_mainhead_bg_image)
    SimpleDraweeView channel_mainhead_bg_image ;
    @Bind(R.id.channel_mainhead__image)
    SimpleDraweeView channel_mainhead__image ;
    @Bind(R.id.channdl_introduction_textview)
    TextView channdl_introduction_textview ;

    @Bind(R.id.browse_num_text)
    TextView browse_num_text ;
    @Bind(R.id.content_num_text)
    TextView content_num_text ;
    @Bind(R.id.follow_num_text)
    TextView follow_num_text ;

    @Bind(R.id.channel_mainhead_gift_text)
    TextView channel_mainhead_gift_text ;
    @Bind(R.id.channel_mainhead_gift_layout)
    View channel_mainhead_gift_layout ;

    MD_ChannelInfo mChannelInfo = null ;
    /**
     * Set by initView in every constructor and passed to ChannelApi in initData.
     */
    Context context = null ;

    ClickChannelMainHead clickChannelMainHead = null ;

    public ChannelMainHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelMainHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ChannelMainHeadView(Context context, ClickChannelMainHead clickChannelMainHead) {
        super(context);
        this.context = context;
        this.clickChannelMainHead = clickChannelMainHead;
        initView(context);
    }

    /**
     * Needs mChannelInfo to be non-null. initData checks this before calling, but setData does
     * not.
     */
    final void upData() {
        browse_num_text.setText(mChannelInfo.getHits());
        content_num_text.setText(mChannelInfo.getPic_num());
        follow_num_text.setText(mChannelInfo.getUser_num());
        channdl_introduction_textview.setText(mChannelInfo.getDescription());
        channel_mainhead__image.setImageURI(Uri.parse(mChannelInfo.getAvatar()));
        channel_mainhead_bg_image.setImageURI(Uri.parse(mChannelInfo.getBackground()));
    }

    public MD_ChannelInfo getmChannelInfo() {
        return mChannelInfo;
    }

    /**
     * Only stores the value. Unlike setData, it does not refresh the views.
     */
    public void setmChannelInfo(MD_ChannelInfo mChannelInfo) {
        this.mChannelInfo = mChannelInfo;
    }

    public void initData(String channelId) {
        // The request is built with its listener and then started by execute, and the views update
        // later, when the listener is called.
        ChannelApi.getChannelInfo(context, channelId, new JsonResponseListener() {
            @Override
            public void didSuccess(String bizaName, JSONObject data) {
                // The nested data object is re-serialized and parsed by fastjson into the bean.
                // The views change only when parsing yields a non-null result.
                mChannelInfo = JSON.parseObject(data.getJSONObject("data").toJSONString(), MD_ChannelInfo.class);

                if (mChannelInfo != null) {
                    upData();
                }

            }

            // A failed request leaves the views as they were.
            @Override
            public void didFail(String bizaName, String error) {
            }
        }).execute();
    }

    public void setData(MD_ChannelInfo data){
        mChannelInfo = data ;
        upData();
    }

    protected void initView(Context context) {
        this.context = context;
        // Fresco must be initialized before the layout's SimpleDraweeViews are inflated, and this
        // runs on each construction.
        Fresco.initialize(context);
        View view = LayoutInflater.from(context).inflate(R.layout.channel_mainactivity_head, this , true);
        // Binds the fields to this header's own inflated layout, so they are ready as soon as the
        // constructor returns.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onClick(View v) {
    }

    public void setOnClickChannelMainHead(ClickChannelMainHead clickChannelMainHead) {
        this.clickChannelMainHead = clickChannelMainHead;
    }

    /**
     * Callbacks a host can supply through the constructor or through setOnClickChannelMainHead.
     * The instance is held in clickChannelMainHead.
     */
    public interface ClickChannelMainHead{
        public void onHeadClick(int position , ChannelTypesData data);
        public void addChannelCilck();
        public void onSearchFocusChange(View v , boolean hasFocus);
        public void onSearchClick();
        public void getSearchText(String s);
    }

}
