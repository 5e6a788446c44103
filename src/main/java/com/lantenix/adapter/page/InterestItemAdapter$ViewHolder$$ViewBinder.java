/*
 * Sets the interest and del fields of an InterestItemAdapter.ViewHolder from one item view. Each
 * is looked up as a required view and cast to its field's type, and unbind nulls both so the
 * holder drops the old views.
 */
package com.lantenix.adapter.page;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class InterestItemAdapter$ViewHolder$$ViewBinder<T extends com.lantenix.adapter.page.InterestItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.interest, "field 'interest'");
    target.interest = finder.castView(view, R.id.interest, "field 'interest'");
    view = finder.findRequiredView(source, R.id.del, "field 'del'");
    target.del = finder.castView(view, R.id.del, "field 'del'");
  }

  @Override public void unbind(T target) {
    target.interest = null;
    target.del = null;
  }
}
