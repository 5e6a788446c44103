/*
 * Holds one friend record on top of BaseEntity. Its private String fields can be reached only
 * through the getters and setters below, which read and write them unchanged.
 */
package com.lantenix.model.main;

import com.lantenix.model.BaseEntity;

public class FriendsEntity extends BaseEntity {

	/**
	 * This is the same kind of record as CommendFrinedEntity, but the names differ: mobile and
	 * typename here, mobilephone and type_name there. Code moving data between the two must map
	 * those fields by hand.
	 */
	private String mobile;
	private String nickname;
	private String sex;
	private String rlstatus;
	private String petname;
	private String avatar;
	private String pid;
	private String uid;
	private String typename;

	public String getAvatar() {
		return avatar;
	}

	public String getMobile() {
		return mobile;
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

	public String getSex() {
		return sex;
	}

	public String getTypename() {
		return typename;
	}

	public String getUid() {
		return uid;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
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

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
