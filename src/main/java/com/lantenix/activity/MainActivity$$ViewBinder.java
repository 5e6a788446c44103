/*
 * Binds the four annotated MainActivity fields in declaration order. bind looks up each required
 * view by its id in the source and casts it into the matching field (txtName, toolbar, imgTest,
 * view_person_head). unbind sets all four back to null, so the views are no longer held after
 * unbinding.
 */
package com.lantenix.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.view.lantenix.widget.PersonHeadView;

public class MainActivity$$ViewBinder<T extends com.lantenix.activity.MainActivity>
    implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking one of these ids fails at bind time instead of
   * leaving a null field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624117, "field 'txtName'");
    target.txtName = finder.castView(view, 2131624117, "field 'txtName'");
    view = finder.findRequiredView(source, 2131624276, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624276, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624277, "field 'imgTest'");
    target.imgTest = finder.castView(view, 2131624277, "field 'imgTest'");
    view = finder.findRequiredView(source, 2131624278, "field 'view_person_head'");
    target.view_person_head = finder.castView(view, 2131624278, "field 'view_person_head'");
  }

  @Override public void unbind(T target) {
    target.txtName = null;
    target.toolbar = null;
    target.imgTest = null;
    target.view_person_head = null;
  }
}
