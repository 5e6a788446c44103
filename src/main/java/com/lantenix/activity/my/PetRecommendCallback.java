/*
 * Response handler for the recommend screen: both lists in data are parsed and appended to
 * selectedPets, then a new PetSelectionAdapter over that list is set on the R.id.list view.
 */
package com.lantenix.activity.my;

import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.my.PetSelectionAdapter;
import com.lantenix.model.my.RecommendEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

import java.util.List;

/**
 * Lists the recommended pets, those by breed ("pttype") then those nearby ("dc"), all picked.
 */
public class PetRecommendCallback implements JsonResponseListener {

	RecommendPetActivity activity;

	public PetRecommendCallback(RecommendPetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		JSONObject data = result.getJSONObject("data");
		// The order of this array is the order of the rows; a missing key adds nothing.
		for (String key : new String[] { "pttype", "dc" }) {
			List<RecommendEntity> list = JSON.parseArray(data.getString(key), RecommendEntity.class);
			if (list != null) {
				activity.selectedPets.addAll(list);
			}
		}
		// The adapter is built only after both lists are in, and a fresh one on every success.
		activity.adapter = new PetSelectionAdapter(activity, activity.selectedPets);
		((ListView) activity.findViewById(R.id.list)).setAdapter(activity.adapter);
	}
}
