/*
 * Click handler that finishes SearchAllPartnerActivity; it serves the page's cancel or confirm
 * button.
 */
package com.lantenix.activity;

import android.view.View;

/**
 * 取消(确定)：关闭搜索页
 */
public class SearchCancelListener implements View.OnClickListener {
	final SearchAllPartnerActivity activity;

	public SearchCancelListener(SearchAllPartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
