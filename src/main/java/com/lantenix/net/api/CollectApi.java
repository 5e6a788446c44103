/*
 * Builds the collect request for one ppid as a BaseRequest, with the Context resolved from owner
 * and the parameters paired by Req. One shared instance holds no state.
 */
package com.lantenix.net.api;

import com.lantenix.net.BaseRequest;
import com.lantenix.net.JsonResponseListener;

/**
 * 收藏一条内容(再收藏一次即取消)
 */
public class CollectApi {

	private static CollectApi instance;

	public static synchronized CollectApi getInstance() {
		if (instance == null) {
			instance = new CollectApi();
		}
		return instance;
	}

	public BaseRequest collect(String ppid, JsonResponseListener l, Object owner) {
		return new BaseRequest("collect.html?do=add", Req.context(owner), Req.params("ppid", ppid), l);
	}
}
