/*
 * ButterKnife binder for SearchHistoryView. bind looks up txt_name in the source view, failing if
 * it is absent, and casts it into the target field. unbind clears that field.
 */
package com.lantenix.view.lantenix.main.cell;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class SearchHistoryView$$ViewBinder<T extends SearchHistoryView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
  }

  @Override public void unbind(T target) {
    target.txt_name = null;
  }
}
