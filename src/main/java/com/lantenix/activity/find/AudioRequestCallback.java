/*
 * Receives the voice post list request for AudioActivity and updates its entities, adapter, list
 * helper and pull list. On success the data.list array is parsed, shaped by buildDisplayList and
 * added to the list. Page 1 clears the list first. On failure the page counter steps back so that
 * the next load-more asks for the same page again.
 */
package com.lantenix.activity.find;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.MainEntity;
import com.lantenix.net.NetCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a loaded page of voice posts: the first page replaces the list, later pages are appended.
 */
class AudioRequestCallback implements NetCallback {

	final AudioActivity activity;

	AudioRequestCallback(AudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		// Both spinners are stopped because either gesture may have started this request.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		List<MainEntity> page = JSON.parseArray(json.getJSONObject("data").getString("list"), MainEntity.class);
		if (activity.page == 1) {
			activity.entities.clear();
		}
		if (page != null) {
			// The new page is copied into its own ArrayList before buildDisplayList; earlier rows
			// do not pass through it again.
			activity.entities.addAll(activity.buildDisplayList(new ArrayList<MainEntity>(page)));
		}
		// Pages hold 20 posts; a shorter one is the last.
		activity.listView.setPullLoadEnable(page != null && page.size() >= 20);
		activity.adapter.notifyDataSetChanged();
		// Runs after the adapter is notified, so the helper sees the updated list.
		activity.listHelper.refresh();
	}

	@Override
	public void didFail(String url, String message) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// Example: load-more raised page from 2 to 3; a failure returns it to 2, so the next pull
		// asks for page 3 again. Page 1 is never lowered.
		if (activity.page > 1) {
			activity.page--;
		}
	}
}
