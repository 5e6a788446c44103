package com.lantenix.ottoevent;

/**
 * A phone number already bound to an account: the account's username and the phone.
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
