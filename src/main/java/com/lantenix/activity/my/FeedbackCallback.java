/*
 * Reply listener for the opinion sent from SubOpitionActivity. Both toasts are built with the
 * activity as their context.
 */
package com.lantenix.activity.my;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;

/**
 * Thanks the user and closes the screen once the opinion is stored; a failure shows the reason.
 */
public class FeedbackCallback implements JsonResponseListener {

	SubOpitionActivity activity;

	public FeedbackCallback(SubOpitionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		// The server's info is shown as it arrives, and the screen stays open.
		Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		Toast.makeText(activity, "提交成功，谢谢您的意见", Toast.LENGTH_SHORT).show();
		// The toast is shown before finish; a short toast stays on screen after the activity
		// closes.
		activity.finish();
	}
}
