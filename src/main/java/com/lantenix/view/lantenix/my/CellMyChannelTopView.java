/*
 * List cell for the top row of a channel. On each bind it fills in the title and the content count
 * and loads the type icon from MD_MyChannelInfo. It inflates cs_cell_my_channel_top_view into
 * itself once per instance and returns itself as the item view.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.MD_MyChannelInfo;
import com.lantenix.view.widget.TextView;

public class CellMyChannelTopView extends RelativeLayout implements AdapterItem<MD_MyChannelInfo> {

    private Context context;
    private TextView channel_title;
    private TextView content_num;
    private SimpleDraweeView type_img;
    private SimpleDraweeView activity_img;

    public CellMyChannelTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CellMyChannelTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellMyChannelTopView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cs_cell_my_channel_top_view;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cs_cell_my_channel_top_view, this, true);
    }

    @Override
    public void initViews(ViewHolder viewHolder, MD_MyChannelInfo item, int position) {
        // Child views are fetched through the ViewHolder on each bind, so the fields refer to the
        // row being bound rather than an earlier one.
        channel_title = (TextView) viewHolder.getView(R.id.channel_title);
        type_img = (SimpleDraweeView) viewHolder.getView(R.id.type_img);
        activity_img = (SimpleDraweeView) viewHolder.getView(R.id.activity_img);
        content_num = (TextView) viewHolder.getView(R.id.content_num);
        channel_title.setText(item.getTitle());
        content_num.setText(item.getCount());
        // getS_icon must not be null, because Uri.parse throws a NullPointerException on null. Any
        // other string is parsed and handed to the image view as is.
        type_img.setImageURI(Uri.parse(item.getS_icon()));
    }
}
