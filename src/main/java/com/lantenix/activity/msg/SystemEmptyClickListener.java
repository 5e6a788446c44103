/*
 * Retries the system notice list from the empty view by resetting the shared page counter and
 * loading again.
 */
package com.lantenix.activity.msg;

import android.view.View;

/**
 * 点击系统通知列表的空页面：网络错误（0）或没有数据（2）时重新加载第一页
 */
public class SystemEmptyClickListener implements View.OnClickListener {
	final MsgSystemActivity activity;

	public SystemEmptyClickListener(MsgSystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A tap while the empty view shows any other type does nothing.
		if (activity.emptyView.getType() == 0 || activity.emptyView.getType() == 2) {
			// Page 1 makes SystemNoticeCallback replace the list instead of appending to it.
			activity.page = 1;
			activity.loadSystemNotices();
		}
	}
}
