/*
 * Connects a MobilePhoneDialogView to its layout. bind finds the phone field, the code field and
 * the get-code button by id, casts each into the target's field, and sends button clicks to
 * getSendCode; unbind clears the fields.
 */
package com.lantenix.view.lantenix.nearby;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.lantenix.R;

public class MobilePhoneDialogView$$ViewBinder<T extends MobilePhoneDialogView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_text, "field 'phone_text'");
    target.phone_text = finder.castView(view, R.id.phone_text, "field 'phone_text'");
    view = finder.findRequiredView(source, R.id.code_text, "field 'code_text'");
    target.code_text = finder.castView(view, R.id.code_text, "field 'code_text'");
    view = finder.findRequiredView(source, R.id.get_code_text, "field 'get_code_text' and method 'getSendCode'");
    target.get_code_text = finder.castView(view, R.id.get_code_text, "field 'get_code_text' and method 'getSendCode'");
    // DebouncingOnClickListener drops clicks that come too close together, so a burst of taps
    // calls getSendCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getSendCode(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.phone_text = null;
    target.code_text = null;
    target.get_code_text = null;
  }
}
