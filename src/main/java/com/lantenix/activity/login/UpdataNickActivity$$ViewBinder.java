/*
 * Binds the single nickname view of UpdataNickActivity: bind finds the required view in source by
 * numeric id and casts it into the field, and unbind sets it back to null.
 */
package com.lantenix.activity.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UpdataNickActivity$$ViewBinder<T extends com.lantenix.activity.login.UpdataNickActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624409, "field 'nickname'");
    target.nickname = finder.castView(view, 2131624409, "field 'nickname'");
  }

  @Override public void unbind(T target) {
    target.nickname = null;
  }
}
