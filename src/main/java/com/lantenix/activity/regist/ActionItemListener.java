/*
 * Deletes a tag during registration by the index captured when its menu opened, then rebuilds the
 * tag views. Any other menu item is ignored.
 */
package com.lantenix.activity.regist;

import android.view.View;

import com.lantenix.activity.ActionSheetHelper;

/**
 * 标签菜单："删除该项"(第 0 项)删掉 menuID 位置的标签
 */
class ActionItemListener implements ActionSheetHelper.OnActionSheetClickListener {
	final RegistInfoActivity activity;
	final int menuID;

	ActionItemListener(RegistInfoActivity activity, int menuID) {
		this.activity = activity;
		this.menuID = menuID;
	}

	@Override
	public void onClick(View v, int which) {
		if (which == 0) {
			activity.tags.remove(menuID);
			activity.refreshTagViews();
		}
	}
}
