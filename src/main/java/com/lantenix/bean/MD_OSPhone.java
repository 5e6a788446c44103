/*
 * Plain bean that pairs one phone number with its contact's name; both are null until set.
 */
package com.lantenix.bean;

/**
 * A phone number of the device's contacts, with the contact's name.
 */
public class MD_OSPhone extends BaseBean {
	private String name;
	private String phoneNum;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
}
