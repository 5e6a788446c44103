/*
 * Looks up the three required views of a SearchFriendActivity layout by id, casts each into the
 * matching target field, and sets those fields back to null on unbind. ButterKnife's
 * findRequiredView throws if an id is missing, so the layout must contain all three.
 */
package com.lantenix.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.widget.EditText;
import com.lantenix.view.widget.ExRecyclerView;
import com.lantenix.view.widget.TextView;

public class SearchFriendActivity$$ViewBinder<T extends com.lantenix.activity.SearchFriendActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edt_search'");
    target.edt_search = finder.castView(view, R.id.edt_search, "field 'edt_search'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txt_search'");
    target.txt_search = finder.castView(view, R.id.txt_search, "field 'txt_search'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Clearing the fields drops the activity's references to its views once unbinding happens.
   */
  @Override public void unbind(T target) {
    target.edt_search = null;
    target.txt_search = null;
    target.listView = null;
  }
}
