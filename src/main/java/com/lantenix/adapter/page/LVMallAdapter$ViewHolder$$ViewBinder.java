/*
 * Sets the six view fields of an LVMallAdapter.ViewHolder from one mall item view and clears them
 * all in unbind. Each id is a required view, so a layout without one of them fails during bind
 * with an error naming the quoted field.
 */
package com.lantenix.adapter.page;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class LVMallAdapter$ViewHolder$$ViewBinder<T extends com.lantenix.adapter.page.LVMallAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_mallimg, "field 'lv_mallimg'");
    target.lv_mallimg = finder.castView(view, R.id.lv_mallimg, "field 'lv_mallimg'");
    view = finder.findRequiredView(source, R.id.mall_des, "field 'mall_des'");
    target.mall_des = finder.castView(view, R.id.mall_des, "field 'mall_des'");
    view = finder.findRequiredView(source, R.id.dh_btn, "field 'dh_btn'");
    target.dh_btn = finder.castView(view, R.id.dh_btn, "field 'dh_btn'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.layout_parent, "field 'layout_parent'");
    // Assigned without castView, so this field takes the found view as a plain View and no type
    // check is made for it.
    target.layout_parent = view;
  }

  @Override public void unbind(T target) {
    target.lv_mallimg = null;
    target.mall_des = null;
    target.dh_btn = null;
    target.num = null;
    target.price = null;
    target.layout_parent = null;
  }
}
