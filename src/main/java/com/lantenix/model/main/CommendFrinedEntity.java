/*
 * Carries one person entry as text fields on top of BaseEntity. Every field is public and is
 * mirrored by a getter and setter that read or write it unchanged. Values such as distance, age
 * and user_level are Strings, so any numeric use must parse them and cope with null, which is what
 * each field holds until set.
 */
package com.lantenix.model.main;

import com.lantenix.model.BaseEntity;

public class CommendFrinedEntity extends BaseEntity {

	/**
	 * uid and pid are separate fields. Nothing here links one to the other or checks that either
	 * is set.
	 */
	public String uid;
	public String nickname;
	public String address;
	public String distance;
	public String mobilephone;
	public String sex;
	public String user_level;
	public String avatar;
	public String type_name;
	public String rlstatus;// 好友关系
	public String pid;
	public String age;
	public String rltypename;
	public String petname;

	public String getAddress() {
		return address;
	}

	public String getAge() {
		return age;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getDistance() {
		return distance;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPetname() {
		return petname;
	}

	public String getPid() {
		return pid;
	}

	public String getRlstatus() {
		return rlstatus;
	}

	public String getRltypename() {
		return rltypename;
	}

	public String getSex() {
		return sex;
	}

	public String getType_name() {
		return type_name;
	}

	public String getUid() {
		return uid;
	}

	public String getUser_level() {
		return user_level;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	/**
	 * Stores the number exactly as given. No format check or trimming happens here or in
	 * getMobilephone.
	 */
	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPetname(String petname) {
		this.petname = petname;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setRlstatus(String rlstatus) {
		this.rlstatus = rlstatus;
	}

	public void setRltypename(String rltypename) {
		this.rltypename = rltypename;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}

}
