/*
 * Reads the "data" object twice: "pets" goes into the screen's pet list and the whole object into
 * applyInfo. An existing application then fills and locks the form and sets editing.
 */
package com.lantenix.activity.find.pk;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.model.find.pk.PkApplyInfo;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Loads what the sign-up needs: the PK ("pkid", "image"), the user's pets ("pets") and, when the
 * pet has signed up already ("apply"), that application, shown read-only until retried.
 */
class petlist implements NetCallback {

	final IWantSignupActivity activity;

	petlist(IWantSignupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String url, JSONObject json) {
		JSONObject data = json.getJSONObject("data");
		// An answer without "data" leaves pets, applyInfo and the form untouched.
		if (data == null) {
			return;
		}
		List<DBPetEntity> pets = JSON.parseArray(data.getString("pets"), DBPetEntity.class);
		// Cleared before adding so a reload never repeats pets; an answer without "pets" leaves
		// the list empty.
		activity.pets.clear();
		if (pets != null) {
			activity.pets.addAll(pets);
		}
		// applyInfo is set here because the image display and the apply check below read it.
		activity.applyInfo = JSON.parseObject(data.toJSONString(), PkApplyInfo.class);
		activity.getBitmapUtils().display(activity.pkImage, activity.applyInfo.getImage());
		if (activity.applyInfo.getApply() != null) {
			activity.editing = true;
			activity.setImage(activity.applyInfo.getApply().getPhoto());
			activity.descriptionInput.setText(activity.applyInfo.getApply().getPhoto_des());
			activity.statusImage.setVisibility(View.VISIBLE);
			// The photo picker, description and pet button are disabled together, so the
			// application shown cannot be changed from here.
			activity.addImage.setClickable(false);
			activity.descriptionInput.setEnabled(false);
			activity.petSelectButton.setEnabled(false);
		}
	}

	@Override
	public void didFail(String url, String message) {
	}
}
