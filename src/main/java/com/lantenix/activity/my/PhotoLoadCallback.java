package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.model.my.Header;
import com.lantenix.model.my.PhotoTimeCatEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

import java.util.List;

/**
 * A page of the pet's photos grouped by day: the first page replaces the groups, behind the owner's
 * queued uploads, a later one is added below them.
 */
public class PhotoLoadCallback implements JsonResponseListener {

	PetHomeActivity activity;

	public PhotoLoadCallback(PetHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		activity.pinnedListView.stopRefresh();
		activity.pinnedListView.stopLoadMore();
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		List<PhotoTimeCatEntity> list = JSON.parseArray(result.getString("data"), PhotoTimeCatEntity.class);
		if (activity.pageIndex == 1) {
			activity.photoTimeCats.clear();
			activity.addOfflineToPhotos((DBPetEntity) activity.getIntent().getSerializableExtra("PetInfoEntity"));
		}
		if (list != null) {
			activity.photoTimeCats.addAll(list);
		}
		// the rows: one leading header (the top-line counts), then per day a header and its photos
		activity.photoIndexs.clear();
		activity.photoIndexs.add(new Header(true, 0, 0));
		for (int i = 0; i < activity.photoTimeCats.size(); i++) {
			activity.photoIndexs.add(new Header(true, i, 0));
			for (int j = 0; j < activity.photoTimeCats.get(i).getList().size(); j++) {
				activity.photoIndexs.add(new Header(false, i, j));
			}
		}
		activity.pinnedAdapter.notifyDataSetChanged();
		activity.pinnedListView.stopRefresh();
		activity.pinnedListView.stopLoadMore();
	}
}
