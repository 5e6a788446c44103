/*
 * Gives ButterKnife the binding for SiteActivity: bind looks up the required view by resource ID
 * in source, casts it and stores it in recyclerView, and unbind sets that field back to null.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.widget.ExRecyclerView;

public class SiteActivity$$ViewBinder<T extends com.lantenix.activity.my.SiteActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624267, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131624267, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
