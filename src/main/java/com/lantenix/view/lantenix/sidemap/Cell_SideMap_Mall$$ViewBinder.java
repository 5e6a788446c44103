/*
 * Assigns the ten views of a Cell_SideMap_Mall layout to the cell's fields and nulls them in
 * unbind. Each field is found by id in the inflated layout passed as source. Every field but one
 * is also cast to its declared type.
 */
package com.lantenix.view.lantenix.sidemap;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class Cell_SideMap_Mall$$ViewBinder<T extends com.lantenix.view.lantenix.sidemap.Cell_SideMap_Mall> implements ViewBinder<T> {

  /**
   * Lookups are required, so a missing id throws naming the field. The cast targets include
   * ImageView, the custom TextView and SimpleDraweeView.
   */
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.txt_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.txt_des, "field 'txt_des'");
    target.txt_des = finder.castView(view, R.id.txt_des, "field 'txt_des'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'img_icon'");
    target.img_icon = finder.castView(view, R.id.img_icon, "field 'img_icon'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'txt_info'");
    target.txt_info = finder.castView(view, R.id.txt_info, "field 'txt_info'");
    // layout_imgs is declared as a plain View, so the found view is stored without a castView
    // call.
    view = finder.findRequiredView(source, R.id.layout_imgs, "field 'layout_imgs'");
    target.layout_imgs = view;
    view = finder.findRequiredView(source, R.id.img_1, "field 'img_1'");
    target.img_1 = finder.castView(view, R.id.img_1, "field 'img_1'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'img_2'");
    target.img_2 = finder.castView(view, R.id.img_2, "field 'img_2'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'img_3'");
    target.img_3 = finder.castView(view, R.id.img_3, "field 'img_3'");
    view = finder.findRequiredView(source, R.id.txt_juli, "field 'txt_juli'");
    target.txt_juli = finder.castView(view, R.id.txt_juli, "field 'txt_juli'");
  }

  /**
   * Clears the same ten fields that bind assigns, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.img = null;
    target.txt_title = null;
    target.txt_des = null;
    target.img_icon = null;
    target.txt_info = null;
    target.layout_imgs = null;
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.txt_juli = null;
  }
}
