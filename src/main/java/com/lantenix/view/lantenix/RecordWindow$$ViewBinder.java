/*
 * Connects a RecordWindow to its inflated layout. bind looks up four required views by id in
 * source, casts each to its field's type and stores it. unbind clears the same four fields so the
 * window stops holding those views, and bind must run only after the layout exists.
 */
package com.lantenix.view.lantenix;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecordWindow$$ViewBinder<T extends RecordWindow> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131625027, "field 'img_recode'");
    target.img_recode = finder.castView(view, 2131625027, "field 'img_recode'");
    view = finder.findRequiredView(source, 2131624295, "field 'txt_alert'");
    target.txt_alert = finder.castView(view, 2131624295, "field 'txt_alert'");
    view = finder.findRequiredView(source, 2131624443, "field 'txt_time'");
    target.txt_time = finder.castView(view, 2131624443, "field 'txt_time'");
    view = finder.findRequiredView(source, 2131625026, "field 'circle_progress'");
    target.circle_progress = finder.castView(view, 2131625026, "field 'circle_progress'");
  }

  @Override public void unbind(T target) {
    target.img_recode = null;
    target.txt_alert = null;
    target.txt_time = null;
    target.circle_progress = null;
  }
}
