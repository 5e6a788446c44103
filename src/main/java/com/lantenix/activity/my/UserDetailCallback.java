/*
 * Parses the owner profile in "data" into a UserEntity and writes it into MasterHomeActivity's
 * title, header, detail rows, tags and pet list.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.my.PetAdapter;
import com.lantenix.manager.ImageLoader;
import com.lantenix.model.UserEntity;
import com.lantenix.net.JsonResponseListener;

/**
 * Shows the owner the server sends: name, level, sex, birthday, city, the time they first kept a
 * pet, their tags and their pets.
 */
public class UserDetailCallback implements JsonResponseListener {

	MasterHomeActivity activity;
	String uid;

	public UserDetailCallback(MasterHomeActivity activity, String uid) {
		this.activity = activity;
		this.uid = uid;
	}

	@Override
	public void didFail(String status, String info) {
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		UserEntity user = JSON.parseObject(result.getString("data"), UserEntity.class);
		// uid comes from the request and overrides any parsed value before the user is stored on
		// the activity.
		user.uid = uid;
		activity.user = user;
		activity.navBar.setTitleText(user.nickName);
		activity.nickTextView.setText(user.nickName);
		activity.gradeText.setText(user.level);
		ImageLoader.getInstance().display(activity.headImage.getHeadView(), user.avater + "-100-100-c.jpg");
		// A gender of "1" shows the man icon; any other value, including null, shows the woman
		// icon.
		activity.sexImage.setImageResource("1".equals(user.gender) ? R.drawable.man : R.drawable.woman);
		activity.birthdayText.setText(user.birth);
		activity.cityText.setText(user.city);
		activity.petCareTimeText.setText(user.feed_time);
		activity.showTags(user.getTagEntities());
		// Without a pet list, any earlier adapter stays in place. Mode 1 is set before the adapter
		// is attached to the list.
		if (user.getPetList() != null) {
			activity.petAdapter = new PetAdapter(activity, user.getPetList());
			activity.petAdapter.setMode(1);
			activity.listView.setAdapter(activity.petAdapter);
		}
	}
}
