/*
 * Fills the activity's three view fields by looking each one up by integer id in the given source
 * and casting it to the field's type, and clears them again on unbind.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.ListEmptyView;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

public class MyFollowChannelActivity$$ViewBinder<T extends MyFollowChannelActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every field, so each view must exist under its id; the quoted
    // string names the field in the library's error message.
    view = finder.findRequiredView(source, 2131624267, "field 'listView'");
    target.listView = finder.castView(view, 2131624267, "field 'listView'");
    view = finder.findRequiredView(source, 2131624098, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, 2131624098, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields on unbind stops the activity from keeping references to its views.
    target.listView = null;
    target.ptrFrameLayout = null;
    target.view_empty = null;
  }
}
