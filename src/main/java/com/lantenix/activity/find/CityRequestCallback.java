/*
 * Fills CamerCityActivity's city list from the response's data array. It marks as chosen the city
 * whose placeid equals the cityId extra the screen was started with.
 */
package com.lantenix.activity.find;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.CityEntity;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Fills the city list; the city the photographers' screen shows now starts chosen.
 */
class CityRequestCallback implements NetCallback {

	final CamerCityActivity activity;

	CityRequestCallback(CamerCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		List<CityEntity> list = JSON.parseArray(json.getString("data"), CityEntity.class);
		// Cleared before the null check, so a missing array leaves the list empty.
		activity.cities.clear();
		if (list != null) {
			String current = activity.getIntent().getStringExtra("cityId");
			for (CityEntity city : list) {
				// Every city's flag is set either way, so stale choices are reset; a null placeid
				// or a missing cityId extra leaves the city unchosen.
				city.setChoose(city.getPlaceid() != null && city.getPlaceid().equals(current));
			}
			activity.cities.addAll(list);
		}
		activity.cityAdapter.notifyDataSetChanged();
	}

	/**
	 * A failure leaves the list and adapter as they were.
	 */
	@Override
	public void didFail(String url, String message) {
	}
}
