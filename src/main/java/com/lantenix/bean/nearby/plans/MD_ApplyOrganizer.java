/*
 * Holds five strings about one person, extending BaseBean; they are read and written through plain
 * accessors without checks.
 */
package com.lantenix.bean.nearby.plans;

import com.lantenix.bean.BaseBean;

/**
 * The organiser of a plan, as the apply list shows it: who, gender ("1" male) and phone.
 */
public class MD_ApplyOrganizer extends BaseBean {
	private String uid;
	private String nickname;
	private String avatar;
	/**
	 * This is text, not a number, so test it with "1".equals(getGender()), which returns false for
	 * null instead of throwing; any other value, null included, is not "1".
	 */
	private String gender;
	/**
	 * Stored as given; nothing here checks or formats the number.
	 */
	private String phone;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
