/*
 * View binder for TabActivity: bind looks up the required view for the tab_menu field in source
 * and casts it into target.tab_menu, and unbind sets that field back to null.
 */
package com.lantenix.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TabActivity$$ViewBinder<T extends com.lantenix.activity.TabActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624406, "field 'tab_menu'");
    target.tab_menu = finder.castView(view, 2131624406, "field 'tab_menu'");
  }

  @Override public void unbind(T target) {
    target.tab_menu = null;
  }
}
