/*
 * Recycler cell that shows a channel's icon and title in search results. The constructors inflate
 * app_cell_search_channel into the view itself. initViews then looks up the child views in the
 * holder and fills them from a ChannelItemData.
 */
package com.lantenix.view.lantenix.channel;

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
import com.lantenix.bean.ChannelItemData;
import com.lantenix.view.widget.ChannleTextView;

public  class SearchChannelView extends RelativeLayout implements AdapterItem<ChannelItemData> {
    ChannleTextView textView;
    SimpleDraweeView type_img;

    public SearchChannelView(Context context) {
        super(context);
        initView(context);
    }

    public SearchChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.app_cell_search_channel;
    }

    @Override
    public void initViews(ViewHolder holder, ChannelItemData dataItem, int position) {
        // The children are fetched from the holder on every bind, so the values go into the
        // recycled cell's views rather than into references kept from inflation.
        textView= (ChannleTextView) holder.getView(R.id.textView);
        type_img= (SimpleDraweeView) holder.getView(R.id.type_img);
        // The icon is the string from getS_icon parsed as a URI and loaded by the Fresco drawee
        // view.
        type_img.setImageURI(Uri.parse(dataItem.getS_icon()));
        textView.setText(dataItem.getTitle());
    }
}
