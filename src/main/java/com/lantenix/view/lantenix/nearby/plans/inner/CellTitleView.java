/*
 * Shows a section header for a plan: an icon loaded from a URL next to a title. The layout is
 * inflated in the constructor, and each bind looks up both views from the holder before filling
 * them.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.adapter.view.recyclerview.AdapterItem;
import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.plans.inner.MD_PlansInfo;
import com.lantenix.view.widget.TextView;

public class CellTitleView extends RelativeLayout implements  AdapterItem<MD_PlansInfo> {

    SimpleDraweeView type_sdv = null;
    TextView title_txt = null;

    public CellTitleView(Context context) {
        super(context);
        initView(context);
    }

    public CellTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CellTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cell_nearby_plan_title;
    }

    @Override
    public void initViews(ViewHolder holder, MD_PlansInfo item, int position) {
        type_sdv = (SimpleDraweeView) holder.getView(R.id.type_sdv);
        title_txt = (TextView) holder.getView(R.id.title_txt);
        // The icon URL is passed to the drawee unchanged, with no size-specific variant requested.
        type_sdv.setImageURI(Uri.parse(item.getIcon()));
        title_txt.setText(item.getTitle());
    }

    /**
     * Inflates into this view itself, so getLayout can return the view directly.
     */
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cell_nearby_plan_title, this, true);
    }

    @Override
    public View getLayout() {
        return this;
    }
}
