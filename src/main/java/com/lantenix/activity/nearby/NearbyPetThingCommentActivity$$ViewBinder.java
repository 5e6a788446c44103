/*
 * Copies the four views that NearbyPetThingCommentActivity uses into its fields and clears those
 * fields again on unbind. Each view is looked up by its numeric id with findRequiredView and then
 * cast to the field's declared type with castView. The quoted field name describes the field when
 * a lookup or cast fails.
 */
package com.lantenix.activity.nearby;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class NearbyPetThingCommentActivity$$ViewBinder<T extends com.lantenix.activity.nearby.NearbyPetThingCommentActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624098, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, 2131624098, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, 2131624100, "field 'view_comment_send'");
    target.view_comment_send = finder.castView(view, 2131624100, "field 'view_comment_send'");
    view = finder.findRequiredView(source, 2131624178, "field 'view_empty'");
    target.view_empty = finder.castView(view, 2131624178, "field 'view_empty'");
  }

  @Override public void unbind(T target) {
    // Setting the fields to null drops the activity's references to the bound views.
    target.listView = null;
    target.ptrFrameLayout = null;
    target.view_comment_send = null;
    target.view_empty = null;
  }
}
