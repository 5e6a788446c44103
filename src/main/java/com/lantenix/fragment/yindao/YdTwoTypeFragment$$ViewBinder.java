/*
 * ButterKnife binder for YdTwoTypeFragment: bind looks up img_tu and img_star by resource id in
 * source, failing if either is missing, and casts them to the fields' types; unbind clears both
 * fields.
 */
package com.lantenix.fragment.yindao;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class YdTwoTypeFragment$$ViewBinder<T extends YdTwoTypeFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624918, "field 'img_tu'");
    target.img_tu = finder.castView(view, 2131624918, "field 'img_tu'");
    view = finder.findRequiredView(source, 2131624786, "field 'img_star'");
    target.img_star = finder.castView(view, 2131624786, "field 'img_star'");
  }

  @Override public void unbind(T target) {
    target.img_tu = null;
    target.img_star = null;
  }
}
