/*
 * Response handler for FriendListActivity's paged friends; it fills allFriends, the unfiltered
 * source, and lets filterFriends rebuild what is shown.
 */
package com.lantenix.activity.main;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.main.FriendsEntity;
import com.lantenix.net.JsonResponseListener;

import java.util.List;

/**
 * Fills the friend list with a loaded page: the first page replaces the friends, later pages
 * are appended, and the shown list follows the search text.
 */
class FriendsCallBack implements JsonResponseListener
{
	final FriendListActivity activity;

	FriendsCallBack(FriendListActivity friendListActivity)
	{
		activity = friendListActivity;
	}

	@Override
	public void didSuccess(String url, JSONObject json)
	{
		activity.finishRefresh();
		List<FriendsEntity> friends = JSON.parseArray(json.getJSONObject("data").getString("list"), FriendsEntity.class);
		if (activity.page == 1) {
			activity.allFriends.clear();
		}
		if (friends != null && !friends.isEmpty()) {
			activity.allFriends.addAll(friends);
			// page rises only after a non-empty page, so an empty or failed load retries the same
			// page; e.g. page 2 bringing 15 friends moves it to 3.
			activity.page++;
		}
		// Reapplying the current search text rebuilds the shown list from the updated allFriends.
		activity.filterFriends(activity.searchEdit.getText().toString());
		// The check uses allFriends, so a search that matches nothing still hides the empty view.
		if (activity.allFriends.isEmpty()) {
			activity.onDataLoaded();
		} else {
			activity.emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void didFail(String url, String message)
	{
		activity.finishRefresh();
		if (activity.allFriends.isEmpty()) {
			activity.onDataRefresh();
		}
	}

}
