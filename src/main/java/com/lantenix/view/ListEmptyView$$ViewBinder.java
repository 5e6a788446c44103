/*
 * Fills the image and layout fields of a ListEmptyView from the views with matching ids under
 * source, and clears those fields again on unbind.
 */
package com.lantenix.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class ListEmptyView$$ViewBinder<T extends com.lantenix.view.ListEmptyView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the layout lacks this view.
    view = finder.findRequiredView(source, R.id.img_logo, "field 'img_logo'");
    target.img_logo = finder.castView(view, R.id.img_logo, "field 'img_logo'");
    view = finder.findRequiredView(source, R.id.img_zi, "field 'img_zi'");
    target.img_zi = finder.castView(view, R.id.img_zi, "field 'img_zi'");
    view = finder.findRequiredView(source, R.id.layout_empty_parent, "field 'layout_empty_parent'");
    target.layout_empty_parent = view;
  }

  /**
   * Drops the references so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.img_logo = null;
    target.img_zi = null;
    target.layout_empty_parent = null;
  }
}
