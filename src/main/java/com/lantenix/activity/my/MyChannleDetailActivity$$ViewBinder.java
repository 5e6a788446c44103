/*
 * Binds the list, the pull-to-refresh frame and the empty view of MyChannleDetailActivity. bind
 * finds each required view by id in the source and casts it into the target field named in its
 * description string. unbind clears the same three fields to null.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife;

public class MyChannleDetailActivity$$ViewBinder<T extends com.lantenix.activity.my.MyChannleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131624267, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131624267, "field 'recyclerview'");
    view = (View) finder.findRequiredView(source, 2131624098, "field 'ptrCustomFrameLayout'");
    target.ptrCustomFrameLayout = finder.castView(view, 2131624098, "field 'ptrCustomFrameLayout'");
    view = (View) finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.ptrCustomFrameLayout = null;
    target.view_empty = null;
  }
}
