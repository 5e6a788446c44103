/*
 * Builds the pet home background request for one pid. Unlike the api classes, it fills the
 * parameter map itself and takes the Context directly, so no owner is resolved. A single lazily
 * created instance is shared.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

import java.util.HashMap;

/**
 * 宠物主页模版
 */
public class NetRequestManager {

	private static NetRequestManager instance;

	public static synchronized NetRequestManager getInstance() {
		if (instance == null) {
			instance = new NetRequestManager();
		}
		return instance;
	}

	/**
	 * 宠物主页可选的背景：按分组(ctype 101 默认, 102 模版)返回，isuse 为正在用的
	 */
	public NetRequest getPetBackgrounds(String pid, JsonResponseListener listener, Context context) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", pid);
		return new NetRequest("pet.html?do=backgrounds", context, params, listener);
	}
}
