/*
 * Connects a ChannelFragment to its layout: bind finds the pull-to-refresh frame, the list and the
 * empty view by id in the source and stores each, cast, into the target's fields. unbind sets all
 * three back to null.
 */
package com.lantenix.fragment.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class ChannelFragment$$ViewBinder<T extends ChannelFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails here, naming the quoted field.
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_empty = finder.castView(view, R.id.view_empty, "field 'view_empty'");
  }

  @Override public void unbind(T target) {
    target.ptrFrameLayout = null;
    target.listView = null;
    target.view_empty = null;
  }
}
