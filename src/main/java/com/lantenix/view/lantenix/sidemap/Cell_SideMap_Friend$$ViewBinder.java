/*
 * Resolves the eight views of a Cell_SideMap_Friend layout by id and assigns each to the matching
 * field of the cell, casting it to that field's type. unbind sets the same eight fields back to
 * null. ButterKnife.bind in the cell calls bind with the inflated layout as source.
 */
package com.lantenix.view.lantenix.sidemap;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class Cell_SideMap_Friend$$ViewBinder<T extends com.lantenix.view.lantenix.sidemap.Cell_SideMap_Friend> implements ViewBinder<T> {

  /**
   * Each findRequiredView throws with the quoted field name if its id is missing from the layout.
   * The two head views share the PersonHeadView type but are found under separate ids.
   */
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_person_head, "field 'view_person_head'");
    target.view_person_head = finder.castView(view, R.id.view_person_head, "field 'view_person_head'");
    view = finder.findRequiredView(source, R.id.view_pet_head, "field 'view_pet_head'");
    target.view_pet_head = finder.castView(view, R.id.view_pet_head, "field 'view_pet_head'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_des, "field 'txt_des'");
    target.txt_des = finder.castView(view, R.id.txt_des, "field 'txt_des'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'img_sex'");
    target.img_sex = finder.castView(view, R.id.img_sex, "field 'img_sex'");
    view = finder.findRequiredView(source, R.id.txt_juli, "field 'txt_juli'");
    target.txt_juli = finder.castView(view, R.id.txt_juli, "field 'txt_juli'");
    view = finder.findRequiredView(source, R.id.txt_pet_name, "field 'txt_pet_name'");
    target.txt_pet_name = finder.castView(view, R.id.txt_pet_name, "field 'txt_pet_name'");
    view = finder.findRequiredView(source, R.id.btn_side, "field 'btn_side'");
    target.btn_side = finder.castView(view, R.id.btn_side, "field 'btn_side'");
  }

  /**
   * Releases all eight references set by bind. Afterwards the fields read as null until bind is
   * called again.
   */
  @Override
  public void unbind(T target) {
    target.view_person_head = null;
    target.view_pet_head = null;
    target.txt_name = null;
    target.txt_des = null;
    target.img_sex = null;
    target.txt_juli = null;
    target.txt_pet_name = null;
    target.btn_side = null;
  }
}
