/*
 * Binds BigImgBrowserActivity's viewpager field: bind looks up the required view by its id in the
 * source and casts it into target.viewpager, and unbind clears that field again.
 */
package com.lantenix.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BigImgBrowserActivity$$ViewBinder<T extends com.lantenix.activity.BigImgBrowserActivity>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624132, "field 'viewpager'");
    target.viewpager = finder.castView(view, 2131624132, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
  }
}
