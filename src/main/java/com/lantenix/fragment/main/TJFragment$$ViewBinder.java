package com.lantenix.fragment.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds listView, refresh_header and view_empty by resource id. All three must be present in the
 * layout.
 */
public class TJFragment$$ViewBinder<T extends TJFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624215, "field 'refresh_header'");
    target.refresh_header = finder.castView(view, 2131624215, "field 'refresh_header'");
    view = finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
  }

  /**
   * Releases the view references set in bind.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.refresh_header = null;
    target.view_empty = null;
  }
}
