/*
 * Cancel listener for RegistInfoActivity's tag menu. It does nothing, so the tags and their views
 * stay unchanged.
 */
package com.lantenix.activity.regist;

import android.content.DialogInterface;

/**
 * 标签菜单取消：标签保持不变
 */
class ActionCancelListener implements DialogInterface.OnCancelListener {
	final RegistInfoActivity activity;

	ActionCancelListener(RegistInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
