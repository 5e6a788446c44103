/*
 * ButterKnife binder that fills the eight view fields of CellChannelActivityView from a source
 * view. Each lookup uses findRequiredView, which fails with the quoted field description if the id
 * is missing, so a layout without all eight ids cannot be bound. Seven results are cast to the
 * field's declared type through castView. unbind sets all eight back to null so the target drops
 * its references to the views.
 */
package com.lantenix.view.lantenix.main.cell.channel;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class CellChannelActivityView$$ViewBinder<T extends CellChannelActivityView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a failed lookup shows which binding is missing.
    view = finder.findRequiredView(source, R.id.channel_mainhead_bg_image, "field 'channel_mainhead_bg_image'");
    target.channel_mainhead_bg_image = finder.castView(view, R.id.channel_mainhead_bg_image, "field 'channel_mainhead_bg_image'");
    view = finder.findRequiredView(source, R.id.channel_mainhead__image, "field 'channel_mainhead__image'");
    target.channel_mainhead__image = finder.castView(view, R.id.channel_mainhead__image, "field 'channel_mainhead__image'");
    view = finder.findRequiredView(source, R.id.channdl_introduction_textview, "field 'channdl_introduction_textview'");
    target.channdl_introduction_textview = finder.castView(view, R.id.channdl_introduction_textview, "field 'channdl_introduction_textview'");
    view = finder.findRequiredView(source, R.id.browse_num_text, "field 'browse_num_text'");
    target.browse_num_text = finder.castView(view, R.id.browse_num_text, "field 'browse_num_text'");
    view = finder.findRequiredView(source, R.id.content_num_text, "field 'content_num_text'");
    target.content_num_text = finder.castView(view, R.id.content_num_text, "field 'content_num_text'");
    view = finder.findRequiredView(source, R.id.follow_num_text, "field 'follow_num_text'");
    target.follow_num_text = finder.castView(view, R.id.follow_num_text, "field 'follow_num_text'");
    view = finder.findRequiredView(source, R.id.channel_mainhead_gift_text, "field 'channel_mainhead_gift_text'");
    target.channel_mainhead_gift_text = finder.castView(view, R.id.channel_mainhead_gift_text, "field 'channel_mainhead_gift_text'");
    // No castView here, since the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.channel_mainhead_gift_layout, "field 'channel_mainhead_gift_layout'");
    target.channel_mainhead_gift_layout = view;
  }

  /**
   * Clears every field that bind set. A new bind call is needed before the views are used again.
   */
  @Override public void unbind(T target) {
    target.channel_mainhead_bg_image = null;
    target.channel_mainhead__image = null;
    target.channdl_introduction_textview = null;
    target.browse_num_text = null;
    target.content_num_text = null;
    target.follow_num_text = null;
    target.channel_mainhead_gift_text = null;
    target.channel_mainhead_gift_layout = null;
  }
}
