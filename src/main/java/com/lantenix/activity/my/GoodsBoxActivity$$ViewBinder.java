/*
 * Looks up five required views in the source through the Finder and stores each, cast to its
 * field's type, in the matching GoodsBoxActivity field. unbind nulls the same five fields so the
 * activity stops holding those views.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GoodsBoxActivity$$ViewBinder<T extends GoodsBoxActivity> implements ViewBinder<T> {
  /**
   * For each field, findRequiredView fails with the quoted field description if the view is
   * absent, and castView converts the view to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624132, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131624132, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131624242, "field 'img_angle'");
    target.img_angle = finder.castView(view, 2131624242, "field 'img_angle'");
    view = finder.findRequiredView(source, 2131624240, "field 'txt_dj'");
    target.txt_dj = finder.castView(view, 2131624240, "field 'txt_dj'");
    view = finder.findRequiredView(source, 2131624241, "field 'txt_sp'");
    target.txt_sp = finder.castView(view, 2131624241, "field 'txt_sp'");
    view = finder.findRequiredView(source, 2131624244, "field 'lq_btn'");
    target.lq_btn = finder.castView(view, 2131624244, "field 'lq_btn'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.img_angle = null;
    target.txt_dj = null;
    target.txt_sp = null;
    target.lq_btn = null;
  }
}
