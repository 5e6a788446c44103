/*
 * Response handler for recommended pets: each of the two lists in data goes to addCategory with
 * its key, title and the pet id, then the shared adapter redraws once.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

/**
 * The recommended pets by breed ("pttype") and nearby ("dc"), each under its title; a reload for
 * a pet type replaces that category.
 */
public class PetListCallback implements JsonResponseListener {

	RecommendPetsActivity activity;
	String petId;

	public PetListCallback(RecommendPetsActivity activity, String petId) {
		this.activity = activity;
		this.petId = petId;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		JSONObject data = result.getJSONObject("data");
		// The lists go in as raw JSON text, breed first and nearby second, which sets their order.
		activity.addCategory(data.getString("pttype"), "pttype", petId, data.getString("pt_title"));
		activity.addCategory(data.getString("dc"), "dc", petId, data.getString("dc_title"));
		activity.adapter.notifyDataSetChanged();
	}
}
