/*
 * Wraps one params string, fixed at construction and handed unchanged to whichever subscriber
 * reads it.
 */
package com.lantenix.ottoevent;

/**
 * A notice that changes the notice page: the params JSON of the notice.
 */
public class NotifyPageChange {
	private String params;

	public NotifyPageChange(String params) {
		this.params = params;
	}

	public String getParams() {
		return params;
	}
}
