/*
 * Attaches the list, empty view, refresh header and floating button of FollowChannelActivity to
 * views found by numeric id. Each view is cast to its field's type, and a missing view fails with
 * the quoted field name. unbind sets all four fields back to null so the activity stops holding
 * them.
 */
package com.lantenix.activity.main;

import android.view.View;

import butterknife.ButterKnife;

public class FollowChannelActivity$$ViewBinder<T extends com.lantenix.activity.main.FollowChannelActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.listView = finder.castView((View) finder.findRequiredView(source, 2131624099, "field 'listView'"), 2131624099, "field 'listView'");
        target.view_empty = finder.castView((View) finder.findRequiredView(source, 2131624178, "field 'view_empty'"), 2131624178, "field 'view_empty'");
        target.refresh_header = finder.castView((View) finder.findRequiredView(source, 2131624215, "field 'refresh_header'"), 2131624215, "field 'refresh_header'");
        target.fab = finder.castView((View) finder.findRequiredView(source, 2131624201, "field 'fab'"), 2131624201, "field 'fab'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.view_empty = null;
        target.refresh_header = null;
        target.fab = null;
    }
}
