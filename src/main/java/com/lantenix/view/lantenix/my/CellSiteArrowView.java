/*
 * Renders a settings row whose only bound data is a label from an MD_SiteArrow. Each constructor
 * inflates cell_site_arrow into this layout. getLayoutResId and getLayout let the caller obtain
 * that layout id and this view. On each bind, initViews finds the label through the ViewHolder and
 * copies the model's text into it.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.MD_SiteArrow;
import com.lantenix.view.widget.TextView;

/***************************************************
 * 描    述: 带箭头的item
 **************************************************/
public class CellSiteArrowView extends RelativeLayout implements AdapterItem<MD_SiteArrow> {

    /**
     * Assigned only by the one-argument constructor; no method of this class reads it.
     */
    Context context = null;

    private TextView lable;

    public CellSiteArrowView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CellSiteArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellSiteArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_site_arrow;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_site_arrow, this, true);
    }

    /**
     * The label is fetched from the holder on each bind, so the text goes into the holder's view
     * and replaces whatever an earlier model left there.
     */
    @Override
    public void initViews(ViewHolder holder, MD_SiteArrow model, int position) {
        lable = (TextView) holder.getView(R.id.lable);
        lable.setText(model.getLable());
    }
}
