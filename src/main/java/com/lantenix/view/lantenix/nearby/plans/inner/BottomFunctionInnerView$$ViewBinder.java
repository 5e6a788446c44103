/*
 * Connects a BottomFunctionInnerView to its layout. bind stores the left and right layouts and
 * their bottom texts in the target, and sends clicks on both layouts to the same onClick method,
 * which must tell them apart by the view it receives. unbind clears all four fields.
 */
package com.lantenix.view.lantenix.nearby.plans.inner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.lantenix.R;

public class BottomFunctionInnerView$$ViewBinder<T extends BottomFunctionInnerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_layout, "field 'right_layout' and method 'onClick'");
    // Stored as a plain View with no cast, so the field accepts any view type.
    target.right_layout = view;
    // Debounced, so rapid repeated taps on a layout reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_bottom_text, "field 'right_bottom_text'");
    target.right_bottom_text = finder.castView(view, R.id.right_bottom_text, "field 'right_bottom_text'");
    view = finder.findRequiredView(source, R.id.left_layout, "field 'left_layout' and method 'onClick'");
    target.left_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_bottom_text, "field 'left_bottom_text'");
    target.left_bottom_text = finder.castView(view, R.id.left_bottom_text, "field 'left_bottom_text'");
  }

  @Override public void unbind(T target) {
    target.right_layout = null;
    target.right_bottom_text = null;
    target.left_layout = null;
    target.left_bottom_text = null;
  }
}
