/*
 * Fills ChannelMcbActivity's drawer, drawer content, empty view, progress bar and floating button
 * fields from a layout by resource id, after the parent binder fills ChannelBaseActivity's fields.
 * unbind clears these five fields after the parent clears its own.
 */
package com.lantenix.activity.channel;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.view.ListEmptyView;
import com.lantenix.view.lantenix.channel.mcb.McbDrawerLayout;
import com.lantenix.view.widget.CustomDrawerLayout;
import com.lantenix.view.widget.FloatingActionText;

public class ChannelMcbActivity$$ViewBinder<T extends ChannelMcbActivity> extends ChannelBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.drawer, "field 'drawer'");
    target.drawer = finder.castView(view, R.id.drawer, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.layout_drawer, "field 'layout_drawer'");
    target.layout_drawer = finder.castView(view, R.id.layout_drawer, "field 'layout_drawer'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.view_empty = finder.castView(view, R.id.view_empty, "field 'view_empty'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    // The floating button comes from the id add but is stored in the field fab, and the quoted
    // text uses the field's name.
    view = finder.findRequiredView(source, R.id.add, "field 'fab'");
    target.fab = finder.castView(view, R.id.add, "field 'fab'");
  }

  @Override public void unbind(T target) {
    // Nulls exactly the five fields bound above, after the parent clears its own fields.
    super.unbind(target);

    target.drawer = null;
    target.layout_drawer = null;
    target.view_empty = null;
    target.progressbar = null;
    target.fab = null;
  }
}
