/*
 * Replaces HomeCardManager's card list with the response's data array. After a success, an empty
 * list hands over to onDataRefresh and a filled one hides the empty view. A failure calls
 * onDataLoaded only while no cards are shown.
 */
package com.lantenix.activity.find.homecard;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.homecard.MyHomeCard;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Shows the user's home cards, or the empty view when there are none.
 */
class MyCardsCallback implements NetCallback {

	final HomeCardManager activity;

	MyCardsCallback(HomeCardManager activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		List<MyHomeCard> list = JSON.parseArray(json.getString("data"), MyHomeCard.class);
		// The list is always replaced, never extended, since this screen has no paging.
		activity.cards.clear();
		if (list != null) {
			activity.cards.addAll(list);
		}
		activity.cardAdapter.notifyDataSetChanged();
		if (activity.cards.isEmpty()) {
			activity.onDataRefresh();
		} else {
			activity.emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void didFail(String url, String message) {
		// Cards already on screen stay there after a failed reload.
		if (activity.cards.isEmpty()) {
			activity.onDataLoaded();
		}
	}
}
