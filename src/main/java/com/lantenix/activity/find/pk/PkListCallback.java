/*
 * Uses the screen's page counter, which SortItemClickListener also resets, to tell a reload from a
 * load-more. It lowers the counter again when a load-more fails.
 */
package com.lantenix.activity.find.pk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.pk.MyPkListEntity;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Shows a page of the poll's entries: the first page replaces the grid, later pages are appended.
 */
class PkListCallback implements NetCallback {

	final CurrentPollActivity activity;

	PkListCallback(CurrentPollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		// Ends the pull spinner before parsing, so it stops even when the page is empty.
		activity.refreshGrid.onRefreshComplete();
		List<MyPkListEntity> page = JSON.parseArray(json.getString("data"), MyPkListEntity.class);
		if (activity.page == 1) {
			activity.pkList.clear();
		}
		if (page != null) {
			activity.pkList.addAll(page);
		}
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void didFail(String url, String message) {
		activity.refreshGrid.onRefreshComplete();
		// Example: a failed page 2 sets page back to 1; a failed page 1 stays at 1.
		if (activity.page > 1) {
			activity.page--;
		}
	}
}
