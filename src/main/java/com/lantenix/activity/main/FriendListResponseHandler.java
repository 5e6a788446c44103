/*
 * Response handler for MoreFriendListActivity's paged friend list; it shares page, friends, the
 * adapter and its selectedMap with that screen.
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
 * are appended.
 */
class FriendListResponseHandler implements JsonResponseListener
{
	final MoreFriendListActivity activity;

	FriendListResponseHandler(MoreFriendListActivity moreFriendListActivity)
	{
		activity = moreFriendListActivity;
	}

	@Override
	public void didSuccess(String url, JSONObject json)
	{
		activity.stopRefresh();
		List<FriendsEntity> friends = JSON.parseArray(json.getJSONObject("data").getString("list"), FriendsEntity.class);
		if (activity.page == 1) {
			activity.friends.clear();
			// A fresh first page also drops every earlier selection.
			activity.adapter.selectedMap.clear();
		}
		if (friends != null && !friends.isEmpty()) {
			activity.friends.addAll(friends);
			// page rises only after a non-empty page, so an empty or failed load retries the same
			// page; e.g. after page 1 brings 20 friends, page becomes 2.
			activity.page++;
		}
		activity.adapter.notifyDataSetChanged();
		// An empty merged list hands over to onDataLoaded; otherwise the empty view is hidden.
		if (activity.friends.isEmpty()) {
			activity.onDataLoaded();
		} else {
			activity.emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void didFail(String url, String message)
	{
		activity.stopRefresh();
		if (activity.friends.isEmpty()) {
			activity.onDataRefresh();
		}
	}

}
