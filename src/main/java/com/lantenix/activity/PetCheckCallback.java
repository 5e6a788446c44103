/*
 * Action run when the user confirms the no-pet prompt: it opens AddPetOneActivity from the given
 * activity and ignores params.
 */
package com.lantenix.activity;

import android.content.Intent;

import com.lantenix.activity.my.AddPetOneActivity;
import com.lantenix.listener.ActionListener;

/**
 * 还没有宠物：确定后去添加宠物
 */
class PetCheckCallback implements ActionListener {
	final BaseActivity activity;

	PetCheckCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(Object... params) {
		activity.startActivity(new Intent(activity, AddPetOneActivity.class));
	}
}
