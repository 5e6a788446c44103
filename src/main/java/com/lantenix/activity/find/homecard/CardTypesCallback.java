/*
 * Fills HomeCardGetActivity's card type list from the response's data array and refreshes the grid
 * adapter.
 */
package com.lantenix.activity.find.homecard;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.homecard.PetTypeEntity;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Fills the grid with the pet types a home card can be taken for, each with its colours.
 */
class CardTypesCallback implements NetCallback {

	final HomeCardGetActivity activity;

	CardTypesCallback(HomeCardGetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		List<PetTypeEntity> list = JSON.parseArray(json.getString("data"), PetTypeEntity.class);
		// Cleared before the null check, so a missing array leaves an empty grid.
		activity.cardTypes.clear();
		if (list != null) {
			activity.cardTypes.addAll(list);
		}
		activity.cardTypeAdapter.notifyDataSetChanged();
	}

	@Override
	public void didFail(String url, String message) {
	}
}
