/*
 * Binds the pull-to-refresh frame, the recycler view and the two tracking labels from the layout
 * to the activity's fields, then nulls all four on unbind. Every view is required, so binding
 * fails if any id is missing from the inflated layout.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The view with id ptrFrameLayout is stored in the field named ptrCustomFrameLayout; the error
    // text names the field, not the id.
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrCustomFrameLayout'");
    target.ptrCustomFrameLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'ptrCustomFrameLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.logitics_waybill_number, "field 'logitics_waybill_number'");
    target.logitics_waybill_number = finder.castView(view, R.id.logitics_waybill_number, "field 'logitics_waybill_number'");
    view = finder.findRequiredView(source, R.id.logitics_information_sources, "field 'logitics_information_sources'");
    target.logitics_information_sources = finder.castView(view, R.id.logitics_information_sources, "field 'logitics_information_sources'");
  }

  /**
   * The same four fields that bind set are released here.
   */
  @Override public void unbind(T target) {
    target.ptrCustomFrameLayout = null;
    target.recyclerview = null;
    target.logitics_waybill_number = null;
    target.logitics_information_sources = null;
  }
}
