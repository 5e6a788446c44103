/*
 * Sets the single img field of a PasterContentAdapter.ViewHolder from the required view with that
 * id, cast to the field's type, and nulls it in unbind.
 */
package com.lantenix.adapter.page;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class PasterContentAdapter$ViewHolder$$ViewBinder<T extends com.lantenix.adapter.page.PasterContentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}
