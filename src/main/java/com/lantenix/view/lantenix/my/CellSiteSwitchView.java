/*
 * Renders a settings row with a label and a switch image for an MD_SiteSwitch. Each constructor
 * inflates cell_site_switch into this layout. getLayoutResId and getLayout give the caller that
 * same layout id and this view. On each bind, initViews finds the label and the switch ImageView
 * through the ViewHolder and sets the label text from the model.
 */
package com.lantenix.view.lantenix.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.my.MD_SiteSwitch;
import com.lantenix.view.widget.TextView;

public class CellSiteSwitchView extends RelativeLayout implements AdapterItem<MD_SiteSwitch> {

    /**
     * Assigned only by the one-argument constructor; no method of this class reads it.
     */
    Context context = null;

    private TextView lable;
    private ImageView switch_btn;

    public CellSiteSwitchView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public CellSiteSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellSiteSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_site_switch;
    }

    @Override
    public View getLayout() {
        return this;
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_site_switch, this, true);
    }

    @Override
    public void initViews(ViewHolder holder, MD_SiteSwitch model, int position) {

        lable = (TextView) holder.getView(R.id.lable);
        // The switch image is looked up and stored on each bind. The model supplies only the label
        // text, so the image keeps whatever drawable the layout gives it.
        switch_btn = (ImageView) holder.getView(R.id.switch_btn);

        lable.setText(model.getLable());
    }
}
