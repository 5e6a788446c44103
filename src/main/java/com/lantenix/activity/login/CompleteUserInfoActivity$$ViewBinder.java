/*
 * Fills CompleteUserInfoActivity's four view fields (the avatar, the name input and the two gender
 * images) from its layout and empties them again: bind finds each required view by id and casts it
 * to the field's type, and unbind nulls all four.
 */
package com.lantenix.activity.login;

import android.view.View;

import butterknife.ButterKnife;

public class CompleteUserInfoActivity$$ViewBinder<T extends CompleteUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624210, "field 'user_header'");
    target.user_header = finder.castView(view, 2131624210, "field 'user_header'");
    view = finder.findRequiredView(source, 2131624211, "field 'edt_user_name'");
    target.edt_user_name = finder.castView(view, 2131624211, "field 'edt_user_name'");
    view = finder.findRequiredView(source, 2131624108, "field 'img_sex_man'");
    target.img_sex_man = finder.castView(view, 2131624108, "field 'img_sex_man'");
    view = finder.findRequiredView(source, 2131624109, "field 'img_sex_woman'");
    target.img_sex_woman = finder.castView(view, 2131624109, "field 'img_sex_woman'");
  }

  /**
   * Setting each bound field to null means the activity no longer holds those views.
   */
  @Override public void unbind(T target) {
    target.user_header = null;
    target.edt_user_name = null;
    target.img_sex_man = null;
    target.img_sex_woman = null;
  }
}
