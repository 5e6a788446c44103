/*
 * In bind, puts the views with ids listview, load_more_grid_ptr_frame and view_empty from the
 * source into the target's fields; unbind sets them back to null. findRequiredView fails with the
 * quoted field name when an id is missing, so the layout must hold all three views.
 */
package com.lantenix.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class BaseFriendListActivity$$ViewBinder<T extends BaseFriendListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.load_more_grid_ptr_frame, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.load_more_grid_ptr_frame, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_empty = finder.castView(view, R.id.view_empty, "field 'view_empty'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.ptrFrameLayout = null;
    target.view_empty = null;
  }
}
