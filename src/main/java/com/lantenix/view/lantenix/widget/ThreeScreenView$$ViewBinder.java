/*
 * ButterKnife binder for ThreeScreenView: bind looks up the three option labels, the divider line
 * and the parent container, and assigns them to the target. It fails with the given field text if
 * an id is missing. unbind clears all five fields.
 */
package com.lantenix.view.lantenix.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.allavio.bonesocial.activity.R;
import com.lantenix.view.widget.TextView;

public class ThreeScreenView$$ViewBinder<T extends com.lantenix.view.lantenix.widget.ThreeScreenView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_option_1, "field 'txt_option_1'");
    target.txt_option_1 = (TextView) finder.castView(view, R.id.txt_option_1, "field 'txt_option_1'");
    view = finder.findRequiredView(source, R.id.txt_option_2, "field 'txt_option_2'");
    target.txt_option_2 = (TextView) finder.castView(view, R.id.txt_option_2, "field 'txt_option_2'");
    view = finder.findRequiredView(source, R.id.txt_option_3, "field 'txt_option_3'");
    target.txt_option_3 = (TextView) finder.castView(view, R.id.txt_option_3, "field 'txt_option_3'");
    // Kept as a plain View; ThreeScreenView slides it under the selected tab.
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    // This is the container that ThreeScreenView.setData clears and refills with one tab per item.
    view = finder.findRequiredView(source, R.id.layout_parent, "field 'layout_parent'");
    target.layout_parent = (LinearLayout) finder.castView(view, R.id.layout_parent, "field 'layout_parent'");
  }

  @Override public void unbind(T target) {
    target.txt_option_1 = null;
    target.txt_option_2 = null;
    target.txt_option_3 = null;
    target.view_line = null;
    target.layout_parent = null;
  }
}
