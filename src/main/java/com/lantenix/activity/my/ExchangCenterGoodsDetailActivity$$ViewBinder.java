/*
 * ButterKnife binder for ExchangCenterGoodsDetailActivity. bind assigns the view with id
 * recyclerview to the target's recyclerview field, and unbind clears that field.
 */
package com.lantenix.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;

/**
 * Binds the goods detail list; it is required.
 */
public class ExchangCenterGoodsDetailActivity$$ViewBinder<T extends com.lantenix.activity.my.ExchangCenterGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the field description instead of later, on first use of the
    // field.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
