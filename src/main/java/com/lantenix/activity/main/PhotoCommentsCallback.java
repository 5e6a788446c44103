/*
 * Response handler for the detail screen's comment pages; it shares pageIndex, pinlunList, the
 * adapter and pinlunListView with MainDetailActivity.
 */
package com.lantenix.activity.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.main.PinlunEntity;
import com.lantenix.net.JsonResponseListener;

import java.util.List;

/**
 * Shows a page of comments: the first page replaces the list, later (older) pages are appended.
 */
class PhotoCommentsCallback implements JsonResponseListener
{
	final MainDetailActivity activity;
	final String fy;

	PhotoCommentsCallback(MainDetailActivity mainDetailActivity, String fy)
	{
		activity = mainDetailActivity;
		this.fy = fy;
	}

	@Override
	public void didSuccess(String url, JSONObject json)
	{
		// The indicators stop before the data check, so even a response without data ends the
		// refresh or load-more.
		activity.pinlunListView.stopRefresh();
		activity.pinlunListView.stopLoadMore();
		JSONObject data = json.getJSONObject("data");
		if (data == null) {
			return;
		}
		// plnum is optional; when present it updates both the stored count and the shown number.
		if (data.containsKey("plnum")) {
			activity.commentCount = data.getInteger("plnum");
			activity.commentNumText.setText(String.valueOf(activity.commentCount));
		}
		List<PinlunEntity> page = JSON.parseArray(data.getString("list"), PinlunEntity.class);
		if (activity.pageIndex == 1) {
			activity.pinlunList.clear();
		}
		if (page != null) {
			activity.pinlunList.addAll(page);
		}
		activity.commentAdapter.notifyDataSetChanged();
	}

	@Override
	public void didFail(String url, String message)
	{
		activity.pinlunListView.stopRefresh();
		activity.pinlunListView.stopLoadMore();
		if (activity.pageIndex > 1) {
			// Step back after a failed later page so the next load-more asks for it again; e.g.
			// page 3 fails and pageIndex returns to 2.
			activity.pageIndex--;
		}
	}

}
