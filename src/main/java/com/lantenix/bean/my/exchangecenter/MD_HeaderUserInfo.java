/*
 * Holds the user values attached to MD_ExchangercenterInfo: a count, an avatar string and a level
 * string. num is an int, so it reads 0 until set.
 */
package com.lantenix.bean.my.exchangecenter;

public class MD_HeaderUserInfo {
	
	private int num;
	private String avatar ;
	private String user_level ;
	public int getNum() {
		return num;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getUser_level() {
		return user_level;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}
	
}
