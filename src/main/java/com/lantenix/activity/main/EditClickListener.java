/*
 * Acts both as the text-comment button's click handler and as the input dialog's result callback.
 */
package com.lantenix.activity.main;

import android.view.View;

import com.lantenix.listener.ActionListener;

/**
 * 文字评论：未登录先去登录；否则弹出输入框，确定后发出这条评论
 */
class EditClickListener implements View.OnClickListener, ActionListener {
	MainDetailActivity activity;

	EditClickListener(MainDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isUserLoggedIn()) {
			activity.showLoginPrompt(null);
			return;
		}
		// Must be set before the dialog opens so onResult receives the entered text as params[0].
		activity.setResultCallback(this);
		activity.showAlertDialog(true, "评论", null, true, "发送", true);
	}

	@Override
	public void onResult(Object... params) {
		activity.sendComment((String) params[0], null);
	}
}
