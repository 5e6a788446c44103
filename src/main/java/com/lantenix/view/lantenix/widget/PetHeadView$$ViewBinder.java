/*
 * ButterKnife binder for PetHeadView: bind resolves img_head and sel_img from the inflated view
 * and assigns them to the target's public fields, failing with the field text if either id is
 * missing. unbind sets both back to null.
 */
package com.lantenix.view.lantenix.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.allavio.bonesocial.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PetHeadView$$ViewBinder<T extends PetHeadView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = (SimpleDraweeView) finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.sel_img, "field 'sel_img'");
    target.sel_img = (ImageView) finder.castView(view, R.id.sel_img, "field 'sel_img'");
  }

  @Override public void unbind(T target) {
    target.img_head = null;
    target.sel_img = null;
  }
}
