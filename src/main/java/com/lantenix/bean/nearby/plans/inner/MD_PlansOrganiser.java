/*
 * Holds seven strings about a plan's organiser, extending BaseBean; each is read and written
 * through plain accessors without checks.
 */
package com.lantenix.bean.nearby.plans.inner;

import com.lantenix.bean.BaseBean;

/**
 * The organiser of a plan: user, avatar, icon, phone, city, and the user's status towards the plan.
 */
public class MD_PlansOrganiser extends BaseBean {
	/**
	 * The uid is text, so compare ids with equals rather than ==.
	 */
	private String uid;
	private String nickname;
	private String avatar;
	private String icon;
	private String phone;
	private String city_name;
	/**
	 * The status is a string, not an int, so compare it with equals; it is null until set.
	 */
	private String status;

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

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
