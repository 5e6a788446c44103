/*
 * ButterKnife binder for PasterRecommendFragment: bind looks up both recycler views by resource id
 * in source as required views, failing if either is missing, and casts them into the fields;
 * unbind sets both back to null so the fragment keeps no views.
 */
package com.lantenix.fragment.tiezhi;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PasterRecommendFragment$$ViewBinder<T extends PasterRecommendFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624915, "field 'recycler_type'");
    target.recycler_type = finder.castView(view, 2131624915, "field 'recycler_type'");
    view = finder.findRequiredView(source, 2131624916, "field 'recycler_content'");
    target.recycler_content = finder.castView(view, 2131624916, "field 'recycler_content'");
  }

  @Override public void unbind(T target) {
    target.recycler_type = null;
    target.recycler_content = null;
  }
}
