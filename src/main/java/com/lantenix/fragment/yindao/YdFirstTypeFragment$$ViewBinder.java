/*
 * ButterKnife binder for YdFirstTypeFragment: bind looks up img_tu and img_v3 by resource id in
 * source, failing if either is missing, and casts them to the fields' types; unbind clears both
 * fields.
 */
package com.lantenix.fragment.yindao;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class YdFirstTypeFragment$$ViewBinder<T extends YdFirstTypeFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624918, "field 'img_tu'");
    target.img_tu = finder.castView(view, 2131624918, "field 'img_tu'");
    view = finder.findRequiredView(source, 2131624917, "field 'img_v3'");
    target.img_v3 = finder.castView(view, 2131624917, "field 'img_v3'");
  }

  @Override public void unbind(T target) {
    target.img_tu = null;
    target.img_v3 = null;
  }
}
