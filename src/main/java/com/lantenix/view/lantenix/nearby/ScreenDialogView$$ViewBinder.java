/*
 * Binds and clears the grid field of a ScreenDialogView. bind looks up a required child view in
 * the source, casts it and assigns it. unbind sets the field back to null, so the target no longer
 * holds that view.
 */
package com.lantenix.view.lantenix.nearby;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

/**
 * {@link ButterKnife.ViewBinder} for {@linkplain ScreenDialogView com.lantenix.view.lantenix.nearby.ScreenDialogView}.
 * Generated code: do not modify!
 */
public class ScreenDialogView$$ViewBinder<T extends ScreenDialogView> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what findRequiredView and castView report if the view is
    // absent or of the wrong type.
    view = finder.findRequiredView(source, 2131624424, "field 'grid'");
    target.grid = finder.castView(view, 2131624424, "field 'grid'");
  }

  @Override 
  public void unbind(final T target) {
    target.grid = null;
  }
}
