/*
 * ButterKnife binder for BindMobilePhoneActivity. bind looks up four views by id in source and
 * assigns them to the target's fields; unbind clears those same fields.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;

/**
 * Binds the phone, code and button views of the bind-phone screen; each is required.
 */
public class BindMobilePhoneActivity$$ViewBinder<T extends com.lantenix.activity.my.BindMobilePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is not in the layout, so
    // a missing view shows up at bind time.
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edt_phone'");
    // castView casts to the field's declared type and reports the same description if the type
    // does not match.
    target.edt_phone = finder.castView(view, R.id.edt_phone, "field 'edt_phone'");
    view = finder.findRequiredView(source, R.id.edt_code, "field 'edt_code'");
    target.edt_code = finder.castView(view, R.id.edt_code, "field 'edt_code'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txt_code'");
    target.txt_code = finder.castView(view, R.id.txt_code, "field 'txt_code'");
    view = finder.findRequiredView(source, R.id.button1, "field 'button1'");
    target.button1 = finder.castView(view, R.id.button1, "field 'button1'");
  }

  /**
   * Every field set in bind is nulled, so the target no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.edt_phone = null;
    target.edt_code = null;
    target.txt_code = null;
    target.button1 = null;
  }
}
