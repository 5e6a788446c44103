/*
 * Fills the five view fields of a BZSignUpTwoActivity, namely the pet list, the group grid, the
 * name and phone inputs and the disclaimer view: bind finds each required view in the source by
 * resource id, casts it to the field's type and assigns it to the target.
 */
package com.lantenix.activity.nearby.signup;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BZSignUpTwoActivity$$ViewBinder<T extends BZSignUpTwoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624122, "field 'pet_list_view'");
    target.pet_list_view = finder.castView(view, 2131624122, "field 'pet_list_view'");
    view = finder.findRequiredView(source, 2131624128, "field 'height_list_view'");
    target.height_list_view = finder.castView(view, 2131624128, "field 'height_list_view'");
    view = finder.findRequiredView(source, 2131624117, "field 'txt_name'");
    target.txt_name = finder.castView(view, 2131624117, "field 'txt_name'");
    view = finder.findRequiredView(source, 2131624118, "field 'telephone'");
    target.telephone = finder.castView(view, 2131624118, "field 'telephone'");
    view = finder.findRequiredView(source, 2131624129, "field 'takecare_view'");
    target.takecare_view = finder.castView(view, 2131624129, "field 'takecare_view'");
  }

  /**
   * Sets every field that bind filled back to null, releasing the views when the activity is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.pet_list_view = null;
    target.height_list_view = null;
    target.txt_name = null;
    target.telephone = null;
    target.takecare_view = null;
  }
}
