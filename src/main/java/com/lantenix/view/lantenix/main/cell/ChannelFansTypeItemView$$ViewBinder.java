/*
 * Implements ButterKnife's ViewBinder for ChannelFansTypeItemView. bind looks up the required
 * txt_name and img views in source and assigns them to the target's fields. unbind sets both
 * fields back to null. A missing required view is reported as an error by findRequiredView.
 */
package com.lantenix.view.lantenix.main.cell;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChannelFansTypeItemView$$ViewBinder<T extends ChannelFansTypeItemView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624117, "field 'txt_name'");
    target.txt_name = finder.castView(view, 2131624117, "field 'txt_name'");
    view = finder.findRequiredView(source, 2131624447, "field 'img'");
    target.img = finder.castView(view, 2131624447, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.txt_name = null;
    target.img = null;
  }
}
