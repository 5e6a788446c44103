/*
 * Looks up the required list view by its id in the source and casts it into the recyclerView
 * field; unbind sets that field back to null.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife;

public class ReceivingAddressActivity$$ViewBinder<T extends com.lantenix.activity.my.ReceivingAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624267, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131624267, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
