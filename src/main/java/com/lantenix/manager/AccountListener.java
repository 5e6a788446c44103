/*
 * Two-method listener that AccountManager calls on each registered object after a login or a
 * logout.
 */
package com.lantenix.manager;

/**
 * 账号状态的监听：登录之后和退出之后(AccountManager)
 */
public interface AccountListener {

	void onLogined();

	void onLogout();
}
