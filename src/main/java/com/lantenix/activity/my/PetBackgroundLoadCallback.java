/*
 * Response handler for the background picker. Both lists are cleared, every item of every group
 * becomes a BackgroundEntity sorted by its group's ctype, then the count labels and both grid
 * adapters are refreshed.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.my.BackgroundEntity;
import com.lantenix.net.JsonResponseListener;

/**
 * Fills both grids: data is a list of groups, each with its ctype ("101" default, "102"
 * templates), ctypename and list of backgrounds.
 */
public class PetBackgroundLoadCallback implements JsonResponseListener {

	PetHomeBackGroundSiteActivity activity;

	public PetBackgroundLoadCallback(PetHomeBackGroundSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		JSONArray groups = result.getJSONArray("data");
		activity.defaultList.clear();
		activity.templateList.clear();
		// A group with any other ctype is parsed but kept in neither list.
		for (int i = 0; i < groups.size(); i++) {
			JSONObject group = groups.getJSONObject(i);
			String ctype = group.getString("ctype");
			JSONArray list = group.getJSONArray("list");
			for (int j = 0; j < list.size(); j++) {
				try {
					// Each item is written out and read back as an org.json object because this
					// constructor takes that type; the group's ctype and name go onto every item.
					BackgroundEntity background = new BackgroundEntity(new org.json.JSONObject(list.getJSONObject(j).toJSONString()), ctype, group.getString("ctypename"));
					if ("101".equals(ctype)) {
						activity.defaultList.add(background);
					} else if ("102".equals(ctype)) {
						activity.templateList.add(background);
					}
				} catch (org.json.JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// Counts read e.g. "(3)" after three default items.
		activity.defaultNum.setText("(" + activity.defaultList.size() + ")");
		activity.templateNum.setText("(" + activity.templateList.size() + ")");
		activity.defaultAdapter.notifyDataSetChanged();
		activity.templateAdapter.notifyDataSetChanged();
	}
}
