/*
 * Binds the pet_header and editText views of AddPetOneActivity from the source and clears both
 * fields on unbind.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddPetOneActivity$$ViewBinder<T extends AddPetOneActivity> implements ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView, so a missing view stops binding with an error
   * instead of leaving the field null.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624105, "field 'pet_header'");
    target.pet_header = finder.castView(view, 2131624105, "field 'pet_header'");
    view = finder.findRequiredView(source, 2131624106, "field 'editText'");
    target.editText = finder.castView(view, 2131624106, "field 'editText'");
  }

  @Override public void unbind(T target) {
    target.pet_header = null;
    target.editText = null;
  }
}
