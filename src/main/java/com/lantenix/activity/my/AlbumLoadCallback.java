/*
 * Applies a page of MainEntity stories to PetHomeActivity. The activity's pageIndex decides
 * whether mainEntities is cleared first, and both outcomes stop storyList's refresh and load-more
 * animations.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.MainEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

import java.util.List;

/**
 * A page of the pet's stories: the first page replaces the list, a later one is added below it.
 */
public class AlbumLoadCallback implements JsonResponseListener {

	PetHomeActivity activity;

	public AlbumLoadCallback(PetHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		// Both animations stop before the toast, so the list does not stay stuck in its loading
		// state.
		activity.storyList.stopRefresh();
		activity.storyList.stopLoadMore();
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		// Parsing happens before the clear, but the clear does not depend on the parse result: a
		// page-1 reply with no data still empties the stories.
		List<MainEntity> list = JSON.parseArray(result.getString("data"), MainEntity.class);
		if (activity.pageIndex == 1) {
			activity.mainEntities.clear();
		}
		// A null list adds nothing, but the adapter is still notified and the animations still
		// stop.
		if (list != null) {
			activity.mainEntities.addAll(list);
		}
		activity.storyAdapter.notifyDataSetChanged();
		activity.storyList.stopRefresh();
		activity.storyList.stopLoadMore();
	}
}
