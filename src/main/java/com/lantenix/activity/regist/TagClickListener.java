/*
 * The view tag must be a non-null Integer; any other value makes the cast or the unboxing throw on
 * tap.
 */
package com.lantenix.activity.regist;

import android.view.View;

/**
 * 点击标签：弹出删除菜单，标签的 tag 是它在列表中的位置
 */
class TagClickListener implements View.OnClickListener {
	final RegistInfoActivity activity;

	TagClickListener(RegistInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDeleteTagMenu((Integer) v.getTag());
	}
}
