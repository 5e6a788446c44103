/*
 * Connects TieZhiActivity's image_layout and image fields to required views found by id in source,
 * casting each to the field's type. unbind clears both fields to null.
 */
package com.lantenix.activity.channel.tiezhi;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class TieZhiActivity$$ViewBinder<T extends TieZhiActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_layout, "field 'image_layout'");
    target.image_layout = finder.castView(view, R.id.image_layout, "field 'image_layout'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image_layout = null;
    target.image = null;
  }
}
