/*
 * Looks up each view that ChannelEditActivity needs by its view id within the given source and
 * stores it in the matching field of the target, casting it when the field type is narrower than
 * View. The unbind method nulls the same ten fields again. bind has to run after the activity's
 * layout is set, because findRequiredView throws when a view is not found, using the field
 * description string in its message.
 */
package com.lantenix.activity.main;

import android.view.View;

import butterknife.ButterKnife;

public class ChannelEditActivity$$ViewBinder<T extends ChannelEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The activity passes itself as both target and source, so each id is searched for in its own
   * content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624155, "field 'administrator_layout'");
    target.administrator_layout = finder.castView(view, 2131624155, "field 'administrator_layout'");
    view = finder.findRequiredView(source, 2131624156, "field 'channdl_introduction_editText'");
    target.channdl_introduction_editText = finder.castView(view, 2131624156, "field 'channdl_introduction_editText'");
    view = finder.findRequiredView(source, 2131624154, "field 'guanliyuan_textview'");
    target.guanliyuan_textview = finder.castView(view, 2131624154, "field 'guanliyuan_textview'");
    // No castView here because the target field is declared as a plain View, so the found view is
    // stored as is.
    view = finder.findRequiredView(source, 2131624159, "field 'channel_bgs_image_layout'");
    target.channel_bgs_image_layout = view;
    view = finder.findRequiredView(source, 2131624157, "field 'channel_yl_layout'");
    target.channel_yl_layout = view;
    view = finder.findRequiredView(source, 2131624163, "field 'custom_layout'");
    target.custom_layout = view;
    view = finder.findRequiredView(source, 2131624158, "field 'channel_bg_image'");
    target.channel_bg_image = finder.castView(view, 2131624158, "field 'channel_bg_image'");
    view = finder.findRequiredView(source, 2131624160, "field 'channel_bg1_image'");
    target.channel_bg1_image = finder.castView(view, 2131624160, "field 'channel_bg1_image'");
    view = finder.findRequiredView(source, 2131624161, "field 'channel_bg2_image'");
    target.channel_bg2_image = finder.castView(view, 2131624161, "field 'channel_bg2_image'");
    view = finder.findRequiredView(source, 2131624162, "field 'channel_bg3_image'");
    target.channel_bg3_image = finder.castView(view, 2131624162, "field 'channel_bg3_image'");
  }

  /**
   * Clearing every bound field stops the activity from holding on to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.administrator_layout = null;
    target.channdl_introduction_editText = null;
    target.guanliyuan_textview = null;
    target.channel_bgs_image_layout = null;
    target.channel_yl_layout = null;
    target.custom_layout = null;
    target.channel_bg_image = null;
    target.channel_bg1_image = null;
    target.channel_bg2_image = null;
    target.channel_bg3_image = null;
  }
}
