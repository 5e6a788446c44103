package com.lantenix.view.lantenix.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends the debounced click for txt_organization to the view's onClick.
 */
class SecondScreenView$$ViewBinder$2 extends DebouncingOnClickListener {
  SecondScreenView$$ViewBinder$2(SecondScreenView$$ViewBinder binder, SecondScreenView target) {
    this.binder = binder;
    this.target = target;
  }

  public void doClick(View view) {
    this.target.onClick(view);
  }

  final SecondScreenView$$ViewBinder binder;
  final SecondScreenView target;
}
