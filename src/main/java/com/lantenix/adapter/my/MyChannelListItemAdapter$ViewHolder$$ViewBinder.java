/*
 * Binds the channel_img view of a MyChannelListItemAdapter.ViewHolder through ButterKnife when
 * bind is called, and sets it back to null in unbind so the holder stops keeping the view.
 */
package com.lantenix.adapter.my;

import android.view.View;

import butterknife.ButterKnife;

public class MyChannelListItemAdapter$ViewHolder$$ViewBinder<T extends MyChannelListItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is looked up as required, so a cell layout without this id stops binding here and
    // never leaves channel_img null.
    view = finder.findRequiredView(source, 2131624656, "field 'channel_img'");
    target.channel_img = finder.castView(view, 2131624656, "field 'channel_img'");
  }

  @Override public void unbind(T target) {
    target.channel_img = null;
  }
}
