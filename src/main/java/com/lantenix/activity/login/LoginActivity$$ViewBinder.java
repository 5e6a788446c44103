/*
 * Fills the login screen's view fields. bind finds the pager, the indicator image, the back button
 * and both tab labels by id, casts each one and assigns it to the target. unbind clears those five
 * fields. Each id matches the @Bind annotation on the corresponding activity field.
 */
package com.lantenix.activity.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.widget.TextView;

public class LoginActivity$$ViewBinder<T extends com.lantenix.activity.login.LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If any id is absent from the layout, findRequiredView fails with the quoted description. The
    // activity then never reaches init with a null view.
    view = finder.findRequiredView(source, 2131624132, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131624132, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131624242, "field 'img_angle'");
    target.img_angle = finder.castView(view, 2131624242, "field 'img_angle'");
    view = finder.findRequiredView(source, 2131624167, "field 'btn_back'");
    target.btn_back = finder.castView(view, 2131624167, "field 'btn_back'");
    view = finder.findRequiredView(source, 2131624270, "field 'txt_normal_login'");
    target.txt_normal_login = finder.castView(view, 2131624270, "field 'txt_normal_login'");
    view = finder.findRequiredView(source, 2131624271, "field 'txt_code_login'");
    target.txt_code_login = finder.castView(view, 2131624271, "field 'txt_code_login'");
  }

  /**
   * Nulls all five bound fields so the target keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.img_angle = null;
    target.btn_back = null;
    target.txt_normal_login = null;
    target.txt_code_login = null;
  }
}
