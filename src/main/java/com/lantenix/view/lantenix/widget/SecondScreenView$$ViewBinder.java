/*
 * ButterKnife binder for SecondScreenView: bind resolves the two option labels and the divider
 * line. It hooks each label to a debouncing listener that forwards to the view's own onClick.
 * unbind nulls the three fields.
 */
package com.lantenix.view.lantenix.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.allavio.bonesocial.activity.R;
import com.lantenix.view.widget.TextView;

public class SecondScreenView$$ViewBinder<T extends com.lantenix.view.lantenix.widget.SecondScreenView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_enroll, "field 'txt_enroll' and method 'onClick'");
    target.txt_enroll = (TextView) finder.castView(view, R.id.txt_enroll, "field 'txt_enroll'");
    // Each label gets its own listener, but both route to target.onClick, which tells them apart
    // by view id.
    view.setOnClickListener(new TargetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.txt_organization, "field 'txt_organization' and method 'onClick'");
    target.txt_organization = (TextView) finder.castView(view, R.id.txt_organization, "field 'txt_organization'");
    view.setOnClickListener(new TargetClickListener(this, target));
    // view_line is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
  }

  @Override public void unbind(T target) {
    target.txt_enroll = null;
    target.txt_organization = null;
    target.view_line = null;
  }

  /**
   * Sends the debounced click of txt_enroll or txt_organization to the view's onClick.
   */
  static class TargetClickListener extends DebouncingOnClickListener {
    TargetClickListener(SecondScreenView$$ViewBinder binder, SecondScreenView target) {
      this.binder = binder;
      this.target = target;
    }

    /**
     * DebouncingOnClickListener calls this only for clicks it lets through, so rapid repeat taps
     * do not reach onClick twice.
     */
    public void doClick(View view) {
      this.target.onClick(view);
    }

    final SecondScreenView$$ViewBinder binder;
    final SecondScreenView target;
  }
}
