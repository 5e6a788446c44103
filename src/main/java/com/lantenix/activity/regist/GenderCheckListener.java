/*
 * Sets RegistInfoActivity's gender when a radio button turns on. Unchecking is ignored, so only
 * the newly checked button counts.
 */
package com.lantenix.activity.regist;

import android.widget.CompoundButton;

/**
 * 选中男为 "1"，选中女为 "2"
 */
class GenderCheckListener implements CompoundButton.OnCheckedChangeListener {
	final RegistInfoActivity activity;

	GenderCheckListener(RegistInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Any button other than maleRadio counts as female.
			activity.gender = buttonView == activity.maleRadio ? "1" : "2";
		}
	}
}
