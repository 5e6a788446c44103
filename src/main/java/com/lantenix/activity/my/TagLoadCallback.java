/*
 * Fills AddTagActivity's tag grid from the server's "data" array. The parsed tags are copied into
 * a new list, marked against the existing selection, then moved into the adapter's list.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.TagEntity;
import com.lantenix.net.JsonResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the tags of the chosen type, with the ones already chosen marked.
 */
public class TagLoadCallback implements JsonResponseListener {

	AddTagActivity activity;

	public TagLoadCallback(AddTagActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		List<TagEntity> list = JSON.parseArray(result.getString("data"), TagEntity.class);
		// Using a new list means a missing "data" array leaves an empty grid rather than a null
		// list.
		ArrayList<TagEntity> tags = new ArrayList<TagEntity>();
		if (list != null) {
			tags.addAll(list);
		}
		activity.markSelectedTags(tags);
		activity.tags.clear();
		activity.tags.addAll(tags);
		activity.adapter.notifyDataSetChanged();
	}
}
