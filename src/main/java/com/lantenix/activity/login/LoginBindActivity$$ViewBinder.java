/*
 * Connects the binding activity's four view fields to views found by resource id, and sets them
 * back to null on unbind.
 */
package com.lantenix.activity.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoginBindActivity$$ViewBinder<T extends com.lantenix.activity.login.LoginBindActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up with findRequiredView, which reports the quoted field name if the
    // view is absent. castView then converts it to the field's declared type.
    view = finder.findRequiredView(source, 2131624132, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131624132, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131624242, "field 'img_angle'");
    target.img_angle = finder.castView(view, 2131624242, "field 'img_angle'");
    view = finder.findRequiredView(source, 2131624270, "field 'txt_normal_login'");
    target.txt_normal_login = finder.castView(view, 2131624270, "field 'txt_normal_login'");
    view = finder.findRequiredView(source, 2131624271, "field 'txt_code_login'");
    target.txt_code_login = finder.castView(view, 2131624271, "field 'txt_code_login'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the references to the views, so the activity holds none of them
    // after unbind.
    target.viewPager = null;
    target.img_angle = null;
    target.txt_normal_login = null;
    target.txt_code_login = null;
  }
}
