/*
 * Process-wide list of AccountListener objects, told in registration order when a login or logout
 * is announced. Callers must invoke onLogined or onLogout themselves; nothing here detects the
 * change.
 */
package com.lantenix.manager;

import java.util.ArrayList;

/**
 * 账号状态：界面登记 AccountListener，登录或退出时逐个通知
 */
public class AccountManager {

	private static AccountManager instance;
	private final ArrayList<AccountListener> listeners = new ArrayList<AccountListener>();

	public static synchronized AccountManager getInstance() {
		if (instance == null) {
			instance = new AccountManager();
		}
		return instance;
	}

	public void addListener(AccountListener listener) {
		// Adding the same listener twice keeps one entry, so it is told only once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(AccountListener listener) {
		listeners.remove(listener);
	}

	public void onLogined() {
		// Called first so that UserManager rebuilds its user from the new login, which also stores
		// the pets locally, before any listener reads it.
		UserManager.getInstance().getCurrentUser(); // the older screens' user, its pets into the local table
		// Iterates over a copy, so a listener may remove itself or add others during the callback
		// without a ConcurrentModificationException.
		for (AccountListener listener : new ArrayList<AccountListener>(listeners)) {
			listener.onLogined();
		}
	}

	public void onLogout() {
		for (AccountListener listener : new ArrayList<AccountListener>(listeners)) {
			listener.onLogout();
		}
	}
}
