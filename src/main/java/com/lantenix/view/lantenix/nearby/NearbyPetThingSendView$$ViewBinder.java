/*
 * Connects a NearbyPetThingSendView to its layout. bind looks up the comment field, the expression
 * button, the expression area and the send button by id, and stores each, cast, in the target's
 * field; unbind sets all four back to null so the target no longer holds the views.
 */
package com.lantenix.view.lantenix.nearby;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lantenix.R;

public class NearbyPetThingSendView$$ViewBinder<T extends NearbyPetThingSendView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is missing from the layout, naming the field in its
    // message.
    view = finder.findRequiredView(source, R.id.edt_pinlun, "field 'edt_pinlun'");
    target.edt_pinlun = finder.castView(view, R.id.edt_pinlun, "field 'edt_pinlun'");
    view = finder.findRequiredView(source, R.id.img_expression, "field 'img_expression'");
    target.img_expression = finder.castView(view, R.id.img_expression, "field 'img_expression'");
    view = finder.findRequiredView(source, R.id.expression_content, "field 'expression_content'");
    target.expression_content = finder.castView(view, R.id.expression_content, "field 'expression_content'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send'");
    target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'");
  }

  @Override public void unbind(T target) {
    target.edt_pinlun = null;
    target.img_expression = null;
    target.expression_content = null;
    target.btn_send = null;
  }
}
