/*
 * Holds one liker's three strings, extending BaseBean; all start null, and the setters store them
 * as given without checks.
 */
package com.lantenix.bean;

/**
 * One user who liked a post: uid, avatar and nickname.
 */
public class MD_Zan extends BaseBean {
	/**
	 * The id is a string, so compare ids with equals, not ==.
	 */
	private String uid;
	private String avatar;
	private String nickname;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
