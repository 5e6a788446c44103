/*
 * Row view for a blank driver cell: it inflates its layout into itself on construction, reports
 * that layout id and itself to the adapter, and binds no data.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.MD_Driver;

public class CellBlankView extends RelativeLayout implements AdapterItem<MD_Driver> {

    public CellBlankView(Context context) {
        super(context);
        initView(context);
    }

    public CellBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellBlankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        // Matches the layout inflated in initView, so a row built either way shows the same
        // content.
        return R.layout.cell_driver_blank;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_driver_blank,this,true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_Driver model, int position) {

    }

}
