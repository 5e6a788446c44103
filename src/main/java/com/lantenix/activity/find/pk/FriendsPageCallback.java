/*
 * Uses the screen's pageIndex to tell the first page from later ones. On failure it sets the index
 * back, so the next load-more asks for the same page again.
 */
package com.lantenix.activity.find.pk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.pk.QingqiFriendsEntity;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Shows a page of supporting friends: the first page replaces the grid, later pages are appended.
 */
class FriendsPageCallback implements NetCallback {

    final SupportItPetActivity activity;

    FriendsPageCallback(SupportItPetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didSuccess(String url, JSONObject json) {
        // Ends the pull spinner first, before any parsing, so it stops even when the page is
        // empty.
        activity.gridRefresh.onRefreshComplete();
        List<QingqiFriendsEntity> page = JSON.parseArray(json.getString("data"), QingqiFriendsEntity.class);
        if (activity.pageIndex == 1) {
            activity.friends.clear();
        }
        if (page != null) {
            activity.friends.addAll(page);
        }
        activity.friendsAdapter.notifyDataSetChanged();
    }

    @Override
    public void didFail(String url, String message) {
        activity.gridRefresh.onRefreshComplete();
        // Example: a failed load of page 3 sets pageIndex back to 2, and the next load-more asks
        // for page 3 again. Page 1 is never lowered to 0.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
    }
}
