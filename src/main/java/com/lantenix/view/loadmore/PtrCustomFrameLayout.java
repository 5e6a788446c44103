/*
 * Pull-to-refresh frame layout that adds nothing to PtrClassicFrameLayout. Its three constructors
 * pass straight to the parent, giving LoadMoreUtil a type of its own to configure.
 */
package com.lantenix.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新布局
 */
public class PtrCustomFrameLayout extends PtrClassicFrameLayout {

    public PtrCustomFrameLayout(Context context) {
        super(context);
    }

    public PtrCustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrCustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
