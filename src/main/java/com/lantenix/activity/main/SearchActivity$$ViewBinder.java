/*
 * Looks up six views by resource id in the source and stores each one, cast to its field's type,
 * on the SearchActivity target. unbind clears the same six fields.
 */
package com.lantenix.activity.main;

import android.view.View;

import butterknife.ButterKnife;

public class SearchActivity$$ViewBinder<T extends com.lantenix.activity.main.SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a view missing from the layout fails the bind instead of leaving a
   * null field. The quoted string names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624369, "field 'edt_search'");
    target.edt_search = finder.castView(view, 2131624369, "field 'edt_search'");
    view = finder.findRequiredView(source, 2131624368, "field 'cancle'");
    target.cancle = finder.castView(view, 2131624368, "field 'cancle'");
    view = finder.findRequiredView(source, 2131624371, "field 'txt_pd'");
    target.txt_pd = finder.castView(view, 2131624371, "field 'txt_pd'");
    view = finder.findRequiredView(source, 2131624372, "field 'txt_hy'");
    target.txt_hy = finder.castView(view, 2131624372, "field 'txt_hy'");
    view = finder.findRequiredView(source, 2131624242, "field 'img_angle'");
    target.img_angle = finder.castView(view, 2131624242, "field 'img_angle'");
    view = finder.findRequiredView(source, 2131624267, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131624267, "field 'recyclerview'");
  }

  /**
   * Nulls every field that bind set, so the target stops holding references to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.edt_search = null;
    target.cancle = null;
    target.txt_pd = null;
    target.txt_hy = null;
    target.img_angle = null;
    target.recyclerview = null;
  }
}
