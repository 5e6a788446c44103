/*
 * Connects the activity's reason field and manual checkbox view to views found by numeric id, and
 * attaches a click listener on the submit view that calls sendNet.
 */
package com.lantenix.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChannelApplyManagerActivity$$ViewBinder<T extends com.lantenix.activity.main.ChannelApplyManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624151, "field 'channdl_notes_editText'");
    target.channdl_notes_editText = finder.castView(view, 2131624151, "field 'channdl_notes_editText'");
    view = finder.findRequiredView(source, 2131624129, "field 'takecare_view'");
    target.takecare_view = finder.castView(view, 2131624129, "field 'takecare_view'");
    // findRequiredView throws if the submit view is missing, so sendNet is always wired once bind
    // completes.
    view = finder.findRequiredView(source, 2131624152, "method 'sendNet'");
    // ButterKnife's debouncing listener ignores further clicks until the current one is handled,
    // which limits repeated submissions from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        final android.view.View clickedView
      ) {
        target.sendNet(clickedView);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.channdl_notes_editText = null;
    target.takecare_view = null;
  }
}
