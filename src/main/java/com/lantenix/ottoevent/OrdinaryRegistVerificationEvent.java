/*
 * Immutable pair of strings set in the constructor; subscribers read both back unchanged through
 * the getters.
 */
package com.lantenix.ottoevent;

/**
 * 普通注册验证手机后，把用户名和手机号带回登录页面
 */
public class OrdinaryRegistVerificationEvent {
	private String username;
	private String phone;

	public OrdinaryRegistVerificationEvent(String username, String phone) {
		this.username = username;
		this.phone = phone;
	}

	public String getUsername() {
		return username;
	}

	public String getPhone() {
		return phone;
	}
}
