/*
 * Stacks a CellIconView above a CellTitleView in a vertical layout, each at full width. initData
 * must be called after construction; it binds the same MD_PlansInfo into both cells through a
 * ViewHolder made for each, always as position 0.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

import android.content.Context;
import android.widget.LinearLayout;

import com.lantenix.adapter.view.recyclerview.ViewHolder;
import com.lantenix.bean.nearby.plans.inner.MD_PlansInfo;

/**
 * Header of the plan page: the photo carousel above the plan's type icon and title.
 */
public class HeadView extends LinearLayout {

    CellIconView iconView;
    CellTitleView titleView;

    public HeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        iconView = new CellIconView(context);
        titleView = new CellTitleView(context);
        // The order of the addView calls sets the vertical order: icon first, title second.
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initData(MD_PlansInfo info) {
        iconView.initViews(ViewHolder.getInstance(iconView), info, 0);
        titleView.initViews(ViewHolder.getInstance(titleView), info, 0);
    }
}
