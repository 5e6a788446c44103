/*
 * Every photo activity that extends this class registers a ClosePageReceiver, built with the
 * activity itself, for the "closePage" broadcast action. The receiver is registered in onCreate
 * and unregistered in onDestroy, so it exists only for the activity's lifetime.
 */
package com.lantenix.activity.photo;

import android.content.IntentFilter;
import android.os.Bundle;

import com.android.ccmt.img.lib.ClosePageReceiver;
import com.lantenix.activity.BaseActivity;

public class BasePhotoActivity extends BaseActivity {
	ClosePageReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		receiver = new ClosePageReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("closePage");
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
