/*
 * Holds one feed entry as public fields with matching getters and setters, keeping text and media
 * references side by side. Unlike CommendFrinedEntity, FriendsEntity and PinlunEntity, it extends
 * nothing. Each accessor passes its field through as is, so a String reads null until assigned.
 */
package com.lantenix.model.main;

public class FriendDongtai {
	/**
	 * type is the only int field and reads 0 until set. Nothing in this class ties its value to
	 * which of the audio or photo fields are filled.
	 */
	public int type;
	public String uid;
	public String petname;
	public String avatar;
	public String user_level;
	public String target;
	public String content;
	/**
	 * audio_id and audio_path are independent fields, so setting one leaves the other untouched.
	 */
	public String audio_id;
	/**
	 * dateline is kept as text in whatever form it was given. Sorting or date arithmetic needs the
	 * caller to parse it.
	 */
	public String dateline;
	public String photo_des;
	// audio对象
	public String audio_path;
	public String ppid;
	// photo对象
	public String photo;
	public String show_type;

	public String getAudio_id() {
		return audio_id;
	}

	public String getAudio_path() {
		return audio_path;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public String getDateline() {
		return dateline;
	}

	public String getPetname() {
		return petname;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPhoto_des() {
		return photo_des;
	}

	public String getPpid() {
		return ppid;
	}

	public String getShow_type() {
		return show_type;
	}

	public String getTarget() {
		return target;
	}

	public int getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public String getUser_level() {
		return user_level;
	}

	public void setAudio_id(String audio_id) {
		this.audio_id = audio_id;
	}

	public void setAudio_path(String audio_path) {
		this.audio_path = audio_path;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public void setPetname(String petname) {
		this.petname = petname;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPhoto_des(String photo_des) {
		this.photo_des = photo_des;
	}

	public void setPpid(String ppid) {
		this.ppid = ppid;
	}

	public void setShow_type(String show_type) {
		this.show_type = show_type;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}

}
