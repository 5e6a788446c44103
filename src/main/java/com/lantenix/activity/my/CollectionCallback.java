/*
 * Applies a page of collections to CollectionActivity. CollectionRefreshListener sets page before
 * loadList, and this callback replaces rows on page 1, appends on later pages, and rolls page back
 * on failure.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.MainEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

import java.util.List;

/**
 * A page of the user's collections: the first page replaces the list, a later one is added below.
 */
public class CollectionCallback implements JsonResponseListener {

	CollectionActivity activity;

	public CollectionCallback(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		ToastUtils.show(info);
		// This undoes onLoadMore's page++. For example, a failed page 4 sets page back to 3; page
		// 1 stays at 1.
		if (activity.page > 1) {
			activity.page--;
		}
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		List<MainEntity> list = JSON.parseArray(result.getString("data"), MainEntity.class);
		// The clear does not depend on the parse result, so a page-1 reply with no data empties
		// the list.
		if (activity.page == 1) {
			activity.mainEntities.clear();
		}
		if (list != null) {
			activity.mainEntities.addAll(list);
		}
		// The adapter redraws and both animations stop even when nothing was added.
		activity.adapter.notifyDataSetChanged();
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}
}
