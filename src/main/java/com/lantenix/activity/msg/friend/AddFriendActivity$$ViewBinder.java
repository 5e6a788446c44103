/*
 * Looks up one required view in the source and stores it in the target's add_friend_search_view
 * field; unbind sets that field back to null so the activity stops holding the view.
 */
package com.lantenix.activity.msg.friend;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624102, "field 'add_friend_search_view'");
    target.add_friend_search_view = finder.castView(view, 2131624102, "field 'add_friend_search_view'");
  }

  @Override public void unbind(T target) {
    target.add_friend_search_view = null;
  }
}
