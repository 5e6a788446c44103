/*
 * Holds one zan record as public text fields, each with a plain getter and setter, and no other
 * logic. The fields hold ids such as uid, touid and pid, display data such as avatar, nickname and
 * petname, and optional audio details. Because every field is public, a caller may fill the object
 * by direct assignment, through the setters, or by mixing the two, and the getters return whatever
 * was stored last. Fields start as null.
 */
package com.lantenix.model.msg;

public class ZanEntity {
	/**
	 * All fields are Strings, including acttime and audio_time, so ordering or arithmetic on them
	 * needs the caller to parse the text first.
	 */
	public String acttime;
	public String audio;
	public String audio_id;
	public String audio_time;
	public String avatar;
	public String handletype;
	public String nickname;
	public String object_id;
	public String petname;
	public String photo_des;
	public String pid;
	public String sub_info;
	public String topid;
	public String touid;
	/**
	 * The meaning of type and handletype is decided by whatever fills and reads this object;
	 * nothing here restricts their values.
	 */
	public String type;
	public String uid;
	public String user_level;
	public String usertitle;
	public String zan_word;

	/**
	 * Getters return the stored reference unchanged, so an unset field comes back as null.
	 */
	public String getActtime() {
		return acttime;
	}

	public String getAudio() {
		return audio;
	}

	public String getAudio_id() {
		return audio_id;
	}

	public String getAudio_time() {
		return audio_time;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getHandletype() {
		return handletype;
	}

	public String getNickname() {
		return nickname;
	}

	public String getObject_id() {
		return object_id;
	}

	public String getPetname() {
		return petname;
	}

	public String getPhoto_des() {
		return photo_des;
	}

	public String getPid() {
		return pid;
	}

	public String getSub_info() {
		return sub_info;
	}

	public String getTopid() {
		return topid;
	}

	public String getTouid() {
		return touid;
	}

	public String getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public String getUser_level() {
		return user_level;
	}

	public String getUsertitle() {
		return usertitle;
	}

	public String getZan_word() {
		return zan_word;
	}

	/**
	 * Setters assign the argument as given, including null, with no checks and no side effects.
	 */
	public void setActtime(String acttime) {
		this.acttime = acttime;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setAudio_id(String audio_id) {
		this.audio_id = audio_id;
	}

	public void setAudio_time(String audio_time) {
		this.audio_time = audio_time;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setHandletype(String handletype) {
		this.handletype = handletype;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setObject_id(String object_id) {
		this.object_id = object_id;
	}

	public void setPetname(String petname) {
		this.petname = petname;
	}

	public void setPhoto_des(String photo_des) {
		this.photo_des = photo_des;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setSub_info(String sub_info) {
		this.sub_info = sub_info;
	}

	public void setTopid(String topid) {
		this.topid = topid;
	}

	public void setTouid(String touid) {
		this.touid = touid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}

	public void setUsertitle(String usertitle) {
		this.usertitle = usertitle;
	}

	public void setZan_word(String zan_word) {
		this.zan_word = zan_word;
	}

}
