/*
 * Holds the app's one Otto event bus. ThreadEnforcer.ANY lets events be posted and handlers
 * registered from any thread.
 */
package com.lantenix.manager;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * 全局事件总线(otto)
 */
public final class BusProvider {

	private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

	public static Bus getInstance() {
		return BUS;
	}

	private BusProvider() {
	}
}
