/*
 * Connects ChannelManagerLookActivity to its layout: bind finds the pull-to-refresh frame, the
 * list and the channel title view by id in the source, casts each to its field's type and stores
 * it on the target, and unbind sets the same three fields back to null.
 */
package com.lantenix.activity.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class ChannelManagerLookActivity$$ViewBinder<T extends com.lantenix.activity.main.ChannelManagerLookActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, naming the quoted field in the message.
    view = finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.txt_channel_title, "field 'txt_channel_title'");
    target.txt_channel_title = finder.castView(view, R.id.txt_channel_title, "field 'txt_channel_title'");
  }

  @Override public void unbind(T target) {
    target.ptrFrameLayout = null;
    target.listView = null;
    target.txt_channel_title = null;
  }
}
