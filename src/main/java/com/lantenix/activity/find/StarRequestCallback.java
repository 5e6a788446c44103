/*
 * Receives the photographer list request for CamerramanActivity and updates its stars list,
 * adapter and pull list. Page 1 replaces the list and later pages are added to it. On failure the
 * page counter steps back so the failed page is asked for again.
 */
package com.lantenix.activity.find;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.FindStarCamraEntity;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Shows a loaded page of photographers: the first page replaces the list, later pages are appended.
 */
class StarRequestCallback implements NetCallback {

	final CamerramanActivity activity;

	StarRequestCallback(CamerramanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		activity.starList.stopRefresh();
		activity.starList.stopLoadMore();
		List<FindStarCamraEntity> page = JSON.parseArray(json.getJSONObject("data").getString("list"),
				FindStarCamraEntity.class);
		// page was set by the caller before the request, so it tells whether this result is a
		// refresh or a load-more.
		if (activity.page == 1) {
			activity.stars.clear();
		}
		if (page != null) {
			activity.stars.addAll(page);
		}
		// Pages hold 20 photographers; a shorter one is the last.
		activity.starList.setPullLoadEnable(page != null && page.size() >= 20);
		// Notified after the load-more flag is set, so the list redraws with its final state.
		activity.starAdapter.notifyDataSetChanged();
	}

	@Override
	public void didFail(String url, String message) {
		activity.starList.stopRefresh();
		activity.starList.stopLoadMore();
		// Example: a load-more from 4 to 5 fails, page returns to 4, and the next pull asks for
		// page 5 again.
		if (activity.page > 1) {
			activity.page--;
		}
	}
}
