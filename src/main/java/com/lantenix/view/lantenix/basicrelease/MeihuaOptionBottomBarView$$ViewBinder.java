/*
 * A Butter Knife binder that finds the required list view in the source, casts it and assigns it
 * to the target's list field, then sets that field to null on unbind.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeihuaOptionBottomBarView$$ViewBinder<T extends com.lantenix.view.lantenix.basicrelease.MeihuaOptionBottomBarView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624205, "field 'list'");
    target.list = finder.castView(view, 2131624205, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    target.list = null;
  }
}
