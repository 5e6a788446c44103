/*
 * Handler for the profile answer on the edit page: copies nickname and birthday onto currentUser,
 * shows them with their arrows, then replaces and renders the tags.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.UserEntity;
import com.lantenix.net.JsonResponseListener;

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
		// ignoreCheckChange is cleared on both outcomes, so the sex buttons respond even when
		// loading fails.
		activity.ignoreCheckChange = false;
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		UserEntity profile = JSON.parseObject(result.getString("data"), UserEntity.class);
		activity.currentUser.nickName = profile.nickName;
		activity.currentUser.birth = profile.birth;
		activity.nickText.setText(activity.currentUser.nickName);
		activity.birthText.setText(activity.currentUser.birth);
		activity.updateNickArrow();
		activity.updateBirthdayArrow(activity.currentUser.birth);
		// Cleared first, so a profile without tags shows none.
		activity.tags.clear();
		if (profile.getTagEntities() != null) {
			activity.tags.addAll(profile.getTagEntities());
		}
		activity.renderTags();
		// Cleared only after the page is filled.
		activity.ignoreCheckChange = false;
	}
}
