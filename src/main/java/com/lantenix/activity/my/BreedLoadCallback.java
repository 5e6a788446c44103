/*
 * Fills BreedActivity's breeds and letters lists from data.list and refreshes breedAdapter.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.my.BreedEntity;
import com.lantenix.net.JsonResponseListener;

import java.util.List;

/**
 * Shows the breeds the server sends, in its order (by key), and keeps one key per row for the
 * letter headers and the letter bar.
 */
public class BreedLoadCallback implements JsonResponseListener {

	BreedActivity activity;

	public BreedLoadCallback(BreedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		List<BreedEntity> list = JSON.parseArray(result.getJSONObject("data").getString("list"), BreedEntity.class);
		// Both lists are cleared together and filled in the same loop, so letters.get(i) is always
		// the ptkey of breeds.get(i).
		activity.breeds.clear();
		activity.letters.clear();
		// A null list leaves both lists empty, and the adapter still refreshes.
		if (list != null) {
			for (BreedEntity breed : list) {
				activity.breeds.add(breed);
				activity.letters.add(breed.getPtkey());
			}
		}
		activity.breedAdapter.notifyDataSetChanged();
	}
}
