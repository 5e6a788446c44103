/*
 * Fills the img_side, txt_side and view_side fields of a BtnSideView from its child views by id,
 * and clears them on unbind.
 */
package com.lantenix.view.lantenix.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class BtnSideView$$ViewBinder<T extends com.lantenix.view.lantenix.widget.BtnSideView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // All three are required and cast to their field types, so an id missing from the layout, or a
    // view of the wrong type, fails at bind time.
    view = finder.findRequiredView(source, R.id.img_side, "field 'img_side'");
    target.img_side = finder.castView(view, R.id.img_side, "field 'img_side'");
    view = finder.findRequiredView(source, R.id.txt_side, "field 'txt_side'");
    target.txt_side = finder.castView(view, R.id.txt_side, "field 'txt_side'");
    view = finder.findRequiredView(source, R.id.view_side, "field 'view_side'");
    target.view_side = finder.castView(view, R.id.view_side, "field 'view_side'");
  }

  @Override public void unbind(T target) {
    target.img_side = null;
    target.txt_side = null;
    target.view_side = null;
  }
}
