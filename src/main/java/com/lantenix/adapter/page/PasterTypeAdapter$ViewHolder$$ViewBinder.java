/*
 * Sets the single txt field of a PasterTypeAdapter.ViewHolder from the required view with that id,
 * cast to the field's type, and nulls it in unbind.
 */
package com.lantenix.adapter.page;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class PasterTypeAdapter$ViewHolder$$ViewBinder<T extends com.lantenix.adapter.page.PasterTypeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt, "field 'txt'");
    target.txt = finder.castView(view, R.id.txt, "field 'txt'");
  }

  @Override public void unbind(T target) {
    target.txt = null;
  }
}
