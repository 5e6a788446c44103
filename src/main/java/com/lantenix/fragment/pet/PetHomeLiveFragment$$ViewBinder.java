/*
 * Binds the fragment's listView field to the view with id listView under the given source, failing
 * if that view is missing, and sets the field back to null on unbind.
 */
package com.lantenix.fragment.pet;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class PetHomeLiveFragment$$ViewBinder<T extends PetHomeLiveFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
