/*
 * Wires the five view fields of UserListItemOneView to views found in a source, and nulls them all
 * again in unbind. Four lookups are cast to the field's declared type, while layout_parent is kept
 * as a plain View to match its declaration.
 */
package com.lantenix.view.lantenix.user.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserListItemOneView$$ViewBinder<T extends UserListItemOneView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so a source missing any of these views fails at
    // bind time with the field named in the message.
    view = finder.findRequiredView(source, 2131624634, "field 'content_name_text'");
    target.content_name_text = finder.castView(view, 2131624634, "field 'content_name_text'");
    view = finder.findRequiredView(source, 2131625106, "field 'content_title_num_text'");
    target.content_title_num_text = finder.castView(view, 2131625106, "field 'content_title_num_text'");
    view = finder.findRequiredView(source, 2131625107, "field 'content_icon'");
    target.content_icon = finder.castView(view, 2131625107, "field 'content_icon'");
    view = finder.findRequiredView(source, 2131625108, "field 'content_title_text'");
    target.content_title_text = finder.castView(view, 2131625108, "field 'content_title_text'");
    view = finder.findRequiredView(source, 2131624220, "field 'layout_parent'");
    target.layout_parent = view;
  }

  @Override public void unbind(T target) {
    target.content_name_text = null;
    target.content_title_num_text = null;
    target.content_icon = null;
    target.content_title_text = null;
    target.layout_parent = null;
  }
}
