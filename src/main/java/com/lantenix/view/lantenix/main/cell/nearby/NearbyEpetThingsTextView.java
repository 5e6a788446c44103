/*
 * A recycler cell for a side-list entry. The constructors inflate v_nearby_epetthings_text.
 * initViews renders the entry's title and content from HTML into two text views.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.util.StrUtil;
import com.lantenix.view.widget.TextView;

/**
 * List cell with the title and text of a pet thing.
 */
public class NearbyEpetThingsTextView extends RelativeLayout implements AdapterItem<MD_SideList> {
    Context mContext;
    TextView txt_title, txt_content;

    public NearbyEpetThingsTextView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyEpetThingsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyEpetThingsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v_nearby_epetthings_text;
    }

    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.v_nearby_epetthings_text, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_SideList item, int position) {
        txt_title = (TextView) holder.getView(R.id.txt_title);
        txt_content = (TextView) holder.getView(R.id.txt_content);
        // An empty title gives an empty string, so a recycled cell does not keep an earlier title.
        txt_title.setText(StrUtil.isEmpty(item.getTitle()) ? "" : Html.fromHtml(item.getTitle()));
        // Content is handled the same way: HTML when present, and an empty string otherwise.
        txt_content.setText(StrUtil.isEmpty(item.getContent()) ? "" : Html.fromHtml(item.getContent()));
    }
}
