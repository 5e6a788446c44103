/*
 * Binds the seven views of a MyGoodsBoxReciveAdapter.ViewHolder through ButterKnife and releases
 * them again. bind looks up each required view in source by its resource id and casts it to the
 * field's declared type, in the order the fields are declared. unbind sets every one of those
 * fields back to null so the holder no longer keeps the views.
 */
package com.lantenix.adapter.my;

import android.view.View;

import butterknife.ButterKnife;

public class MyGoodsBoxReciveAdapter$ViewHolder$$ViewBinder<T extends MyGoodsBoxReciveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids stops binding at that view
    // rather than leaving a null field.
    view = finder.findRequiredView(source, 2131624525, "field 'goods_img'");
    target.goods_img = finder.castView(view, 2131624525, "field 'goods_img'");
    view = finder.findRequiredView(source, 2131624527, "field 'goods_name'");
    target.goods_name = finder.castView(view, 2131624527, "field 'goods_name'");
    view = finder.findRequiredView(source, 2131624529, "field 'goods_lantenix_num'");
    target.goods_lantenix_num = finder.castView(view, 2131624529, "field 'goods_lantenix_num'");
    view = finder.findRequiredView(source, 2131624531, "field 'change_num'");
    target.change_num = finder.castView(view, 2131624531, "field 'change_num'");
    view = finder.findRequiredView(source, 2131624506, "field 'select_img'");
    target.select_img = finder.castView(view, 2131624506, "field 'select_img'");
    view = finder.findRequiredView(source, 2131624164, "field 'layout'");
    target.layout = finder.castView(view, 2131624164, "field 'layout'");
    view = finder.findRequiredView(source, 2131624511, "field 'price'");
    target.price = finder.castView(view, 2131624511, "field 'price'");
  }

  /**
   * Meant to follow bind; afterwards the holder's view fields stay null until it is bound again.
   */
  @Override public void unbind(T target) {
    target.goods_img = null;
    target.goods_name = null;
    target.goods_lantenix_num = null;
    target.change_num = null;
    target.select_img = null;
    target.layout = null;
    target.price = null;
  }
}
