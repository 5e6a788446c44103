/*
 * Profile record with one int age and string fields, each with a plain getter and setter. Strings
 * stay null and age stays 0 until set.
 */
package com.lantenix.bean.user;

public class MD_Personal {
	/**
	 * As a primitive int, a missing age reads as 0, which cannot be told apart from a real age of
	 * 0.
	 */
	private int age;
	private String avatar;
	/**
	 * Holds a single string here, while MD_PersonalInfo holds the same category as a list of
	 * MD_Attribute.
	 */
	private String daypet;
	private String emotion;
	/**
	 * Spelled frist_feed, and its accessors follow that spelling, unlike the first_feed list in
	 * MD_PersonalInfo, so anything that maps by name must use each spelling where it applies.
	 */
	private String frist_feed;
	private String gender;
	private String interest;
	private String nickname;
	private String province;
	private String sextro;
	private String uid;
	private String username;		//用户名
	private String xingzuo;

	public int getAge() {
		return age;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getDaypet() {
		return daypet;
	}

	public String getEmotion() {
		return emotion;
	}

	public String getFrist_feed() {
		return frist_feed;
	}

	public String getGender() {
		return gender;
	}

	public String getInterest() {
		return interest;
	}

	public String getNickname() {
		return nickname;
	}

	public String getProvince() {
		return province;
	}

	public String getSextro() {
		return sextro;
	}

	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getXingzuo() {
		return xingzuo;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDaypet(String daypet) {
		this.daypet = daypet;
	}

	public void setEmotion(String emotion) {
		this.emotion = emotion;
	}

	public void setFrist_feed(String frist_feed) {
		this.frist_feed = frist_feed;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSextro(String sextro) {
		this.sextro = sextro;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setXingzuo(String xingzuo) {
		this.xingzuo = xingzuo;
	}

}
