/*
 * Binds NearbyScreenView's three label fields by id. It also attaches a debouncing click listener
 * to each of the three tap areas, and these route to target.onClick.
 */
package com.lantenix.view.lantenix.main.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lantenix.R;

public class NearbyScreenView$$ViewBinder<T extends NearbyScreenView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_1, "field 'text_1'");
    target.text_1 = finder.castView(view, R.id.text_1, "field 'text_1'");
    view = finder.findRequiredView(source, R.id.text_2, "field 'text_2'");
    target.text_2 = finder.castView(view, R.id.text_2, "field 'text_2'");
    view = finder.findRequiredView(source, R.id.text_3, "field 'text_3'");
    target.text_3 = finder.castView(view, R.id.text_3, "field 'text_3'");
    // The lay views are only looked up so a listener can be attached. They are not stored on the
    // target.
    view = finder.findRequiredView(source, R.id.lay_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lay_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three label fields exist to clear. The lay listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.text_1 = null;
    target.text_2 = null;
    target.text_3 = null;
  }
}
