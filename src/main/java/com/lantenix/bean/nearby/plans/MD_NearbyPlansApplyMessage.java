/*
 * Holds one person's application as seventeen String fields, each starting empty and set or read
 * through plain accessors with no checks. The msg and day fields are tied by their comments to
 * particular status values, but the code itself keeps no link among the three.
 */
package com.lantenix.bean.nearby.plans;

import com.lantenix.bean.BaseBean;

/**
 * 一个人的报名信息
 *
 */
public class MD_NearbyPlansApplyMessage extends BaseBean {

	private String uid = "";
	private String name = "";
	private String city = "";
	private String phone = "";
	private String idcard = "";
	private String photo = "";
	/**
	 * A String, so any check against it compares text; the msg and day fields below depend on its
	 * value, yet they can be set in any order and none checks the others.
	 */
	private String status = "";
	private String add_time = "";
	private String reject = "";
	private String num = "";
	private String official = "";
	/**
	 * score and num are Strings, so an unset value is the empty string rather than zero; parse
	 * them before doing arithmetic.
	 */
	private String score = "";
	private String avatar = "";
	private String nickname = "";
	//如果是status=0，弹出输入框的提示信息
	private String msg = "";
	//如果是status=1，说明哪一天报名。
	private String day = "";
	/**
	 * Has no stated link to status, unlike msg and day.
	 */
	private String template = "";

	public String getAdd_time() {
		return add_time;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getCity() {
		return city;
	}

	public String getDay() {
		return day;
	}

	public String getIdcard() {
		return idcard;
	}

	public String getMsg() {
		return msg;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getNum() {
		return num;
	}

	public String getOfficial() {
		return official;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhoto() {
		return photo;
	}

	public String getReject() {
		return reject;
	}

	public String getScore() {
		return score;
	}

	public String getStatus() {
		return status;
	}

	public String getTemplate() {
		return template;
	}

	public String getUid() {
		return uid;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setOfficial(String official) {
		this.official = official;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setReject(String reject) {
		this.reject = reject;
	}

	public void setScore(String score) {
		this.score = score;
	}

	/**
	 * Only replaces the stored text; msg and day keep their old values, so a caller switching
	 * status must update them as well.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
