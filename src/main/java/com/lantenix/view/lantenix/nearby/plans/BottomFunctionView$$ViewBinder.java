/*
 * Binds the six subviews of a BottomFunctionView from its inflated layout and clears them again.
 * bind looks up each id and fails at once if one is missing, assigns the field, and wires both
 * layout containers to the target's onClick through debouncing listeners. unbind nulls the same
 * six fields.
 */
package com.lantenix.view.lantenix.nearby.plans;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.lantenix.R;

public class BottomFunctionView$$ViewBinder<T extends BottomFunctionView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is absent, so a layout lacking any
    // of the six ids fails during bind rather than later through a null field.
    view = finder.findRequiredView(source, R.id.right_layout, "field 'right_layout' and method 'onClick'");
    target.right_layout = view;
    // The debouncing listener ignores a further click that arrives before the first one has been
    // handled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_bottom_icon, "field 'right_bottom_icon'");
    target.right_bottom_icon = finder.castView(view, R.id.right_bottom_icon, "field 'right_bottom_icon'");
    view = finder.findRequiredView(source, R.id.right_bottom_text, "field 'right_bottom_text'");
    target.right_bottom_text = finder.castView(view, R.id.right_bottom_text, "field 'right_bottom_text'");
    view = finder.findRequiredView(source, R.id.left_layout, "field 'left_layout' and method 'onClick'");
    target.left_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_bottom_icon, "field 'left_bottom_icon'");
    target.left_bottom_icon = finder.castView(view, R.id.left_bottom_icon, "field 'left_bottom_icon'");
    view = finder.findRequiredView(source, R.id.left_bottom_text, "field 'left_bottom_text'");
    target.left_bottom_text = finder.castView(view, R.id.left_bottom_text, "field 'left_bottom_text'");
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind remain on the
   * views.
   */
  @Override public void unbind(T target) {
    target.right_layout = null;
    target.right_bottom_icon = null;
    target.right_bottom_text = null;
    target.left_layout = null;
    target.left_bottom_icon = null;
    target.left_bottom_text = null;
  }
}
