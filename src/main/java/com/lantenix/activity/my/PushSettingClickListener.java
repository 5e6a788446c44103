/*
 * Click handler shared by the reminder rows: the clicked view picks a key from PUSH_KEYS, its
 * String tag goes along, and the options page opens for a result with request code 0.
 */
package com.lantenix.activity.my;

import android.content.Intent;
import android.view.View;

/**
 * Opens the options of a reminder row (comment, message, "@", "赞"): "type" is the row's key and
 * "tag" its current state, as setKeyTag stored it on the row.
 */
public class PushSettingClickListener implements View.OnClickListener {

	PushSettingActivity activity;

	public PushSettingClickListener(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Index 4 is the default, so any view not matched below uses it.
		String type = PushSettingActivity.PUSH_KEYS[4];
		if (v == activity.layoutMsg) {
			type = PushSettingActivity.PUSH_KEYS[5];
		} else if (v == activity.atLayout) {
			type = PushSettingActivity.PUSH_KEYS[6];
		} else if (v == activity.layoutZan) {
			type = PushSettingActivity.PUSH_KEYS[7];
		}
		Intent intent = new Intent(activity, PushSettingTXActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("tag", (String) v.getTag());
		activity.startActivityForResult(intent, 0);
	}
}
