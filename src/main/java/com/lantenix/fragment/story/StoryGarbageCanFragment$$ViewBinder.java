/*
 * Binds the garbage-can fragment's container layout, its clear-all button and its count label, and
 * nulls them on unbind.
 */
package com.lantenix.fragment.story;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.widget.TextView;

public class StoryGarbageCanFragment$$ViewBinder<T extends com.lantenix.fragment.story.StoryGarbageCanFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Each field is required, so a missing view makes binding fail rather than leaving the field
    // null.
    target.garbage_layout = finder.castView(finder.findRequiredView(source, 2131624913, "field 'garbage_layout'"), 2131624913, "field 'garbage_layout'");
    target.all_clear = finder.castView(finder.findRequiredView(source, 2131624914, "field 'all_clear'"), 2131624914, "field 'all_clear'");
    target.num = finder.castView(finder.findRequiredView(source, 2131624576, "field 'num'"), 2131624576, "field 'num'");
  }

  @Override public void unbind(T target) {
    target.garbage_layout = null;
    target.all_clear = null;
    target.num = null;
  }
}
