/*
 * Response handler for PetFriendsListActivity's partner list; it shares page, friends, the adapter
 * and the pull list view friendList with that screen.
 */
package com.lantenix.activity.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.main.CommendFrinedEntity;
import com.lantenix.net.JsonResponseListener;

import java.util.List;

/**
 * Shows a loaded page of partners: the first page replaces the list, later pages are appended.
 */
class PartnerListResponseHandler implements JsonResponseListener
{
	final PetFriendsListActivity activity;

	PartnerListResponseHandler(PetFriendsListActivity petFriendsListActivity)
	{
		activity = petFriendsListActivity;
	}

	@Override
	public void didSuccess(String url, JSONObject json)
	{
		// Both indicators stop on every outcome, so neither the refresh nor the load-more spinner
		// stays up.
		activity.friendList.stopRefresh();
		activity.friendList.stopLoadMore();
		List<CommendFrinedEntity> partners = JSON.parseArray(json.getJSONObject("data").getString("list"), CommendFrinedEntity.class);
		if (activity.page == 1) {
			activity.friends.clear();
		}
		if (partners != null) {
			activity.friends.addAll(partners);
		}
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void didFail(String url, String message)
	{
		activity.friendList.stopRefresh();
		activity.friendList.stopLoadMore();
		if (activity.page > 1) {
			// Step back after a failed later page so the next load-more asks for the same one;
			// page 1 is never lowered.
			activity.page--;
		}
	}

}
