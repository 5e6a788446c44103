/*
 * Binds the required welcome_bg view into the WelcomeActivity target, casting it to the field's
 * type, and clears that reference on unbind.
 */
package com.lantenix.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class WelcomeActivity$$ViewBinder<T extends com.lantenix.activity.WelcomeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcome_bg, "field 'welcome_bg'");
    target.welcome_bg = finder.castView(view, R.id.welcome_bg, "field 'welcome_bg'");
  }

  @Override public void unbind(T target) {
    target.welcome_bg = null;
  }
}
