/*
 * Sets a ReleaseMultiRecyclerAdapter.ItemViewHolder's img from the img_uploadImg view and its
 * container from the container view, and nulls both in unbind. The img field is bound to an id
 * with a different name, and errors name the field.
 */
package com.lantenix.adapter.page;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class ReleaseMultiRecyclerAdapter$ItemViewHolder$$ViewBinder<T extends com.lantenix.adapter.page.ReleaseMultiRecyclerAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_uploadImg, "field 'img'");
    target.img = finder.castView(view, R.id.img_uploadImg, "field 'img'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.container = null;
  }
}
