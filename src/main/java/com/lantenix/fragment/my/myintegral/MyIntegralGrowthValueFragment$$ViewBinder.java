/*
 * Binds and unbinds the fragment's recyclerView field. bind looks up the view with id recyclerView
 * in source, requiring that it exists, and casts it to ExRecyclerView. unbind sets the field back
 * to null.
 */
package com.lantenix.fragment.my.myintegral;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.widget.ExRecyclerView;

public class MyIntegralGrowthValueFragment$$ViewBinder<T extends com.lantenix.fragment.my.myintegral.MyIntegralGrowthValueFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (ExRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
