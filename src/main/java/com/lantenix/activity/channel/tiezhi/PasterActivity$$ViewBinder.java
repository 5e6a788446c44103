/*
 * Connects PasterActivity's pager, tab indicator and content fields to its views. bind looks each
 * id up in source as a required view and casts it to the field's type. unbind sets the same three
 * fields back to null so the activity stops holding its views.
 */
package com.lantenix.activity.channel.tiezhi;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.viewpagerindicator.TabPageIndicator;

public class PasterActivity$$ViewBinder<T extends PasterActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, so a lookup or cast that fails can say which binding was
    // missing.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.indicator = null;
    target.content = null;
  }
}
