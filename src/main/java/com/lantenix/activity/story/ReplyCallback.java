/*
 * Handles a comment page response for the comment screen. Both the refresh spinner and the
 * load-more spinner are stopped first, on success and on failure. The total updates when plnum is
 * sent, the page is merged into activity.comments, and the adapter is notified last.
 */
package com.lantenix.activity.story;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.main.PinlunEntity;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * A page of a story's comments: a reload replaces the list, a further page is appended. Opened for
 * one comment (pcid, e.g. from a notice), that comment is shown in the quick comment bar.
 */
public class ReplyCallback implements NetCallback {
	StoryPinlunActivity activity;
	String pcid;

	public ReplyCallback(StoryPinlunActivity activity, String pcid) {
		this.activity = activity;
		this.pcid = pcid;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		JSONObject data = json.getJSONObject("data");
		// A response without data leaves the list and the count as they were and skips notifying
		// the adapter.
		if (data == null) {
			return;
		}
		if (data.containsKey("plnum")) {
			activity.commentCount = data.getInteger("plnum");
			activity.commentCountView.setText(String.valueOf(activity.commentCount));
		}
		List<PinlunEntity> page = JSON.parseArray(data.getString("list"), PinlunEntity.class);
		// A missing list leaves the comments untouched; only the count may have changed.
		if (page != null) {
			// A page holding the comment now on top is a reload from the newest; it replaces the list.
			String top = activity.comments.isEmpty() ? null : activity.comments.get(0).getPcid();
			// For example, the list holds c9,c8,c7 and a refresh returns c10,c9,c8: c9 matches,
			// the list is cleared, and the new page becomes the whole list. A next page c6,c5
			// shares no id and is appended.
			for (PinlunEntity comment : page) {
				if (top != null && top.equals(comment.getPcid())) {
					activity.comments.clear();
					break;
				}
			}
			activity.comments.addAll(page);
			for (PinlunEntity comment : page) {
				// Every match is taken, so if the page repeats the pcid, the last copy ends up in
				// the bar.
				if (pcid != null && pcid.equals(comment.getPcid())) {
					activity.currentComment = comment;
					activity.bindQuickComment();
				}
			}
		}
		activity.commentAdapter.notifyDataSetChanged();
	}

	@Override
	public void didFail(String url, String message) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}
}
