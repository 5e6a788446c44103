/*
 * Walks PUSH_KEYS in order and lets the index decide the treatment, so the key array and the
 * switches array must stay in matching order.
 */
package com.lantenix.activity.my;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;

/**
 * Shows the stored settings: data maps each PUSH_KEYS key to its state. The first four keys set
 * their switches; the reminder keys are kept on their rows for the options page.
 */
public class PushSettingsLoadCallback implements JsonResponseListener {

	PushSettingActivity activity;

	public PushSettingsLoadCallback(PushSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		JSONObject data = result.getJSONObject("data");
		String[] keys = PushSettingActivity.PUSH_KEYS;
		ImageView[] switches = { activity.receiveSwitch, activity.voiceSwitch, activity.vibrateSwitch, activity.nightSwitch };
		for (int i = 0; i < keys.length; i++) {
			String state = data.getString(keys[i]);
			// A key absent from data leaves its control as it is.
			if (state == null) {
				continue;
			}
			if (i < switches.length) {
				// Only the exact text "open" turns a switch on; any other value turns it off.
				activity.setSwitchState(switches[i], "open".equals(state));
			} else {
				activity.setKeyTag(keys[i], state);
			}
		}
	}
}
