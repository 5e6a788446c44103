/*
 * Copies each view of the inflated side map search layout into the matching field of a
 * SideMapSearchView, and clears those fields again. bind looks up each id with findRequiredView,
 * which throws with the quoted field description when the id is absent, and then casts the view to
 * the field's type. unbind sets the same twelve fields back to null. SideMapSearchView.initView
 * calls ButterKnife.bind, which reaches this binder, so the fields can be used right after
 * inflation.
 */
package com.lantenix.view.lantenix.main.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class SideMapSearchView$$ViewBinder<T extends SideMapSearchView> implements ViewBinder<T> {
  /**
   * source is the root passed to ButterKnife.bind. Lookups run in this fixed order, and the first
   * missing id throws, so later fields are left unassigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_quan, "field 'layout_quan'");
    target.layout_quan = finder.castView(view, R.id.layout_quan, "field 'layout_quan'");
    view = finder.findRequiredView(source, R.id.layout_parent, "field 'layout_parent'");
    target.layout_parent = finder.castView(view, R.id.layout_parent, "field 'layout_parent'");
    view = finder.findRequiredView(source, R.id.layout_quan_parent, "field 'layout_quan_parent'");
    // layout_quan_parent is declared as a plain View, so the found view is stored without
    // castView.
    target.layout_quan_parent = view;
    view = finder.findRequiredView(source, R.id.img_map_search, "field 'img_map_search'");
    target.img_map_search = finder.castView(view, R.id.img_map_search, "field 'img_map_search'");
    view = finder.findRequiredView(source, R.id.img_map_search_bg, "field 'img_map_search_bg'");
    target.img_map_search_bg = finder.castView(view, R.id.img_map_search_bg, "field 'img_map_search_bg'");
    view = finder.findRequiredView(source, R.id.img_map_search_btn, "field 'img_map_search_btn'");
    target.img_map_search_btn = finder.castView(view, R.id.img_map_search_btn, "field 'img_map_search_btn'");
    view = finder.findRequiredView(source, R.id.img_map_tou, "field 'img_map_tou'");
    target.img_map_tou = finder.castView(view, R.id.img_map_tou, "field 'img_map_tou'");
    view = finder.findRequiredView(source, R.id.img_menu, "field 'img_menu'");
    target.img_menu = finder.castView(view, R.id.img_menu, "field 'img_menu'");
    view = finder.findRequiredView(source, R.id.img_yuandian, "field 'img_yuandian'");
    target.img_yuandian = finder.castView(view, R.id.img_yuandian, "field 'img_yuandian'");
    view = finder.findRequiredView(source, R.id.txt_raduis, "field 'txt_raduis'");
    target.txt_raduis = finder.castView(view, R.id.txt_raduis, "field 'txt_raduis'");
    view = finder.findRequiredView(source, R.id.txt_menu, "field 'txt_menu'");
    target.txt_menu = finder.castView(view, R.id.txt_menu, "field 'txt_menu'");
    view = finder.findRequiredView(source, R.id.img_home, "field 'img_home'");
    target.img_home = finder.castView(view, R.id.img_home, "field 'img_home'");
  }

  /**
   * After this the target must not touch these fields until it is bound again, or it gets null
   * references.
   */
  @Override public void unbind(T target) {
    target.layout_quan = null;
    target.layout_parent = null;
    target.layout_quan_parent = null;
    target.img_map_search = null;
    target.img_map_search_bg = null;
    target.img_map_search_btn = null;
    target.img_map_tou = null;
    target.img_menu = null;
    target.img_yuandian = null;
    target.txt_raduis = null;
    target.txt_menu = null;
    target.img_home = null;
  }
}
