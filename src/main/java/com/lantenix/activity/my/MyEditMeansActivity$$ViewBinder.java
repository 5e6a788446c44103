/*
 * Looks up the required view by its resource id in the source, casts it and stores it in the
 * activity's recyclerView field on bind. On unbind it sets that field back to null.
 */
package com.lantenix.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyEditMeansActivity$$ViewBinder<T extends com.lantenix.activity.my.MyEditMeansActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624217, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131624217, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
