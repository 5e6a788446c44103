/*
 * A recycler cell for a side-list entry. The constructors inflate v_nearby_des. initViews shows
 * the entry's notes rendered from HTML, next to its distance text as given.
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
 * List cell with the subtitle of a place or event entry: its notes and distance.
 */
public class NearbyDesView extends RelativeLayout implements AdapterItem<MD_SideList> {
    Context mContext;
    TextView txt_des, txt_distance;

    public NearbyDesView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyDesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyDesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v_nearby_des;
    }

    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.v_nearby_des, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_SideList item, int position) {
        txt_des = (TextView) holder.getView(R.id.txt_des);
        txt_distance = (TextView) holder.getView(R.id.txt_distance);
        // Notes are read as HTML markup. Empty notes give an empty string, so the cell is cleared
        // instead of keeping text from an earlier bind.
        txt_des.setText(StrUtil.isEmpty(item.getNotes()) ? "" : Html.fromHtml(item.getNotes()));
        // The distance is shown as the item gives it, with no formatting here.
        txt_distance.setText(item.getDistance());
    }
}
