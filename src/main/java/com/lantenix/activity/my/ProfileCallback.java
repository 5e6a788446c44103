/*
 * Profile response handler for the my tab: when a user is signed in, fields of the parsed answer
 * are copied one by one onto that existing UserEntity, then refreshUserInfo redraws.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.manager.UserManager;
import com.lantenix.model.UserEntity;
import com.lantenix.net.JsonResponseListener;

/**
 * Copies the profile the server sends onto the signed-in user, keeping the session, and redraws
 * the my tab.
 */
public class ProfileCallback implements JsonResponseListener {

	MyActivity activity;

	public ProfileCallback(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		UserEntity user = UserManager.getInstance().getCurrentUser();
		// Signed out before the answer came: there is no user to update.
		if (user == null) {
			return;
		}
		UserEntity profile = JSON.parseObject(result.getString("data"), UserEntity.class);
		// Only the fields below are copied; every other field of the user stays as it was.
		user.nickName = profile.nickName;
		user.avater = profile.avater;
		user.gender = profile.gender;
		user.groups = profile.groups;
		user.star_status = profile.star_status;
		user.bdMobile = profile.bdMobile;
		user.setQq(profile.getQq());
		user.setWeiBo(profile.getWeiBo());
		// A missing pet list keeps the current one rather than clearing it.
		if (profile.getPetList() != null) {
			user.setPetList(profile.getPetList());
		}
		activity.refreshUserInfo();
	}
}
