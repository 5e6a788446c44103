package com.lantenix.ottoevent;

/**
 * The callback url of a finished authorisation.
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
