/*
 * Sets the img_recyc and mongolia_layer fields of a ReleaseStoryPageRecyclerAdapter.ItemViewHolder
 * from one item view, each a required view cast to its field's type, and nulls both in unbind. A
 * missing id makes bind fail with the quoted field name.
 */
package com.lantenix.adapter.page;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class ReleaseStoryPageRecyclerAdapter$ItemViewHolder$$ViewBinder<T extends com.lantenix.adapter.page.ReleaseStoryPageRecyclerAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_recyc, "field 'img_recyc'");
    target.img_recyc = finder.castView(view, R.id.img_recyc, "field 'img_recyc'");
    view = finder.findRequiredView(source, R.id.mongolia_layer, "field 'mongolia_layer'");
    target.mongolia_layer = finder.castView(view, R.id.mongolia_layer, "field 'mongolia_layer'");
  }

  @Override public void unbind(T target) {
    target.img_recyc = null;
    target.mongolia_layer = null;
  }
}
