package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.TagEntity;
import com.lantenix.net.JsonResponseListener;

import java.util.List;

/**
 * Shows the stored nickname, birthday and tags, then lets the sex buttons save changes.
 */
public class ProfileLoadCallback implements JsonResponseListener {

	MasterHomeEditActivity activity;

	public ProfileLoadCallback(MasterHomeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		activity.ignoreCheckChange = false;
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		JSONObject data = result.getJSONObject("data");
		activity.currentUser.nickName = data.getString("nickname");
		activity.currentUser.birth = data.getString("birth");
		activity.nickText.setText(activity.currentUser.nickName);
		activity.birthText.setText(activity.currentUser.birth);
		activity.updateNickArrow();
		activity.updateBirthdayArrow(activity.currentUser.birth);
		List<TagEntity> list = JSON.parseArray(data.getString("tags"), TagEntity.class);
		activity.tags.clear();
		if (list != null) {
			activity.tags.addAll(list);
		}
		activity.renderTags();
		activity.ignoreCheckChange = false;
	}
}
