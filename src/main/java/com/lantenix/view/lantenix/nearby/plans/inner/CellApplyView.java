/*
 * Binds one MD_PlansApply to a two-line row that shows its info as the title and its summary as
 * the type text.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.plans.inner.MD_PlansApply;
import com.lantenix.view.widget.TextView;

/**
 * Row view for an apply entry. The holder supplies its views, and the layout matches the one
 * inflated in initView.
 */
public class CellApplyView extends RelativeLayout implements AdapterItem<MD_PlansApply> {

    public CellApplyView(Context context) {
        super(context);
        initView(context);
    }

    public CellApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellApplyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public View getLayout() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_nearby_plans_inner_apply;
    }

    protected void initView(Context context){

        // Attaches the layout to this view, so each of the three constructors yields the same
        // child tree.
        LayoutInflater.from(context).inflate(R.layout.cell_nearby_plans_inner_apply, this, true);
    }


    TextView title_txt = null;
    TextView type_text = null;

    @Override
    public void initViews(ViewHolder holder, MD_PlansApply nearbyApply, int position) {
        // The views are looked up on every bind, and the fields keep only the last bound row.
        title_txt = holder.getView(R.id.title_txt);
        type_text = holder.getView(R.id.type_text);

        title_txt.setText(nearbyApply.getInfo());
        type_text.setText(nearbyApply.getSummary());
    }

}
