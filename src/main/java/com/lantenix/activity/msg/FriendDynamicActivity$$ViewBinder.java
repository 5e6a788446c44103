/*
 * Fills FriendDynamicActivity's listView and ptrFrameLayout fields from the layout with required
 * lookups, so a missing id fails at bind time. unbind nulls both fields so the activity stops
 * referencing the views.
 */
package com.lantenix.activity.msg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

public class FriendDynamicActivity$$ViewBinder<T extends FriendDynamicActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.ptrFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'"), R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.ptrFrameLayout = null;
  }
}
