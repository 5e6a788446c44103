/*
 * Base activity that gives subclasses one modal progress dialog and registers a ClosePageReceiver
 * for the "closePage" broadcast. showProgress dismisses any open dialog before showing a new one,
 * and an empty message shows "加载中". The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.android.ccmt.img.lib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;

import com.android.ccmt.img.lib.util.StringUtils;

public class BaseActivity extends Activity {

	ProgressDialog progressDialog = null;

	public void dismissProgress() {

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public void showProgress(String message) {

		if (StringUtils.isEmpty(message))
			message = "加载中";

		dismissProgress();

		progressDialog = ProgressDialog.show(this, "提示", message, false);
	}

	ClosePageReceiver closeReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		closeReceiver = new ClosePageReceiver(this);
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("closePage");
		registerReceiver(closeReceiver, mFilter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		unregisterReceiver(closeReceiver);
	}
}
