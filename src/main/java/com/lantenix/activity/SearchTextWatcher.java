/*
 * Text watcher for the all-partner search: after each edit it stores the text as keyword and
 * restarts the search from page 1. The before and on change hooks are unused.
 */
package com.lantenix.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入变化时从第一页重新搜索
 */
public class SearchTextWatcher implements TextWatcher {
	final SearchAllPartnerActivity activity;

	public SearchTextWatcher(SearchAllPartnerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Each edit sends a new request at once; there is no delay between keystrokes.
		activity.keyword = s.toString();
		activity.pageIndex = 1;
		activity.searchPartners(activity.keyword);
	}
}
