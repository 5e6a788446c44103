/*
 * Gives ButterKnife the binding for UpdataPwdActivity: bind looks up the old, new and confirmation
 * password fields by resource ID, casts each to the custom EditText and assigns it to the target.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.widget.EditText;

public class UpdataPwdActivity$$ViewBinder<T extends com.lantenix.activity.my.UpdataPwdActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624411, "field 'old_pwd'");
    target.old_pwd = finder.castView(view, 2131624411, "field 'old_pwd'");
    view = finder.findRequiredView(source, 2131624412, "field 'new_pwd'");
    target.new_pwd = finder.castView(view, 2131624412, "field 'new_pwd'");
    view = finder.findRequiredView(source, 2131624413, "field 'new_pwdenter'");
    target.new_pwdenter = finder.castView(view, 2131624413, "field 'new_pwdenter'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding clears all three fields the bind method set.
    target.old_pwd = null;
    target.new_pwd = null;
    target.new_pwdenter = null;
  }
}
