package com.lantenix.activity.my;

import android.view.View;

/**
 * Crops the framed part of the picture and uploads it as the head line picture.
 */
public class ConfirmClickListener2 implements View.OnClickListener {

	UpTopLineActivity activity;

	public ConfirmClickListener2(UpTopLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cropAndSubmit();
	}
}
