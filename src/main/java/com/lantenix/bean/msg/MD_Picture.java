/*
 * Wraps one url string with a getter and a setter; it is null until set.
 */
package com.lantenix.bean.msg;

/**
 * A picture of a friend's event.
 */
public class MD_Picture {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
