/*
 * ButterKnife binder for PersonHeadView: bind looks up img_head in the inflated view and casts it
 * onto the target, failing with the given field text if the id is absent, and unbind nulls that
 * field.
 */
package com.lantenix.view.lantenix.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.allavio.bonesocial.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonHeadView$$ViewBinder<T extends com.lantenix.view.lantenix.widget.PersonHeadView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = (SimpleDraweeView) finder.castView(view, R.id.img_head, "field 'img_head'");
  }

  @Override public void unbind(T target) {
    target.img_head = null;
  }
}
