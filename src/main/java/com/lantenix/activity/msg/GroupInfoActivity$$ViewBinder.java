/*
 * Butter Knife binder that finds the required exRecyclerView view in the given source, casts it
 * into the activity's listView field on bind, and sets that field back to null on unbind.
 */
package com.lantenix.activity.msg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.widget.ExRecyclerView;

public class GroupInfoActivity$$ViewBinder<T extends GroupInfoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exRecyclerView, "field 'listView'");
    target.listView = finder.castView(view, R.id.exRecyclerView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
