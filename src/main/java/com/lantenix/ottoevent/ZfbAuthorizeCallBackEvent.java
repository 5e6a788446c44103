/*
 * Wraps the callback string, fixed at construction and returned unchanged by getUrl.
 */
package com.lantenix.ottoevent;

/**
 * 支付宝授权回调事件，url 形如 "code:… access_token:…"
 */
public class ZfbAuthorizeCallBackEvent {
	private String url;

	public ZfbAuthorizeCallBackEvent(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
