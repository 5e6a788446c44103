/*
 * Wires three views of a UserDynamicActivity to its fields: bind looks up each required view in
 * the source by resource id and casts it into the matching target field, and unbind clears those
 * fields again.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class UserDynamicActivity$$ViewBinder<T extends com.lantenix.activity.my.UserDynamicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes a lookup and then a cast, and both are given the same id and field label.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624098, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, 2131624098, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
  }

  /**
   * Clears only the three fields set in bind, so the target stops holding references to those
   * views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.ptrFrameLayout = null;
    target.view_empty = null;
  }
}
