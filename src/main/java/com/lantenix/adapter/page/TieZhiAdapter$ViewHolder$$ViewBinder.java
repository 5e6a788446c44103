/*
 * Sets the img and img_layout fields of a TieZhiAdapter.ViewHolder from one item view, each a
 * required view cast to its field's type, and nulls both in unbind. A missing id fails with the
 * quoted field name.
 */
package com.lantenix.adapter.page;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.allavio.bonesocial.activity.R;

public class TieZhiAdapter$ViewHolder$$ViewBinder<T extends com.lantenix.adapter.page.TieZhiAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.img_layout, "field 'img_layout'");
    target.img_layout = finder.castView(view, R.id.img_layout, "field 'img_layout'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.img_layout = null;
  }
}
