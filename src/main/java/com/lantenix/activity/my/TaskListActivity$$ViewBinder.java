/*
 * Gives ButterKnife the binding for TaskListActivity: bind finds each of three required views by
 * resource ID in source, casts it to the field's type and assigns ptrCustomFrameLayout,
 * recyclerview and view_empty in that order.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.ListEmptyView;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

public class TaskListActivity$$ViewBinder<T extends com.lantenix.activity.my.TaskListActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624098, "field 'ptrCustomFrameLayout'");
    target.ptrCustomFrameLayout = finder.castView(view, 2131624098, "field 'ptrCustomFrameLayout'");
    view = finder.findRequiredView(source, 2131624267, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131624267, "field 'recyclerview'");
    view = finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all three fields so the activity no longer references the views after unbinding.
    target.ptrCustomFrameLayout = null;
    target.recyclerview = null;
    target.view_empty = null;
  }
}
