/*
 * A Butter Knife binder that finds the required grid and message views in the source, casts them
 * and assigns them to the target's fields, then sets both fields to null on unbind.
 */
package com.lantenix.view.lantenix.basicrelease;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ZanAlartDialogView$$ViewBinder<T extends com.lantenix.view.lantenix.basicrelease.ZanAlartDialogView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624424, "field 'grid'");
    target.grid = finder.castView(view, 2131624424, "field 'grid'");
    view = finder.findRequiredView(source, 2131624423, "field 'message'");
    target.message = finder.castView(view, 2131624423, "field 'message'");
  }

  @Override
  public void unbind(T target) {
    target.grid = null;
    target.message = null;
  }
}
