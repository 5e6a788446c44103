/*
 * Confirm-button handler for the input alert. It dismisses the activity's alertDialog when isClose
 * is set, then passes the edit text's current text to resultCallback if one is set.
 */
package com.lantenix.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 确定按钮：把输入框的内容交给 resultCallback，isClose 时关闭对话框
 */
class AlertConfirmListener implements View.OnClickListener {
	final BaseActivity activity;
	final EditText contentEdt;
	final boolean isClose;

	AlertConfirmListener(BaseActivity activity, EditText contentEdt, boolean isClose) {
		this.activity = activity;
		this.contentEdt = contentEdt;
		this.isClose = isClose;
	}

	@Override
	public void onClick(View v) {
		// With isClose false the dialog stays open after the callback runs.
		if (isClose) {
			activity.alertDialog.dismiss();
		}
		if (activity.resultCallback != null) {
			activity.resultCallback.onAction(contentEdt.getText().toString());
		}
	}
}
