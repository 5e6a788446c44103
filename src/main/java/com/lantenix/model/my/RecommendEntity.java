/*
 * Holds one recommended profile as private text fields plus a selection flag. Unlike the other
 * flags in this package, the flag starts as true, so every recommendation built without a
 * setSelected call counts as selected. All other fields start as null and are filled through plain
 * setters, with no parsing or validation.
 */
package com.lantenix.model.my;

/*
 * 推荐关注
 */
public class RecommendEntity {

	/**
	 * Kept as text, so any sorting or range check on it needs parsing by the caller.
	 */
	private String age;
	private String avatar;
	private String intro;
	/**
	 * Defaults to true, so the caller must clear it explicitly to leave an entry out.
	 */
	private boolean isSelected=true;
	private String nickname;
	private String petname;
	private String photo;
	/**
	 * Text even though it holds a count; non-numeric input is stored unchanged.
	 */
	private String picnum;
	private String pid;
	private String sex;
	private String type_name;
	private String typetxt;
	private String uid;
	private String user_level;

	public String getAge() {
		return age;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getIntro() {
		return intro;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPetname() {
		return petname;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPicnum() {
		return picnum;
	}

	public String getPid() {
		return pid;
	}

	public String getSex() {
		return sex;
	}

	public String getType_name() {
		return type_name;
	}

	public String getTypetxt() {
		return typetxt;
	}

	public String getUid() {
		return uid;
	}
	

	public String getUser_level() {
		return user_level;
	}
	

	/**
	 * Returns the flag as last stored, which is true on a new instance.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPetname(String petname) {
		this.petname = petname;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPicnum(String picnum) {
		this.picnum = picnum;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public void setTypetxt(String typetxt) {
		this.typetxt = typetxt;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}	
	
	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}

}
