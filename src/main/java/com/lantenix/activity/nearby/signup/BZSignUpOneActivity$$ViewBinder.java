/*
 * Fills the three view fields of a BZSignUpOneActivity: bind finds each required view in the
 * source by its resource id, casts it to the field's type and stores it on the target.
 */
package com.lantenix.activity.nearby.signup;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BZSignUpOneActivity$$ViewBinder<T extends BZSignUpOneActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624126, "field 'txt_title'");
    target.txt_title = finder.castView(view, 2131624126, "field 'txt_title'");
    view = finder.findRequiredView(source, 2131624125, "field 'type_sdv'");
    target.type_sdv = finder.castView(view, 2131624125, "field 'type_sdv'");
    view = finder.findRequiredView(source, 2131624127, "field 'content_layout'");
    target.content_layout = finder.castView(view, 2131624127, "field 'content_layout'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds its views once unbound.
   */
  @Override public void unbind(T target) {
    target.txt_title = null;
    target.type_sdv = null;
    target.content_layout = null;
  }
}
