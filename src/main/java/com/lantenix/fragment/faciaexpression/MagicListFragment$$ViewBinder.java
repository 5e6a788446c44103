/*
 * Binds the target fragment's list field to the view with id R.id.list found in the source, and
 * clears that field again on unbind.
 */
package com.lantenix.fragment.faciaexpression;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class MagicListFragment$$ViewBinder<T extends com.lantenix.fragment.faciaexpression.MagicListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    // After unbind the fragment holds no reference to the list view, so list is null until bind
    // runs again.
    target.list = null;
  }
}
