/*
 * Replaces AddTagTypeActivity's list of tag types with the parsed "data" array. A missing array
 * empties the list, and a failed request changes nothing.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.TagEntity;
import com.lantenix.net.JsonResponseListener;

import java.util.List;

/**
 * Shows the tag types the server sends.
 */
public class TagTypeLoadCallback implements JsonResponseListener {

	AddTagTypeActivity activity;

	public TagTypeLoadCallback(AddTagTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		List<TagEntity> list = JSON.parseArray(result.getString("data"), TagEntity.class);
		// Clearing first keeps a reload from showing the types twice.
		activity.tags.clear();
		if (list != null) {
			activity.tags.addAll(list);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
