/*
 * Connects the confirm button to cropAndSubmit. The crop and the upload both happen in
 * UpTopLineActivity.
 */
package com.lantenix.activity.my;

import android.view.View;

/**
 * Crops the framed part of the picture and uploads it as the head line picture.
 */
public class TopLineConfirmClickListener implements View.OnClickListener {

	UpTopLineActivity activity;

	public TopLineConfirmClickListener(UpTopLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cropAndSubmit();
	}
}
