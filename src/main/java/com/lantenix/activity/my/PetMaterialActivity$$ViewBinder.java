/*
 * Finds both required views by id in the source, the list and the delete button, and casts each
 * into its activity field; unbind nulls both fields so the activity no longer holds the views.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife;

public class PetMaterialActivity$$ViewBinder<T extends com.lantenix.activity.my.PetMaterialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624267, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131624267, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131624354, "field 'mDelPetBtn'");
    target.mDelPetBtn = finder.castView(view, 2131624354, "field 'mDelPetBtn'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mDelPetBtn = null;
  }
}
