package com.lantenix.activity;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.util.StrUtil;
import com.lantenix.util.intent.IntentPushUtil;

class WelcomeActivity$Runnable2 implements Runnable {
	final WelcomeActivity activity;

	WelcomeActivity$Runnable2(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 判读jpush参数进行跳转操作
		if (activity.getIntent().getExtras() != null) {
			String extra = activity.getIntent().getExtras().getString(JPushInterface.EXTRA_EXTRA);
			if (!StrUtil.isEmpty(extra)) {
				// The push payload must be JSON; malformed text throws here before finish() is
				// reached.
				JSONObject jObj = JSON.parseObject(extra);
				IntentPushUtil.pushToStar(activity.getActivity(), jObj);

			}
		}
		activity.finish();
	}
}
