/*
 * Binds the guide screen's view pager and indicator row from the inflated view by resource id,
 * casting each to its field's type, and sets both fields back to null on unbind so the activity no
 * longer refers to the views.
 */
package com.lantenix.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class YinDaoActivity$$ViewBinder<T extends com.lantenix.activity.YinDaoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624417, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131624417, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131624418, "field 'layout_indicator'");
    target.layout_indicator = finder.castView(view, 2131624418, "field 'layout_indicator'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.layout_indicator = null;
  }
}
