/*
 * Binds the four view fields of NearbyMyPlansMainActivity by resource id through ButterKnife's
 * Finder in bind, and sets them back to null in unbind.
 */
package com.lantenix.activity.nearby;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NearbyMyPlansMainActivity$$ViewBinder<T extends NearbyMyPlansMainActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails the bind if the id is missing from source, so every field is
   * non-null once bind returns.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624098, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, 2131624098, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, 2131624321, "field 'second_screen_view'");
    target.second_screen_view = finder.castView(view, 2131624321, "field 'second_screen_view'");
    view = finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
  }

  /**
   * Clears the same four fields that bind set, so the target no longer keeps those views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.ptrFrameLayout = null;
    target.second_screen_view = null;
    target.view_empty = null;
  }
}
