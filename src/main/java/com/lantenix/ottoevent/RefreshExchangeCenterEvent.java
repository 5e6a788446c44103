package com.lantenix.ottoevent;

/**
 * Posted by a tab of the exchange center header; type 0 is the first tab, 1 the second.
 */
public class RefreshExchangeCenterEvent {

	public int type;

	public RefreshExchangeCenterEvent(int type) {
		this.type = type;
	}
}
