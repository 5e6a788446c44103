/*
 * Fills PreviewActivity's three view fields from its layout and empties them again: bind finds
 * each required view by id and casts it to the field's type, and unbind nulls all three.
 */
package com.lantenix.activity.interpret;

import android.view.View;

import butterknife.ButterKnife;

public class PreviewActivity$$ViewBinder<T extends PreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624132, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131624132, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131624363, "field 'selected_btn'");
    target.selected_btn = finder.castView(view, 2131624363, "field 'selected_btn'");
    view = finder.findRequiredView(source, 2131624364, "field 'sel_all_num'");
    target.sel_all_num = finder.castView(view, 2131624364, "field 'sel_all_num'");
  }

  /**
   * Nulling the fields drops the activity's references to the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.selected_btn = null;
    target.sel_all_num = null;
  }
}
