/*
 * Small builder for opening a screen by a target string. jump captures the context and the target,
 * and start hands both to IntentUtil.starIntent, whose target format decides what opens.
 */
package com.lantenix.manager;

import android.content.Context;

import com.lantenix.util.intent.IntentUtil;

/**
 * 按目标串打开界面：交给 IntentUtil 的跳转协议
 */
public class ActivityJumper {

	private final Context context;
	private final String target;

	private ActivityJumper(Context context, String target) {
		this.context = context;
		this.target = target;
	}

	public static ActivityJumper jump(Context context, String target) {
		return new ActivityJumper(context, target);
	}

	public void start() {
		IntentUtil.starIntent(context, target);
	}
}
