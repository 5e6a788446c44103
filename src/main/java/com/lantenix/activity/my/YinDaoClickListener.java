/*
 * Finishes MyPetYinDaoActivity on any tap of the view it is attached to; nothing is saved or sent.
 */
package com.lantenix.activity.my;

import android.view.View;

/**
 * A tap on the pet head closes the guide, like a touch anywhere else.
 */
public class YinDaoClickListener implements View.OnClickListener {

	MyPetYinDaoActivity activity;

	public YinDaoClickListener(MyPetYinDaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
