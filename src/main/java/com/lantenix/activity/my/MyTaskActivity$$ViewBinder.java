/*
 * Looks up the required view for the recyclerview field by its id in the source and casts it into
 * that field; unbind sets the field back to null.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife;

public class MyTaskActivity$$ViewBinder<T extends com.lantenix.activity.my.MyTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624267, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131624267, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
