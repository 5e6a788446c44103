/*
 * Binds MainTabView to its inflated layout with ButterKnife. Each of the four required views is
 * looked up by id and cast into the matching target field. The three text tabs also get a
 * debouncing click listener that forwards to target.onClick, which collapses rapid repeated taps
 * into one call.
 */
package com.lantenix.view.lantenix.main.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lantenix.R;

public class MainTabView$$ViewBinder<T extends MainTabView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_channel, "field 'txt_channel' and method 'onClick'");
    target.txt_channel = finder.castView(view, R.id.txt_channel, "field 'txt_channel'");
    // findRequiredView throws if the id is absent, and the quoted string only names the field and
    // method in that error. The same view object receives the listener, so the field and the click
    // handler always refer to one widget.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_tj, "field 'txt_tj' and method 'onClick'");
    target.txt_tj = finder.castView(view, R.id.txt_tj, "field 'txt_tj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_care, "field 'txt_care' and method 'onClick'");
    target.txt_care = finder.castView(view, R.id.txt_care, "field 'txt_care'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.point_follow, "field 'point_follow'");
    target.point_follow = finder.castView(view, R.id.point_follow, "field 'point_follow'");
  }

  /**
   * Only the field references are cleared here. The click listeners set during bind stay attached
   * to the views.
   */
  @Override public void unbind(T target) {
    target.txt_channel = null;
    target.txt_tj = null;
    target.txt_care = null;
    target.point_follow = null;
  }
}
