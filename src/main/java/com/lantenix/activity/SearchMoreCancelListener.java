/*
 * Click handler that finishes SearchMyMorePartnerActivity; it serves the page's cancel or confirm
 * button.
 */
package com.lantenix.activity;

import android.view.View;

/**
 * 取消(确定)：关闭搜索页
 */
public class SearchMoreCancelListener implements View.OnClickListener {
	final SearchMyMorePartnerActivity activity;

	public SearchMoreCancelListener(SearchMyMorePartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
