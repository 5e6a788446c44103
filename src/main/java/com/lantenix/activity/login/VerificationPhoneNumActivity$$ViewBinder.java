/*
 * Connects the activity's txt_regist, edt_phone and zj_bind fields to views found in the source by
 * numeric id, and clears the same fields again in unbind.
 */
package com.lantenix.activity.login;

import android.view.View;

import butterknife.ButterKnife;

public class VerificationPhoneNumActivity$$ViewBinder<T extends com.lantenix.activity.login.VerificationPhoneNumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view has this id, naming the field in its message, so a
    // layout without the view fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, 2131624414, "field 'txt_regist'");
    target.txt_regist = finder.castView(view, 2131624414, "field 'txt_regist'");
    view = finder.findRequiredView(source, 2131624230, "field 'edt_phone'");
    target.edt_phone = finder.castView(view, 2131624230, "field 'edt_phone'");
    view = finder.findRequiredView(source, 2131624415, "field 'zj_bind'");
    target.zj_bind = finder.castView(view, 2131624415, "field 'zj_bind'");
  }

  @Override public void unbind(T target) {
    target.txt_regist = null;
    target.edt_phone = null;
    target.zj_bind = null;
  }
}
