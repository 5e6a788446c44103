/*
 * Binds the crop screen's clip layout and temp view from their numeric view ids, requiring both to
 * exist; unbind clears both fields.
 */
package com.lantenix.activity.channel.facialexpression;

import android.view.View;

import butterknife.ButterKnife;

public class CropImageActivity$$ViewBinder<T extends CropImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624213, "field 'clip'");
    target.clip = finder.castView(view, 2131624213, "field 'clip'");
    view = finder.findRequiredView(source, 2131624212, "field 'temp'");
    target.temp = view;
  }

  @Override public void unbind(T target) {
    target.clip = null;
    target.temp = null;
  }
}
