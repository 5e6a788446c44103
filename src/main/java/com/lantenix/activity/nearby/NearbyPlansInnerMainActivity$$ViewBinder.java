/*
 * Fills six view fields of the activity by looking each one up by resource id through the
 * ButterKnife Finder, casting all but action_bar, which is kept as a plain View. unbind clears the
 * same six fields so the activity no longer holds those views.
 */
package com.lantenix.activity.nearby;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NearbyPlansInnerMainActivity$$ViewBinder<T extends com.lantenix.activity.nearby.NearbyPlansInnerMainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, so each binding here is
    // mandatory; the quoted field name is only used for that failure message.
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624098, "field 'mPtrCustomFrameLayout'");
    target.mPtrCustomFrameLayout = finder.castView(view, 2131624098, "field 'mPtrCustomFrameLayout'");
    view = finder.findRequiredView(source, 2131624077, "field 'action_bar'");
    target.action_bar = view;
    view = finder.findRequiredView(source, 2131624057, "field 'title'");
    target.title = finder.castView(view, 2131624057, "field 'title'");
    view = finder.findRequiredView(source, 2131624334, "field 'function_image'");
    target.function_image = finder.castView(view, 2131624334, "field 'function_image'");
    view = finder.findRequiredView(source, 2131624336, "field 'bottom_function_inner_view'");
    target.bottom_function_inner_view = finder.castView(view, 2131624336, "field 'bottom_function_inner_view'");
  }

  /**
   * Fields are nulled in the same set that bind filled; bind has to run again before they are
   * used.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.mPtrCustomFrameLayout = null;
    target.action_bar = null;
    target.title = null;
    target.function_image = null;
    target.bottom_function_inner_view = null;
  }
}
