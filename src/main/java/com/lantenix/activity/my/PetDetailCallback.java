/*
 * Response handler shared by the pet home page and the pet info page. Only the field of the
 * constructor used is set, and didSuccess branches on it.
 */
package com.lantenix.activity.my;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.db.model.DBPetEntity;
import com.lantenix.model.my.AbstractEntity;
import com.lantenix.model.my.CommonEntity;
import com.lantenix.model.my.PetInfoEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.util.ToastUtils;

import java.util.ArrayList;

/**
 * A pet's details from the server (the "pet_info" of the answer): on the pet's home page they
 * become its pet, partner button and friend count; on the profile page they fill the form and
 * its three tag lists.
 */
public class PetDetailCallback implements JsonResponseListener {

	PetHomeActivity homeActivity;
	PetInfoActivity infoActivity;

	public PetDetailCallback(PetHomeActivity activity) {
		this.homeActivity = activity;
	}

	public PetDetailCallback(PetInfoActivity activity) {
		this.infoActivity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		ToastUtils.show(info);
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		JSONObject data = result.getJSONObject("data");
		// When data has no pet_info key, data itself is taken as the pet, so either answer shape
		// parses.
		String pet = data.containsKey("pet_info") ? data.getString("pet_info") : data.toJSONString();
		// homeActivity is null exactly when the PetInfoActivity constructor was used.
		if (homeActivity != null) {
			DBPetEntity entity = JSON.parseObject(pet, DBPetEntity.class);
			// Set first, so later requests from the page, such as the partner callbacks reading
			// getPid, use the fresh pet.
			homeActivity.petEntity = entity;
			homeActivity.updateRelationButton();
			homeActivity.updateFriendCount(entity.getFnum(), entity.getNew_friend_num());
		} else {
			PetInfoEntity petInfo = JSON.parseObject(pet, PetInfoEntity.class);
			infoActivity.petInfo = petInfo;
			fill(infoActivity.specialtyList, petInfo.getSpecialtys());
			fill(infoActivity.likeList, petInfo.getLikes());
			fill(infoActivity.noLikeList, petInfo.getHatess());
			// The three tag lists are already refilled when fillForm runs.
			infoActivity.fillForm(petInfo);
		}
	}

	/**
	 * Replaces the list's contents with the entity's items; a null entity or item list leaves it
	 * empty, so tags from an earlier load never remain.
	 */
	private void fill(ArrayList<AbstractEntity> list, CommonEntity entity) {
		list.clear();
		if (entity != null && entity.getAbstractEntities() != null) {
			list.addAll(entity.getAbstractEntities());
		}
	}
}
