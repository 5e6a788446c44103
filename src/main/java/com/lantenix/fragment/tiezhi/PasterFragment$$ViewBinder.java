/*
 * Binds the sticker fragment's two RecyclerViews, one listing types and one showing content, and
 * nulls them on unbind.
 */
package com.lantenix.fragment.tiezhi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PasterFragment$$ViewBinder<T extends com.lantenix.fragment.tiezhi.PasterFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // castView converts each found view to the RecyclerView field type.
    target.recycler_type = finder.castView(finder.findRequiredView(source, 2131624915, "field 'recycler_type'"), 2131624915, "field 'recycler_type'");
    target.recycler_content = finder.castView(finder.findRequiredView(source, 2131624916, "field 'recycler_content'"), 2131624916, "field 'recycler_content'");
  }

  @Override public void unbind(T target) {
    target.recycler_type = null;
    target.recycler_content = null;
  }
}
