/*
 * Click handler for carousel images: it reads the clicked view's tag and, when the tag is non-null
 * with a non-empty string form, opens it through IntentUtil.starIntent. position is not used.
 */
package com.lantenix.activity;

import android.view.View;

import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentUtil;
import com.lantenix.view.listener.CCOnItemClickListener;

/**
 * 轮播图点击：图片的 tag 是广告的跳转目标，有目标就打开
 */
class SlidingItemClickListener implements CCOnItemClickListener {
	final BaseActivity activity;

	SlidingItemClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int position, View view) {
		Object target = view.getTag();
		if (target != null && !StrUtil.isEmpty(target.toString())) {
			IntentUtil.starIntent(activity, target.toString());
		}
	}
}
