/*
 * Response handler for the friends' posts list; it shares pageIndex, the dongtais list, the
 * adapter and the pull list view with FriendDongtaiActivity.
 */
package com.lantenix.activity.main;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.main.FriendDongtai;
import com.lantenix.net.JsonResponseListener;

import java.util.List;

/**
 * Shows a loaded page of the friends' posts: the first page replaces the list, later pages are
 * appended.
 */
class DongtaiCallBack implements JsonResponseListener
{
	final FriendDongtaiActivity activity;

	DongtaiCallBack(FriendDongtaiActivity friendDongtaiActivity)
	{
		activity = friendDongtaiActivity;
	}

	@Override
	public void didSuccess(String url, JSONObject json)
	{
		// Both indicators stop first, so neither the refresh nor the load-more spinner stays up
		// after this response.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		List<FriendDongtai> page = JSON.parseArray(json.getJSONObject("data").getString("list"), FriendDongtai.class);
		// The pull listener sets pageIndex before each request, so 1 here means a fresh load that
		// replaces the list.
		if (activity.pageIndex == 1) {
			activity.dongtais.clear();
		}
		if (page != null) {
			activity.dongtais.addAll(page);
		}
		activity.dongtaiAdapter.notifyDataSetChanged();
		// The check runs on the merged list, so an empty later page still leaves earlier posts
		// shown.
		if (activity.dongtais.isEmpty()) {
			activity.onDataLoaded();
		} else {
			activity.emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void didFail(String url, String message)
	{
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		if (activity.dongtais.isEmpty()) {
			activity.onDataRefresh();
		}
		if (activity.pageIndex > 1) {
			// Undo the increment made for the failed page so the next pull asks for it again; e.g.
			// page 3 fails, pageIndex goes back to 2, and the next load-more requests 3.
			activity.pageIndex--;
		}
	}

}
