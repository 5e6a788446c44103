/*
 * Forwards the welcome request to HomeApi with the listener and a Context resolved from owner. One
 * lazily created instance is shared.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.HomeApi;

/**
 * 欢迎页：当前的 main.html?do=welcome
 */
public class WelcomeApi {

	private static WelcomeApi instance;

	public static synchronized WelcomeApi getInstance() {
		if (instance == null) {
			instance = new WelcomeApi();
		}
		return instance;
	}

	public NetRequest getWelcome(String version, String key, JsonResponseListener l, Object owner) {
		return HomeApi.getWelcome(Req.context(owner), l);
	}
}
