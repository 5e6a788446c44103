package com.lantenix.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 账号变化通知：XUserMannager 登录、注销后告知各页面的 AccountListener
 * (弱引用持有，页面关闭后自动移除)
 */
public class AccountManager {

	private static final AccountManager instance = new AccountManager();

	private final Set<AccountListener> listeners = Collections
			.newSetFromMap(new WeakHashMap<AccountListener, Boolean>());

	public static AccountManager getInstance() {
		return instance;
	}

	public synchronized void addListener(AccountListener listener) {
		listeners.add(listener);
	}

	synchronized void notifyLogined() {
		for (AccountListener listener : new ArrayList<AccountListener>(listeners)) {
			listener.onLogined();
		}
	}

	synchronized void notifyLogout() {
		for (AccountListener listener : new ArrayList<AccountListener>(listeners)) {
			listener.onLogout();
		}
	}
}
