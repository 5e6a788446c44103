/*
 * Assigns TieZhiFragment.list from the required R.id.list view during bind, failing if it is
 * absent, and clears that reference on unbind.
 */
package com.lantenix.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class TieZhiFragment$$ViewBinder<T extends com.lantenix.fragment.TieZhiFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
