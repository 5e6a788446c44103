/*
 * Holds one applicant's details as twelve String fields, all starting empty and passed through
 * plain getters and setters with no parsing or checks. Values that look numeric, such as user_num
 * and distance, stay text, so callers must parse them and handle an empty string themselves.
 */
package com.lantenix.bean.nearby.plans;

import com.lantenix.bean.BaseBean;

public class MD_ApplyUsers extends BaseBean {

	private String uid = "";
	private String pids = "";
	private String user_num = "";
	private String gender = "";
	private String avatar = "";
	private String nickname = "";
	/**
	 * distance and distance_txt are set separately, so nothing here keeps the text in step with
	 * the raw distance.
	 */
	private String distance = "";
	private String distance_txt = "";
	private String des = "";
	private String param = "";
	private String sign_str = "";
	private String status_str = "";

	public String getAvatar() {
		return avatar;
	}

	public String getDes() {
		return des;
	}

	public String getDistance() {
		return distance;
	}

	public String getDistance_txt() {
		return distance_txt;
	}

	public String getGender() {
		return gender;
	}

	public String getNickname() {
		return nickname;
	}

	public String getParam() {
		return param;
	}

	public String getPids() {
		return pids;
	}

	public String getSign_str() {
		return sign_str;
	}

	public String getStatus_str() {
		return status_str;
	}

	public String getUid() {
		return uid;
	}

	public String getUser_num() {
		return user_num;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setDistance_txt(String distance_txt) {
		this.distance_txt = distance_txt;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setPids(String pids) {
		this.pids = pids;
	}

	public void setSign_str(String sign_str) {
		this.sign_str = sign_str;
	}

	public void setStatus_str(String status_str) {
		this.status_str = status_str;
	}

	/**
	 * Any String is accepted, including null, which then replaces the empty default.
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUser_num(String user_num) {
		this.user_num = user_num;
	}

}
