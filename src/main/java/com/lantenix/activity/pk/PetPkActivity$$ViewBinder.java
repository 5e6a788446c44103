/*
 * Wires PetPkActivity's petpk_view field to the R.id.petpk_view view found in the source on bind,
 * failing if it is absent, and clears the field on unbind so the view is no longer held.
 */
package com.lantenix.activity.pk;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.lantenix.widget.PetPKView;

public class PetPkActivity$$ViewBinder<T extends PetPkActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.petpk_view, "field 'petpk_view'");
    target.petpk_view = finder.castView(view, R.id.petpk_view, "field 'petpk_view'");
  }

  @Override
  public void unbind(T target) {
    target.petpk_view = null;
  }
}
