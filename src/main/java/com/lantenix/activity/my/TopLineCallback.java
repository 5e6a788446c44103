/*
 * Completes the head line picture upload started from UpTopLineActivity.
 */
package com.lantenix.activity.my;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.JsonResponseListener;

/**
 * Ends the upload of the head line picture: the screen closes on success, a failure shows the
 * reason and leaves the picture to try again.
 */
public class TopLineCallback implements JsonResponseListener {

	UpTopLineActivity activity;

	public TopLineCallback(UpTopLineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didFail(String status, String info) {
		// The progress dialog is dismissed before the toast or finish on both paths, so it never
		// outlives the request.
		activity.dismissDialog();
		Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		activity.dismissDialog();
		activity.finish();
	}
}
