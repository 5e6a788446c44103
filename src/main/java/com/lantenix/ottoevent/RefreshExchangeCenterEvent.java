/*
 * The tab index is a public field, set once in the constructor and read directly.
 */
package com.lantenix.ottoevent;

/**
 * The exchange center tab to show: 0 for the first, else the second.
 */
public class RefreshExchangeCenterEvent {
	public int type;

	public RefreshExchangeCenterEvent(int type) {
		this.type = type;
	}
}
