/*
 * Displays an MD_ChannelInfo as a list row with hit, picture and user counts, the description, and
 * avatar and background images. Constructors inflate the layout into this view. Each bind first
 * attaches the eight annotated fields through ButterKnife to the holder's convert view, then fills
 * them. The gift text and gift layout are bound but not filled here.
 */
package com.lantenix.view.lantenix.main.cell.channel;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.channel.MD_ChannelInfo;
import com.lantenix.view.widget.TextView;

/**
 * Channel header shown as a list row. It inflates activity_channel_detail_layout and reports the
 * same layout id to the adapter.
 */
public class CellChannelActivityView extends RelativeLayout implements AdapterItem<MD_ChannelInfo> {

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

    /**
     * Set by initView in every constructor.
     */
    Context mContext = null ;
    Context context = null ;

    public CellChannelActivityView(Context context) {
        super(context);
        initView(context);
    }

    public CellChannelActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellChannelActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        // The same layout that initView inflates.
        return R.layout.activity_channel_detail_layout;
    }

    protected void initView(Context context) {
        this.mContext = context ;
        LayoutInflater.from(context).inflate(R.layout.activity_channel_detail_layout , this , true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_ChannelInfo info, int position) {
        // Binding to the convert view on each call makes the fields point at the row being bound.
        // That row's layout must hold all eight ids, since the binder requires each of them.
        ButterKnife.bind(this ,holder.getConvertView());

        browse_num_text.setText(info.getHits());
        content_num_text.setText(info.getPic_num());
        follow_num_text.setText(info.getUser_num());
        channdl_introduction_textview.setText(info.getDescription());

        // Avatar and background strings are parsed as URIs unchanged, with no size rewrite through
        // ImageUtil.
        channel_mainhead__image.setImageURI(Uri.parse(info.getAvatar()));
        channel_mainhead_bg_image.setImageURI(Uri.parse(info.getBackground()));

    }
}
