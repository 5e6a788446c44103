/*
 * Applies one page of multi-select partner search results to SearchMyMorePartnerActivity. Page 1
 * replaces partnerList and later pages are appended; then the adapter and the pull list are
 * refreshed.
 */
package com.lantenix.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.main.CommendFrinedEntity;
import com.lantenix.net.JsonResponseListener;

import java.util.List;

/**
 * 搜索宝友(多选)的结果：第一页替换列表，之后的页追加
 */
public class SearchMoreCallback implements JsonResponseListener {
	final SearchMyMorePartnerActivity activity;

	public SearchMoreCallback(SearchMyMorePartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		// pageIndex is set by the pull and text listeners before the request, so it tells which
		// page this reply belongs to.
		if (activity.pageIndex == 1)
			activity.partnerList.clear();
		List<CommendFrinedEntity> list = JSON.parseArray(object.getString("data"), CommendFrinedEntity.class);
		if (list != null)
			activity.partnerList.addAll(list);
		activity.adapter.notifyDataSetChanged();
		activity.refreshListView(activity.partnerListView);
	}

	@Override
	public void didFail(String url, String errorCode) {
		activity.refreshListView(activity.partnerListView);
		// Undoes the increment made by onLoadMore. A failed page 3 sets pageIndex back to 2, so
		// the next load-more asks for 3 again; page 1 is never lowered.
		if (activity.pageIndex > 1)
			activity.pageIndex--;
	}
}
