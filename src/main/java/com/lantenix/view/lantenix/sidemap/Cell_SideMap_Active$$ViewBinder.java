/*
 * Copies the views of an inflated Cell_SideMap_Active layout into the cell's fields and clears
 * them again in unbind. ButterKnife.bind(this, view) in the cell passes the inflated layout as
 * source, so each id is looked up inside that layout. Each field takes one required lookup
 * followed by a cast to the field's declared type.
 */
package com.lantenix.view.lantenix.sidemap;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class Cell_SideMap_Active$$ViewBinder<T extends com.lantenix.view.lantenix.sidemap.Cell_SideMap_Active> implements ViewBinder<T> {

  /**
   * findRequiredView throws, naming the quoted field, when the id is absent from source, and
   * castView then converts the view to the field's type. No lookup depends on another, so their
   * order does not matter.
   */
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cover, "field 'img_cover'");
    target.img_cover = finder.castView(view, R.id.img_cover, "field 'img_cover'");
    view = finder.findRequiredView(source, R.id.txt_1, "field 'txt_1'");
    target.txt_1 = finder.castView(view, R.id.txt_1, "field 'txt_1'");
    view = finder.findRequiredView(source, R.id.txt_2, "field 'txt_2'");
    target.txt_2 = finder.castView(view, R.id.txt_2, "field 'txt_2'");
    view = finder.findRequiredView(source, R.id.txt_3, "field 'txt_3'");
    target.txt_3 = finder.castView(view, R.id.txt_3, "field 'txt_3'");
    view = finder.findRequiredView(source, R.id.txt_active_title, "field 'txt_active_title'");
    target.txt_active_title = finder.castView(view, R.id.txt_active_title, "field 'txt_active_title'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.castView(view, R.id.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.txt_juli, "field 'txt_juli'");
    target.txt_juli = finder.castView(view, R.id.txt_juli, "field 'txt_juli'");
  }

  /**
   * Nulls exactly the seven fields that bind assigns, so the target no longer holds references to
   * the layout's views.
   */
  @Override
  public void unbind(T target) {
    target.img_cover = null;
    target.txt_1 = null;
    target.txt_2 = null;
    target.txt_3 = null;
    target.txt_active_title = null;
    target.txt_address = null;
    target.txt_juli = null;
  }
}
