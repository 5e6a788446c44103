/*
 * Assigns the five views of a Cell_SideMap_Pet layout to the cell's fields by id, each cast to its
 * field type, and nulls them in unbind. Called via ButterKnife.bind with the inflated layout as
 * source.
 */
package com.lantenix.view.lantenix.sidemap;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class Cell_SideMap_Pet$$ViewBinder<T extends com.lantenix.view.lantenix.sidemap.Cell_SideMap_Pet> implements ViewBinder<T> {

  /**
   * A missing id makes findRequiredView throw with the quoted field name. No field here is stored
   * without a cast.
   */
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_person_head, "field 'view_person_head'");
    target.view_person_head = finder.castView(view, R.id.view_person_head, "field 'view_person_head'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txt_des, "field 'txt_des'");
    target.txt_des = finder.castView(view, R.id.txt_des, "field 'txt_des'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'img_sex'");
    target.img_sex = finder.castView(view, R.id.img_sex, "field 'img_sex'");
    view = finder.findRequiredView(source, R.id.txt_juli, "field 'txt_juli'");
    target.txt_juli = finder.castView(view, R.id.txt_juli, "field 'txt_juli'");
  }

  /**
   * Nulls the same five fields that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.view_person_head = null;
    target.txt_name = null;
    target.txt_des = null;
    target.img_sex = null;
    target.txt_juli = null;
  }
}
