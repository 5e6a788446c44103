/*
 * Binds the fragment's listView and fab fields to the views with those ids under the source,
 * failing if either is missing, and sets both fields back to null on unbind.
 */
package com.lantenix.fragment.pet;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class PetHomeRecordFragment$$ViewBinder<T extends PetHomeRecordFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.fab = null;
  }
}
