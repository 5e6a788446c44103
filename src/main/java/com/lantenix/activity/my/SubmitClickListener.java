/*
 * Passes the current text of inputTitle to submitOpinion on every tap. No check for empty text is
 * made here.
 */
package com.lantenix.activity.my;

import android.view.View;

/**
 * Sends the typed opinion.
 */
public class SubmitClickListener implements View.OnClickListener {

	SubOpitionActivity activity;

	public SubmitClickListener(SubOpitionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitOpinion(activity.inputTitle.getText().toString());
	}
}
