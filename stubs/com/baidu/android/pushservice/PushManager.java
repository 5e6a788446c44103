package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Stand-in for Baidu push's PushManager. It reaches no server, so starting the push work does
 * nothing and no device is ever bound.
 */
public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
	}
}
