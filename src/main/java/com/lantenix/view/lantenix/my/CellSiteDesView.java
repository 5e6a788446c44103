/*
 * Renders a settings row with a label and a description, both copied from an MD_SiteDes. Each
 * constructor inflates cell_site_text into this layout. initViews then finds both text views
 * through the ViewHolder and sets them on each bind. A recycled row therefore shows only the
 * latest model's text.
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
import com.lantenix.bean.my.MD_SiteDes;
import com.lantenix.view.widget.TextView;

public class CellSiteDesView extends RelativeLayout implements AdapterItem<MD_SiteDes> {

    /**
     * Assigned only by the one-argument constructor; no method of this class reads it.
     */
    Context context = null;

    private TextView lable;
    private TextView des;

    public CellSiteDesView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CellSiteDesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellSiteDesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_site_text;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_site_text, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_SiteDes model, int position) {

        lable = (TextView) holder.getView(R.id.lable);
        des = (TextView) holder.getView(R.id.des);

        // Both texts are set on every bind with no visibility changes, so the description view
        // stays in the row even when the model's description is empty.
        lable.setText(model.getLable());
        des.setText(model.getDes());
    }
}
