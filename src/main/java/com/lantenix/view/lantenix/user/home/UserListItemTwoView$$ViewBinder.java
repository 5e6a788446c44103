/*
 * Wires the eight view fields of UserListItemTwoView to views found in a source, and clears them
 * in unbind. bind handles a shared heading and count text, then an icon, a title and a clickable
 * container for each of two entries. The two containers are stored as plain Views; the rest are
 * cast to their field types.
 */
package com.lantenix.view.lantenix.user.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserListItemTwoView$$ViewBinder<T extends UserListItemTwoView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every lookup uses findRequiredView, so a layout lacking any of these views fails at bind
    // time with the field named in the message, rather than leaving a field null.
    view = finder.findRequiredView(source, 2131624634, "field 'content_name_text'");
    target.content_name_text = finder.castView(view, 2131624634, "field 'content_name_text'");
    view = finder.findRequiredView(source, 2131625106, "field 'content_title_num_text'");
    target.content_title_num_text = finder.castView(view, 2131625106, "field 'content_title_num_text'");
    view = finder.findRequiredView(source, 2131625112, "field 'content_icon1'");
    target.content_icon1 = finder.castView(view, 2131625112, "field 'content_icon1'");
    view = finder.findRequiredView(source, 2131625113, "field 'content_title_text1'");
    target.content_title_text1 = finder.castView(view, 2131625113, "field 'content_title_text1'");
    view = finder.findRequiredView(source, 2131625115, "field 'content_icon2'");
    target.content_icon2 = finder.castView(view, 2131625115, "field 'content_icon2'");
    view = finder.findRequiredView(source, 2131625116, "field 'content_title_text2'");
    target.content_title_text2 = finder.castView(view, 2131625116, "field 'content_title_text2'");
    view = finder.findRequiredView(source, 2131625111, "field 'layout_parent1'");
    target.layout_parent1 = view;
    view = finder.findRequiredView(source, 2131625114, "field 'layout_parent2'");
    target.layout_parent2 = view;
  }

  /**
   * Each field set in bind is nulled here, so the target stops holding the views.
   */
  @Override public void unbind(T target) {
    target.content_name_text = null;
    target.content_title_num_text = null;
    target.content_icon1 = null;
    target.content_title_text1 = null;
    target.content_icon2 = null;
    target.content_title_text2 = null;
    target.layout_parent1 = null;
    target.layout_parent2 = null;
  }
}
