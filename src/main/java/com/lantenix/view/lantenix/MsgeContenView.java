/*
 * Acts as a list item view for the adapter interface it implements. It inflates the message item
 * layout into itself. getLayout hands back this view, and getLayoutResId names the same layout.
 */
package com.lantenix.view.lantenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_ZanList;
import com.lantenix.view.widget.TextView;

public class MsgeContenView extends RelativeLayout implements AdapterItem<MD_ZanList> {
    public MsgeContenView(Context context) {
        super(context);
        initView(context);
    }

    public MsgeContenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgeContenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    SimpleDraweeView content_head_sdv;
    TextView content_name_text;
    TextView content_type_text;
    TextView content_text;
    protected void initView(Context context) {
        // attachToRoot true makes the layout's views children of this RelativeLayout, so every
        // constructor builds the full item.
        LayoutInflater.from(context).inflate(R.layout.layout_message_custom_layout_item, this, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_message_custom_layout_item;
    }

    @Override
    public void initViews(ViewHolder holder, MD_ZanList item, int position) {
    }

    @Override
    public View getLayout() {
        return this;
    }
}
