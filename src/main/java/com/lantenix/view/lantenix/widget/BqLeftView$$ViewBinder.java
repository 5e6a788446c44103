/*
 * Binds the text and image views of a BqLeftView to its txt_content and img_bq fields, and clears
 * both on unbind.
 */
package com.lantenix.view.lantenix.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class BqLeftView$$ViewBinder<T extends com.lantenix.view.lantenix.widget.BqLeftView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both views must exist under source; a missing id makes findRequiredView throw.
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txt_content'");
    target.txt_content = finder.castView(view, R.id.txt_content, "field 'txt_content'");
    view = finder.findRequiredView(source, R.id.img_bq, "field 'img_bq'");
    target.img_bq = finder.castView(view, R.id.img_bq, "field 'img_bq'");
  }

  @Override public void unbind(T target) {
    target.txt_content = null;
    target.img_bq = null;
  }
}
