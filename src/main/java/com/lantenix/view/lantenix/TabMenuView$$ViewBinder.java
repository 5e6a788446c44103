/*
 * Connects a TabMenuView to its layout. bind looks up fifteen required views by id in source,
 * casts each to its field type, and wires the four tab containers to the target's onClick. unbind
 * nulls the same fifteen fields. findRequiredView fails, with the field description as its
 * message, when an id is missing, so the layout must contain every listed id before binding.
 */
package com.lantenix.view.lantenix;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class TabMenuView$$ViewBinder<T extends TabMenuView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625190, "field 'img_tab_1'");
    target.img_tab_1 = finder.castView(view, 2131625190, "field 'img_tab_1'");
    view = finder.findRequiredView(source, 2131625191, "field 'txt_tab_1'");
    target.txt_tab_1 = finder.castView(view, 2131625191, "field 'txt_tab_1'");
    // Each tab container is stored and also given a debouncing listener that forwards the clicked
    // view to onClick, which tells tabs apart by that view's id.
    view = finder.findRequiredView(source, 2131625189, "field 'layout_tab_1' and method 'onClick'");
    target.layout_tab_1 = finder.castView(view, 2131625189, "field 'layout_tab_1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, 2131625193, "field 'img_tab_2'");
    target.img_tab_2 = finder.castView(view, 2131625193, "field 'img_tab_2'");
    view = finder.findRequiredView(source, 2131625194, "field 'txt_tab_2'");
    target.txt_tab_2 = finder.castView(view, 2131625194, "field 'txt_tab_2'");
    view = finder.findRequiredView(source, 2131625192, "field 'layout_tab_2' and method 'onClick'");
    target.layout_tab_2 = finder.castView(view, 2131625192, "field 'layout_tab_2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, 2131625197, "field 'img_tab_3'");
    target.img_tab_3 = finder.castView(view, 2131625197, "field 'img_tab_3'");
    view = finder.findRequiredView(source, 2131625198, "field 'txt_tab_3'");
    target.txt_tab_3 = finder.castView(view, 2131625198, "field 'txt_tab_3'");
    view = finder.findRequiredView(source, 2131625196, "field 'layout_tab_3' and method 'onClick'");
    target.layout_tab_3 = finder.castView(view, 2131625196, "field 'layout_tab_3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, 2131625200, "field 'img_tab_4'");
    target.img_tab_4 = finder.castView(view, 2131625200, "field 'img_tab_4'");
    view = finder.findRequiredView(source, 2131625201, "field 'txt_tab_4'");
    target.txt_tab_4 = finder.castView(view, 2131625201, "field 'txt_tab_4'");
    view = finder.findRequiredView(source, 2131625199, "field 'layout_tab_4' and method 'onClick'");
    target.layout_tab_4 = finder.castView(view, 2131625199, "field 'layout_tab_4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // These last three views get no listener here; TabMenuView attaches its own ripple-complete
    // listener to ripple_camra after binding.
    view = finder.findRequiredView(source, 2131625183, "field 'ripple_camra'");
    target.ripple_camra = finder.castView(view, 2131625183, "field 'ripple_camra'");
    view = finder.findRequiredView(source, 2131624169, "field 'progressbar'");
    target.progressbar = finder.castView(view, 2131624169, "field 'progressbar'");
    view = finder.findRequiredView(source, 2131625195, "field 'release_btn'");
    target.release_btn = finder.castView(view, 2131625195, "field 'release_btn'");
  }

  /**
   * Only the field references are dropped; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.img_tab_1 = null;
    target.txt_tab_1 = null;
    target.layout_tab_1 = null;
    target.img_tab_2 = null;
    target.txt_tab_2 = null;
    target.layout_tab_2 = null;
    target.img_tab_3 = null;
    target.txt_tab_3 = null;
    target.layout_tab_3 = null;
    target.img_tab_4 = null;
    target.txt_tab_4 = null;
    target.layout_tab_4 = null;
    target.ripple_camra = null;
    target.progressbar = null;
    target.release_btn = null;
  }
}
