package com.lantenix.ottoevent;

/**
 * Posted after an exchange in the points shop; mNum is the balance the server sent back.
 */
public class ExchangeEvent {

	private String mNum;

	public ExchangeEvent(String num) {
		this.mNum = num;
	}

	public String getmNum() {
		return mNum;
	}
}
