/*
 * Binds the activity's list view, pull-to-refresh header and empty-state view from a source view
 * tree onto its fields, and clears those fields again on unbind.
 */
package com.lantenix.activity.nearby;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NearbyListModelActivity$$ViewBinder<T extends NearbyListModelActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup must find the view; the quoted field name is only used in the failure message,
    // and the cast matches the field's declared type.
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624215, "field 'refresh_header'");
    target.refresh_header = finder.castView(view, 2131624215, "field 'refresh_header'");
    view = finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released once the target no longer needs them.
    target.listView = null;
    target.refresh_header = null;
    target.view_empty = null;
  }
}
