/*
 * Looks up each required view of ChannelHistoricalCampaignActivity in source, casts it to the
 * field's declared type and stores it on the target. unbind clears the same four fields, so the
 * activity no longer holds its view references.
 */
package com.lantenix.activity.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lantenix.view.lantenix.main.view.CommentSendView;
import com.lantenix.view.loadmore.PtrCustomFrameLayout;
import com.lantenix.view.widget.ExRecyclerView;

public class ChannelHistoricalCampaignActivity$$ViewBinder<T extends ChannelHistoricalCampaignActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624099, "field 'listView'");
    target.listView = finder.castView(view, 2131624099, "field 'listView'");
    view = finder.findRequiredView(source, 2131624098, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, 2131624098, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, 2131624100, "field 'view_comment_send'");
    target.view_comment_send = finder.castView(view, 2131624100, "field 'view_comment_send'");
    // layout_keybord is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, 2131624209, "field 'layout_keybord'");
    target.layout_keybord = view;
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.ptrFrameLayout = null;
    target.view_comment_send = null;
    target.layout_keybord = null;
  }
}
