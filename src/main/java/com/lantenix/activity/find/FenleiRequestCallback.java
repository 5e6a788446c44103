/*
 * Receives the category post list request for FenleiDetailActivity and updates its entities,
 * adapter, list helper and pull list. pageIndex is set by FenleiRefreshListener before loadData
 * and is read here to decide between replacing the list and adding to it. On failure pageIndex
 * steps back so the failed page is asked for again.
 */
package com.lantenix.activity.find;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.MainEntity;
import com.lantenix.net.NetCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a loaded page of posts of the category: the first page replaces the list, later pages are appended.
 */
class FenleiRequestCallback implements NetCallback {

	final FenleiDetailActivity activity;

	FenleiRequestCallback(FenleiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// The data.list value is read as a string and then parsed; when parseArray yields null,
		// nothing is added and load-more is turned off.
		List<MainEntity> page = JSON.parseArray(json.getJSONObject("data").getString("list"), MainEntity.class);
		// Example: a pull to refresh sets pageIndex to 1, so the list is emptied before page 1's
		// rows go in.
		if (activity.pageIndex == 1) {
			activity.entities.clear();
		}
		if (page != null) {
			// Only the new page passes through buildDisplayList; rows already shown are not
			// rebuilt.
			activity.entities.addAll(activity.buildDisplayList(new ArrayList<MainEntity>(page)));
		}
		// A page shorter than the page size is the last one.
		activity.listView.setPullLoadEnable(page != null && page.size() >= activity.pageSize);
		activity.adapter.notifyDataSetChanged();
		activity.listHelper.refresh();
	}

	@Override
	public void didFail(String url, String message) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// Example: a load-more from 3 to 4 fails, pageIndex drops back to 3, and the next
		// load-more asks for page 4 again.
		if (activity.pageIndex > 1) {
			activity.pageIndex--;
		}
	}
}
