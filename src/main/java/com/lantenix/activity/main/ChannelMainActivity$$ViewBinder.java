/*
 * Connects the layout of ChannelMainActivity to its fields and click handler. The header view and
 * follow image are cast to their field types, the "more" view is kept as a plain View, and three
 * views route their clicks to the activity's onClick through debouncing listeners. unbind clears
 * the fields that bind filled.
 */
package com.lantenix.activity.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lantenix.R;
import com.lantenix.view.lantenix.main.cell.channel.ChannelMainHeadView;

public class ChannelMainActivity$$ViewBinder<T extends ChannelMainActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, and
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.channel_mainhead_view, "field 'channel_mainhead_view'");
    target.channel_mainhead_view = finder.castView(view, R.id.channel_mainhead_view, "field 'channel_mainhead_view'");
    view = finder.findRequiredView(source, R.id.channel_mainhead_more, "field 'channel_mainhead_more' and method 'onClick'");
    target.channel_mainhead_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.channel_main_peach_image, "field 'channel_main_peach_image' and method 'onClick'");
    target.channel_main_peach_image = finder.castView(view, R.id.channel_main_peach_image, "field 'channel_main_peach_image'");
    // The same view is stored in a field and also given a listener, so one lookup serves both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back container is not stored in any field and only gets a click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.action_bar_back_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.channel_mainhead_view = null;
    target.channel_mainhead_more = null;
    target.channel_main_peach_image = null;
  }
}
