/*
 * Builds the one-yuan sale list request, which sends no parameters and carries only the Context
 * from owner. A single lazily created instance is shared.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;

/**
 * 一元抢购
 */
public class OneDiscountApi {

	private static OneDiscountApi instance;

	public static synchronized OneDiscountApi getInstance() {
		if (instance == null) {
			instance = new OneDiscountApi();
		}
		return instance;
	}

	public NetRequest getDiscountList(JsonResponseListener l, Object owner) {
		return Req.get("mall.html?do=onediscount", owner, l);
	}
}
