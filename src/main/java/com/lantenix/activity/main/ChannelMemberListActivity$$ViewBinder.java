/*
 * Connects ChannelMemberListActivity to its layout: bind finds the search field, search button and
 * list by id in the source, casts each to its field's type and stores it on the target, and unbind
 * nulls the same three fields. findRequiredView throws when an id is missing, naming the quoted
 * field.
 */
package com.lantenix.activity.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;

public class ChannelMemberListActivity$$ViewBinder<T extends com.lantenix.activity.main.ChannelMemberListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.search_view = finder.castView(view, R.id.search_view, "field 'search_view'");
    view = finder.findRequiredView(source, R.id.search_btn, "field 'search_btn'");
    target.search_btn = finder.castView(view, R.id.search_btn, "field 'search_btn'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.search_view = null;
    target.search_btn = null;
    target.listView = null;
  }
}
