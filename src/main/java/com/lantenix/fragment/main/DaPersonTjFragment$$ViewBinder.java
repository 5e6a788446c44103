/*
 * Binds a DaPersonTjFragment's list, empty-state view and refresh header to the views under fixed
 * resource ids in the source, and nulls those three fields on unbind.
 */
package com.lantenix.fragment.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DaPersonTjFragment$$ViewBinder<T extends DaPersonTjFragment> implements ViewBinder<T> {
  /**
   * Each view is required, then cast to its field's type. The quoted text names the field when the
   * lookup fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
    view = finder.findRequiredView(source, 2131624215, "field 'refresh_header'");
    target.refresh_header = finder.castView(view, 2131624215, "field 'refresh_header'");
  }

  /**
   * Nulls the fields so the fragment no longer references the views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.view_empty = null;
    target.refresh_header = null;
  }
}
