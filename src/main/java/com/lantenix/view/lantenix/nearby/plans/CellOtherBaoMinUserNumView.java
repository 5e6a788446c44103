/*
 * Renders one text line of a plan's other-info list. The cell inflates
 * gt_layout_table_listview_stl into itself, and initViews sizes txt_content to the height carried
 * in the model's summary and shows the model's info as its text.
 */
package com.lantenix.view.lantenix.nearby.plans;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.plans.inner.MD_PlansOther;
import com.lantenix.view.widget.TextView;

/**
 *
 * 报名用户部成员,详细列表界面控件
 *
 *
 */


public class CellOtherBaoMinUserNumView extends RelativeLayout implements
        AdapterItem<MD_PlansOther> {
    TextView txt_content = null;
    public CellOtherBaoMinUserNumView(Context context) {
        super(context);
        initView(context);
    }

    public CellOtherBaoMinUserNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellOtherBaoMinUserNumView(Context context, AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gt_layout_table_listview_stl;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gt_layout_table_listview_stl, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_PlansOther model, int position) {
        txt_content = (TextView)holder.getView(R.id.txt_content);
        // The summary is parsed as a pixel height less 2, with the width matching the parent, so a
        // summary of "40" gives a 38 px line. A non-numeric summary makes parseInt throw
        // NumberFormatException.
        txt_content.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Integer.parseInt(model.getSummary()) - 2));
        txt_content.setText(model.getInfo());
    }

}
