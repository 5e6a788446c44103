/*
 * Parses "data" into MyPkInfo and fills the screen's pkList, applyStatus, pkType and info text. It
 * then chooses between the sign-up area and the vote line.
 */
package com.lantenix.activity.find.pk;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.pk.MyPkInfo;
import com.lantenix.model.find.pk.MyPkListEntity;
import com.lantenix.net.NetCallback;

/**
 * Shows the user's PK entries. Without an entry the sign-up area is shown; with one, its votes
 * ("vote_title" followed by the count) and the canvassing button, which shares the "sms" text
 * while canvassing is open ("is_lapiao" = "1").
 */
class MyPkListCallback implements NetCallback {

	final MyPkActivity activity;

	MyPkListCallback(MyPkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		MyPkInfo info = JSON.parseObject(json.getString("data"), MyPkInfo.class);
		// A null parse leaves the list and all views unchanged.
		if (info == null) {
			return;
		}
		// Cleared before adding so a reload never repeats entries. A missing list leaves it empty,
		// and the sign-up area below is shown.
		activity.pkList.clear();
		if (info.getList() != null) {
			activity.pkList.addAll(info.getList());
		}
		activity.adapter.notifyDataSetChanged();
		activity.applyStatus = info.getIs_lapiao();
		activity.pkType = info.getSms();
		activity.infoText.setText(info.getContent());
		if (activity.pkList.isEmpty()) {
			activity.signUpLayout.setVisibility(View.VISIBLE);
			activity.goLapiaoButton.setVisibility(View.GONE);
		} else {
			activity.signUpLayout.setVisibility(View.GONE);
			activity.goLapiaoButton.setVisibility("1".equals(info.getIs_lapiao()) ? View.VISIBLE : View.GONE);
			MyPkListEntity first = activity.pkList.get(0);
			// Only the first entry feeds the vote line. Example: vote_title "Votes " with 12 votes
			// gives "Votes 12"; a null title gives "12" rather than "null12".
			String title = info.getVote_title() == null ? "" : info.getVote_title();
			activity.setVoteText(title + first.getVotes(), title, first.getRank());
		}
	}

	@Override
	public void didFail(String url, String message) {
	}
}
