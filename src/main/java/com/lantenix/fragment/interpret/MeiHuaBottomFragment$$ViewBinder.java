/*
 * Looks up the required list view by its resource id in the source and stores it, cast to the
 * field's type, on the target; unbind clears that field again.
 */
package com.lantenix.fragment.interpret;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MeiHuaBottomFragment$$ViewBinder<T extends MeiHuaBottomFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
View view;
    view = finder.findRequiredView(source, 2131624205, "field 'list'");
    target.list = finder.castView(view, 2131624205, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
