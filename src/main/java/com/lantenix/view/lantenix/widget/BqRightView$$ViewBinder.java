/*
 * Binds a BqRightView's text, image and parent layout views to its fields by id, and clears them
 * on unbind.
 */
package com.lantenix.view.lantenix.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class BqRightView$$ViewBinder<T extends com.lantenix.view.lantenix.widget.BqRightView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = finder.castView(view, R.id.txt_content, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.img_bq, "field 'img_bq'");
    target.img_bq = finder.castView(view, R.id.img_bq, "field 'img_bq'");
    // layout_parent is held as a plain View, so it is stored without castView. Like the others, it
    // must be present or binding fails.
    view = finder.findRequiredView(source, R.id.layout_parent, "field 'layout_parent'");
    target.layout_parent = view;
  }

  @Override public void unbind(T target) {
    target.txt_content = null;
    target.img_bq = null;
    target.layout_parent = null;
  }
}
