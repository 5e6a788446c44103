/*
 * Copies the six view references of StoryAddItemActivity from the given source and sets them back
 * to null on unbind. The activity must call bind before it uses any of those fields, because the
 * fields are empty until then.
 */
package com.lantenix.activity.channel.story;

import android.view.View;

import butterknife.ButterKnife;

import com.lantenix.R;

public class StoryAddItemActivity$$ViewBinder<T extends StoryAddItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats the id as mandatory, and the quoted field name is the label
    // ButterKnife uses if the view is missing; the same pattern repeats for each field below.
    view = finder.findRequiredView(source, R.id.story_theme, "field 'story_theme'");
    // castView converts the found View to the declared type of the target field, so a layout
    // element of the wrong class fails here instead of later.
    target.story_theme = finder.castView(view, R.id.story_theme, "field 'story_theme'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottom_bar'");
    target.bottom_bar = finder.castView(view, R.id.bottom_bar, "field 'bottom_bar'");
    view = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
    target.fragment = finder.castView(view, R.id.fragment, "field 'fragment'");
    view = finder.findRequiredView(source, R.id.ecyclingbox, "field 'ecyclingbox'");
    target.ecyclingbox = finder.castView(view, R.id.ecyclingbox, "field 'ecyclingbox'");
    view = finder.findRequiredView(source, R.id.numtext, "field 'numtext'");
    target.numtext = finder.castView(view, R.id.numtext, "field 'numtext'");
  }

  /**
   * Nulling every bound field lets the views be released while the target object lives on.
   */
  @Override public void unbind(T target) {
    target.story_theme = null;
    target.list = null;
    target.bottom_bar = null;
    target.fragment = null;
    target.ecyclingbox = null;
    target.numtext = null;
  }
}
