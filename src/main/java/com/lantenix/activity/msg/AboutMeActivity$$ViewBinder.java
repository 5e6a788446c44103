/*
 * Copies the three views that AboutMeActivity marks with @Bind out of the inflated layout into its
 * fields. The lookups are required ones, so a layout lacking any of these ids fails during bind.
 * unbind drops the same references again.
 */
package com.lantenix.activity.msg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.R;
import com.lantenix.view.lantenix.main.view.CommentSendView;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

public class AboutMeActivity$$ViewBinder<T extends AboutMeActivity> implements ViewBinder<T> {
  /**
   * source is the root the Finder searches; each view is found by id, then cast to the declared
   * type of the field it fills.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.ptrFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'"), R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    target.view_comment_send = finder.castView((View) finder.findRequiredView(source, R.id.view_comment_send, "field 'view_comment_send'"), R.id.view_comment_send, "field 'view_comment_send'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.ptrFrameLayout = null;
    target.view_comment_send = null;
  }
}
