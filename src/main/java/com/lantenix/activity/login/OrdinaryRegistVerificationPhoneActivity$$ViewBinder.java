/*
 * Binds the verification activity's phone input to its view by resource id and clears it on
 * unbind. If the view is missing, findRequiredView fails with the field name in its message.
 */
package com.lantenix.activity.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrdinaryRegistVerificationPhoneActivity$$ViewBinder<T extends com.lantenix.activity.login.OrdinaryRegistVerificationPhoneActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624347, "field 'phone'");
    target.phone = finder.castView(view, 2131624347, "field 'phone'");
  }

  @Override
  public void unbind(T target) {
    target.phone = null;
  }
}
