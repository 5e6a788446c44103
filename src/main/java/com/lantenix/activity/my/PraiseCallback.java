/*
 * Like request handler bound to one collection row: both outcomes go through result, which wraps
 * the position and a flag in a PriseEntity for handleResult.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.PriseEntity;
import com.lantenix.net.JsonResponseListener;

/**
 * Hands the like's outcome ("1" done, "0" failed) for the row at position to the collection
 * screen, then shows the row again.
 */
public class PraiseCallback implements JsonResponseListener {

	CollectionActivity activity;
	int position;

	public PraiseCallback(CollectionActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void didFail(String status, String info) {
		result("0");
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		result("1");
	}

	private void result(String sucOrFail) {
		PriseEntity entity = new PriseEntity();
		entity.position = position;
		entity.sucOrFail = sucOrFail;
		activity.handleResult(entity);
		// Redrawn after handleResult so the row shows the state it set.
		activity.adapter.notifyDataSetChanged();
	}
}
