/*
 * Links the six @Bind fields of a ViewMyIntegralHeader to views found in source, and clears them
 * again on unbind. bind must run before any code touches those fields.
 * ViewMyIntegralHeader.initView reaches it through ButterKnife.bind right after inflating its
 * layout.
 */
package com.lantenix.view.lantenix.my.myintegral;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class ViewMyIntegralHeader$$ViewBinder<T extends ViewMyIntegralHeader> implements ViewBinder<T> {

  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name goes
    // into its message. castView converts the view to the field's declared type. A layout that
    // lacks any of these ids, or holds the wrong widget type, therefore fails here.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.sBar, "field 'sBar'");
    target.sBar = finder.castView(view, R.id.sBar, "field 'sBar'");
    view = finder.findRequiredView(source, R.id.img_lv_des, "field 'img_lv_des'");
    target.img_lv_des = finder.castView(view, R.id.img_lv_des, "field 'img_lv_des'");
    view = finder.findRequiredView(source, R.id.gts, "field 'gts'");
    target.gts = finder.castView(view, R.id.gts, "field 'gts'");
    view = finder.findRequiredView(source, R.id.dj, "field 'dj'");
    target.dj = finder.castView(view, R.id.dj, "field 'dj'");
  }

  @Override public void unbind(T target) {
    // Nulling each reference drops the header's hold on its child views once the target is
    // unbound.
    target.img = null;
    target.content = null;
    target.sBar = null;
    target.img_lv_des = null;
    target.gts = null;
    target.dj = null;
  }
}
