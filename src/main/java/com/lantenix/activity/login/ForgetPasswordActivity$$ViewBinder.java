/*
 * Fills the password-reset screen's view fields. bind looks up each of the five views by resource
 * id in the source, casts it to the field's type and stores it on the target. unbind nulls the
 * same five fields. The ids match the @Bind annotations on the activity's fields.
 */
package com.lantenix.activity.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.TextView;

public class ForgetPasswordActivity$$ViewBinder<T extends com.lantenix.activity.login.ForgetPasswordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the layout. A
    // layout lacking any of these views therefore stops at binding time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, 2131624230, "field 'edt_phone'");
    target.edt_phone = finder.castView(view, 2131624230, "field 'edt_phone'");
    view = finder.findRequiredView(source, 2131624232, "field 'edt_code'");
    target.edt_code = finder.castView(view, 2131624232, "field 'edt_code'");
    view = finder.findRequiredView(source, 2131624235, "field 'edt_pwd'");
    target.edt_pwd = finder.castView(view, 2131624235, "field 'edt_pwd'");
    view = finder.findRequiredView(source, 2131624237, "field 'edt_pwd_two'");
    target.edt_pwd_two = finder.castView(view, 2131624237, "field 'edt_pwd_two'");
    view = finder.findRequiredView(source, 2131624233, "field 'txt_code'");
    target.txt_code = finder.castView(view, 2131624233, "field 'txt_code'");
  }

  /**
   * Nulls every bound field so the target keeps no view references; the fields are unusable until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.edt_phone = null;
    target.edt_code = null;
    target.edt_pwd = null;
    target.edt_pwd_two = null;
    target.txt_code = null;
  }
}
