/*
 * Sets a FilterAdapter.ViewHolder's filteredImg and filterName from the filtered_img and
 * filter_name views and nulls them in unbind. The ids differ from the field names, and the quoted
 * text in each error names the field, not the id.
 */
package com.lantenix.adapter.page;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class FilterAdapter$ViewHolder$$ViewBinder<T extends com.lantenix.adapter.page.FilterAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filtered_img, "field 'filteredImg'");
    target.filteredImg = finder.castView(view, R.id.filtered_img, "field 'filteredImg'");
    view = finder.findRequiredView(source, R.id.filter_name, "field 'filterName'");
    target.filterName = finder.castView(view, R.id.filter_name, "field 'filterName'");
  }

  @Override public void unbind(T target) {
    target.filteredImg = null;
    target.filterName = null;
  }
}
