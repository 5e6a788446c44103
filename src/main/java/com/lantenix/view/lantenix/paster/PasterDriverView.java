/*
 * A list cell that shows a single divider label. It inflates its cell layout into itself when it
 * is constructed, and when an adapter binds a PasterItemDriverBean it writes the bean's driver
 * label into the text view found through the holder.
 */
package com.lantenix.view.lantenix.paster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.tiezhi.PasterItemDriverBean;
import com.lantenix.view.widget.TextView;

public class PasterDriverView extends RelativeLayout implements AdapterItem<PasterItemDriverBean> {
    TextView text;

    public PasterDriverView(Context context) {
        super(context);
        initView(context);
    }

    public PasterDriverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PasterDriverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_glamcamp_list_driver_cell;
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view and
     * getLayout can return this.
     */
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_glamcamp_list_driver_cell, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, PasterItemDriverBean bean, int position) {
        // The text view is fetched from the holder on every bind rather than kept from
        // construction.
        text = (TextView) holder.getView(R.id.text);
        text.setText(bean.getDriverLable());
    }
}
