/*
 * Click handler that finishes SearchMyPartnerActivity; it serves the page's cancel or confirm
 * button.
 */
package com.lantenix.activity;

import android.view.View;

/**
 * 取消(确定)：关闭搜索页
 */
public class SearchMyCancelListener implements View.OnClickListener {
	final SearchMyPartnerActivity activity;

	public SearchMyCancelListener(SearchMyPartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
