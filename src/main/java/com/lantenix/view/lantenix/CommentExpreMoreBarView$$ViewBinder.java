/*
 * Fills the four view fields of CommentExpreMoreBarView by resource id from its inflated layout
 * and sets them back to null on unbind. Each one goes through findRequiredView, so a missing id
 * fails binding, and then through castView to the field's declared type.
 * CommentExpreMoreBarView.initView attaches its click handlers to all four right after binding.
 */
package com.lantenix.view.lantenix;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommentExpreMoreBarView$$ViewBinder<T extends CommentExpreMoreBarView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624925, "field 'img_expression'");
    target.img_expression = finder.castView(view, 2131624925, "field 'img_expression'");
    view = finder.findRequiredView(source, 2131624927, "field 'aite'");
    target.aite = finder.castView(view, 2131624927, "field 'aite'");
    view = finder.findRequiredView(source, 2131624926, "field 'channel_btn'");
    target.channel_btn = finder.castView(view, 2131624926, "field 'channel_btn'");
    view = finder.findRequiredView(source, 2131624910, "field 'expression_content'");
    target.expression_content = finder.castView(view, 2131624910, "field 'expression_content'");
  }

  @Override public void unbind(T target) {
    target.img_expression = null;
    target.aite = null;
    target.channel_btn = null;
    target.expression_content = null;
  }
}
