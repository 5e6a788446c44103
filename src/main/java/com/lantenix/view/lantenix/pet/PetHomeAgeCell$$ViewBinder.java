/*
 * Connects a PetHomeAgeCell to its layout. bind finds txt_age and txt_date by id and stores them,
 * cast, in the target, failing if either is missing; unbind sets both back to null.
 */
package com.lantenix.view.lantenix.pet;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class PetHomeAgeCell$$ViewBinder<T extends PetHomeAgeCell> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_age, "field 'txt_age'");
    target.txt_age = finder.castView(view, R.id.txt_age, "field 'txt_age'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'");
    target.txt_date = finder.castView(view, R.id.txt_date, "field 'txt_date'");
  }

  @Override public void unbind(T target) {
    target.txt_age = null;
    target.txt_date = null;
  }
}
