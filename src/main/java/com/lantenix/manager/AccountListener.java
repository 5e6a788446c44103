package com.lantenix.manager;

/**
 * 账号变化监听：登录、注销时由 AccountManager 通知
 */
public interface AccountListener {

	void onLogined();

	void onLogout();
}
