/*
 * Response handler for the item picker: it replaces allEntities with the chosen breed's list, runs
 * markPreselected, then redraws the picker, and it does nothing on failure.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.my.AbstractEntity;
import com.lantenix.net.JsonResponseListener;

import java.util.List;

/**
 * Shows the items of one kind (stype) for the pet's breed: data holds a list per breed id, and
 * petType picks one. The items already chosen on the pet page are marked.
 */
public class LoadItemsCallback implements JsonResponseListener {

	PopActivity activity;
	String stype;
	String petType;

	public LoadItemsCallback(PopActivity activity, String stype, String petType) {
		this.activity = activity;
		this.stype = stype;
		this.petType = petType;
	}

	@Override
	public void didFail(String status, String info) {
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		// If data has no entry for petType, nothing is parsed and the list stays empty after the
		// clear below.
		List<AbstractEntity> list = JSON.parseArray(result.getJSONObject("data").getString(petType), AbstractEntity.class);
		activity.allEntities.clear();
		if (list != null) {
			activity.allEntities.addAll(list);
		}
		// Runs after the refill so it sees the new entities, and before the notify so the redraw
		// shows its marks.
		activity.markPreselected();
		activity.popAdapter.notifyDataSetChanged();
	}
}
