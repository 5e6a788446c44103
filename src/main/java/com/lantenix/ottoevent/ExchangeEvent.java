/*
 * Event holding the count as a string, set once at construction.
 */
package com.lantenix.ottoevent;

/**
 * The user's bone count after an exchange.
 */
public class ExchangeEvent {
	private String mNum;

	public ExchangeEvent(String mNum) {
		this.mNum = mNum;
	}

	public String getmNum() {
		return mNum;
	}
}
