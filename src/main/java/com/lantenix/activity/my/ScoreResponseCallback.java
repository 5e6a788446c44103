/*
 * Handles the server reply for one page of scores requested by MyScoreActivity, writing straight
 * into that activity's list, adapter and views. It relies on pageNum still naming the page that
 * was asked for.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.my.MyScore;
import com.lantenix.net.JsonResponseListener;

import java.util.List;

/**
 * Fills the score list with one page: page 1 replaces the list, later pages append. A short page
 * ends load-more; an empty first page shows the empty view, a failure the retry view.
 */
public class ScoreResponseCallback implements JsonResponseListener {

	MyScoreActivity activity;

	public ScoreResponseCallback(MyScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		// Both spinners stop on either path, because one reply may answer a refresh or a
		// load-more.
		activity.scoreListView.stopRefresh();
		activity.scoreListView.stopLoadMore();
		activity.onDataRefresh();
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		activity.scoreListView.stopRefresh();
		activity.scoreListView.stopLoadMore();
		JSONObject data = result.getJSONObject("data");
		activity.descText.setText(data.getString("des"));
		List<MyScore> list = JSON.parseArray(data.getString("list"), MyScore.class);
		if (activity.pageNum == 1) {
			// Clearing before adding is what makes a refresh replace the old rows instead of
			// repeating them.
			activity.scoreList.clear();
		}
		if (list != null) {
			activity.scoreList.addAll(list);
		}
		activity.scoreAdapter.notifyDataSetChanged();
		// With pageSize 10, a page of 7 rows or a missing list means there is no later page, so
		// pulling up is switched off.
		if (list == null || list.size() < activity.pageSize) {
			activity.scoreListView.setPullLoadEnable(false);
		}
		// This is checked after the merge, so an empty later page keeps the earlier rows and the
		// empty view stays hidden.
		if (activity.scoreList.isEmpty()) {
			activity.onDataLoaded();
		} else {
			activity.emptyView.setVisibility(android.view.View.GONE);
		}
	}
}
