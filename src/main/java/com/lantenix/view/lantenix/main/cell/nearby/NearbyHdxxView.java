/*
 * A recycler cell for a side-list entry. The constructors inflate v_nearby_hdxx. initViews parses
 * the entry's activitys field as a JSON object and shows its "title" value in one text view.
 */
package com.lantenix.view.lantenix.main.cell.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.view.widget.TextView;

/**
 * List cell with the event of a place: activitys is a JSON object whose title is shown; the list
 * screen opens its target on a tap.
 */
public class NearbyHdxxView extends RelativeLayout implements AdapterItem<MD_SideList> {
    Context mContext;
    TextView txt_title;

    public NearbyHdxxView(Context context) {
        super(context);
        initView(context);
    }

    public NearbyHdxxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NearbyHdxxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v_nearby_hdxx;
    }

    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.v_nearby_hdxx, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_SideList item, int position) {
        txt_title = (TextView) holder.getView(R.id.txt_title);
        // The field is parsed on every bind. If the parse gives null, the title is set to an empty
        // string.
        JSONObject activitys = JSON.parseObject(item.getActivitys());
        txt_title.setText(activitys == null ? "" : activitys.getString("title"));
    }
}
