/*
 * Connects PetPkContentActivity's four fields (the countdown text, the pet image and the two
 * bottom texts) to views found by id in the source. Bind fails on the first id that is missing,
 * and unbind nulls all four so no view is kept.
 */
package com.lantenix.activity.pk;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.view.widget.TextView;

public class PetPkContentActivity$$ViewBinder<T extends PetPkContentActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    // Each lookup is paired with a cast to the field's declared type, and the quoted label names
    // the field in any error.
    view = finder.findRequiredView(source, R.id.pk_countdown_text, "field 'pk_countdown_text'");
    target.pk_countdown_text = finder.castView(view, R.id.pk_countdown_text, "field 'pk_countdown_text'");
    view = finder.findRequiredView(source, R.id.pk_pet_sdv, "field 'pk_pet_sdv'");
    target.pk_pet_sdv = finder.castView(view, R.id.pk_pet_sdv, "field 'pk_pet_sdv'");
    view = finder.findRequiredView(source, R.id.bottom_lift_text, "field 'bottom_lift_text'");
    target.bottom_lift_text = finder.castView(view, R.id.bottom_lift_text, "field 'bottom_lift_text'");
    view = finder.findRequiredView(source, R.id.bottom_right_text, "field 'bottom_right_text'");
    target.bottom_right_text = finder.castView(view, R.id.bottom_right_text, "field 'bottom_right_text'");
  }

  @Override
  public void unbind(T target) {
    target.pk_countdown_text = null;
    target.pk_pet_sdv = null;
    target.bottom_lift_text = null;
    target.bottom_right_text = null;
  }
}
