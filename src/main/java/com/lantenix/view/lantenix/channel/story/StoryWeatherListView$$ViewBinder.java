/*
 * Looks up the views with ids list and layout in the source and casts them into the target's list
 * and layout fields through ButterKnife. If an id is missing, findRequiredView fails instead of
 * leaving a field null. unbind resets both fields to null.
 */
package com.lantenix.view.lantenix.channel.story;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;

public class StoryWeatherListView$$ViewBinder<T extends com.lantenix.view.lantenix.channel.story.StoryWeatherListView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.layout = null;
  }
}
