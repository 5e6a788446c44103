/*
 * Rebuilds HealthManagerActivity's entities from data.qc and data.my. It always produces exactly
 * two rows in that order, then shows the footer.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.my.HealthManagerEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

import android.view.View;

/**
 * Shows the pet's two reminders, 驱虫 (qc) first and 免疫 (my) second, the order the menu's index
 * reads, then the footer with the bind button.
 */
public class HealthDataCallback implements JsonResponseListener {

	HealthManagerActivity activity;

	public HealthDataCallback(HealthManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		JSONObject data = result.getJSONObject("data");
		// The list is cleared first, so a reload replaces the pair of rows instead of adding
		// another pair.
		activity.entities.clear();
		String[] keys = { "qc", "my" };
		String[] names = { "驱虫", "免疫" };
		for (int i = 0; i < keys.length; i++) {
			// A missing data object or key still yields a row, holding only the name.
			JSONObject item = data == null ? null : data.getJSONObject(keys[i]);
			HealthManagerEntity entity = new HealthManagerEntity();
			entity.setName(names[i]);
			if (item != null) {
				entity.setLast_date(item.getString("last_date"));
				entity.setMessage(item.getString("message"));
			}
			activity.entities.add(entity);
		}
		activity.adapter.notifyDataSetChanged();
		// The footer is shown on every success, even when both reminders are blank.
		activity.footerView.setVisibility(View.VISIBLE);
	}
}
