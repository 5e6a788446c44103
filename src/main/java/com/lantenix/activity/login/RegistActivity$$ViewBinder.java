/*
 * Binds four views of RegistActivity. bind looks up each required view in source by its numeric id
 * and casts it into the matching target field. unbind sets the same four fields back to null.
 */
package com.lantenix.activity.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RegistActivity$$ViewBinder<T extends com.lantenix.activity.login.RegistActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the given description, when source has no view with that id,
    // so every one of these views must be present.
    view = finder.findRequiredView(source, 2131624230, "field 'edt_phone'");
    target.edt_phone = finder.castView(view, 2131624230, "field 'edt_phone'");
    view = finder.findRequiredView(source, 2131624232, "field 'edt_code'");
    target.edt_code = finder.castView(view, 2131624232, "field 'edt_code'");
    view = finder.findRequiredView(source, 2131624235, "field 'edt_pwd'");
    target.edt_pwd = finder.castView(view, 2131624235, "field 'edt_pwd'");
    view = finder.findRequiredView(source, 2131624233, "field 'txt_code'");
    target.txt_code = finder.castView(view, 2131624233, "field 'txt_code'");
  }

  @Override public void unbind(T target) {
    target.edt_phone = null;
    target.edt_code = null;
    target.edt_pwd = null;
    target.txt_code = null;
  }
}
