/*
 * Binds the two image views of a Cell_SideMap_SearchBegin layout by id and casts them, one to
 * ImageView and one to SimpleDraweeView. unbind nulls both.
 */
package com.lantenix.view.lantenix.sidemap;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class Cell_SideMap_SearchBegin$$ViewBinder<T extends com.lantenix.view.lantenix.sidemap.Cell_SideMap_SearchBegin> implements ViewBinder<T> {

  /**
   * Each required lookup throws with the quoted field name when its id is missing.
   */
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_default, "field 'img_default'");
    target.img_default = finder.castView(view, R.id.img_default, "field 'img_default'");
    view = finder.findRequiredView(source, R.id.img_default_1, "field 'img_default_1'");
    target.img_default_1 = finder.castView(view, R.id.img_default_1, "field 'img_default_1'");
  }

  /**
   * Nulls both fields set by bind.
   */
  @Override
  public void unbind(T target) {
    target.img_default = null;
    target.img_default_1 = null;
  }
}
