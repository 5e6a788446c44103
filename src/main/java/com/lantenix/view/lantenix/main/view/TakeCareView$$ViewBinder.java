/*
 * Links the four views of the take care layout to TakeCareView's fields and clears them again.
 * bind resolves checkBox, select_image and the two text views with findRequiredView, which throws
 * with the field name when an id is missing, and casts each one. unbind nulls the same four
 * fields.
 */
package com.lantenix.view.lantenix.main.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class TakeCareView$$ViewBinder<T extends TakeCareView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.select_image, "field 'select_image'");
    target.select_image = finder.castView(view, R.id.select_image, "field 'select_image'");
    view = finder.findRequiredView(source, R.id.channel_manual1_text, "field 'channel_manual1_text'");
    target.channel_manual1_text = finder.castView(view, R.id.channel_manual1_text, "field 'channel_manual1_text'");
    view = finder.findRequiredView(source, R.id.channel_manual2_text, "field 'channel_manual2_text'");
    target.channel_manual2_text = finder.castView(view, R.id.channel_manual2_text, "field 'channel_manual2_text'");
  }

  /**
   * After this, getCheck would hit a null checkBox until the view is bound again.
   */
  @Override public void unbind(T target) {
    target.checkBox = null;
    target.select_image = null;
    target.channel_manual1_text = null;
    target.channel_manual2_text = null;
  }
}
