/*
 * User record in which most fields are strings that start as "" so their getters do not return
 * null until a setter stores null. The exceptions are is_sign, photos, level_icon and target,
 * which start as null.
 */
package com.lantenix.bean.user;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.my.MD_IsSign;

import java.util.ArrayList;

/**
 * 用户主页:粉丝:关注:用户信息类
 *
 */
public class MD_UserMainInfo extends BaseBean{
	
	
	private String uid = "";
	private String nickname = "";//:昵称
	
	private String gender = "";//:性别
	private String avatar = "";//:头像
	private String pid = "";// 宠物id
	/**
	 * Compared as text, so a caller must check for the strings "1" and "2", not the numbers.
	 */
	private String rlstatus = ""; //:关系状态：1.已关注，2.未关注
	private String sign_content = "";//:个性签名
	private String level = "";//:等级
	
	private String address = "";
	private String xingzuo = "";
	/**
	 * These counts and the distance are kept as strings, so any arithmetic first needs parsing,
	 * and the "" default does not parse as a number.
	 */
	private String distance = "";
	private String dt_num = "";
	private String friend_num = "";
	private String fans_num = "";
	private String joinc_num = "";
	
	/**
	 * Starts as null, unlike the string fields, so a caller must check it before use.
	 */
	private MD_IsSign is_sign;
	private String cover = "";//:封皮
	
	/**
	 * Null until set; the setter stores the caller's list itself, so later edits to that list show
	 * through.
	 */
	private ArrayList<String> photos = null;
	/**
	 * With target, one of the only two string fields here with no "" default, so both read as null
	 * until set.
	 */
	private String level_icon; // level的图标
	private String target;		// 目标 下一级
 

	public String getAddress() {
		return address;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getCover() {
		return cover;
	}

	public String getDistance() {
		return distance;
	}

	public String getDt_num() {
		return dt_num;
	}

	public String getFans_num() {
		return fans_num;
	}

	public String getFriend_num() {
		return friend_num;
	}

	public String getGender() {
		return gender;
	}

	public MD_IsSign getIs_sign() {
		return is_sign;
	}

	public String getJoinc_num() {
		return joinc_num;
	}

	public String getLevel() {
		return level;
	}

	public String getLevel_icon() {
		return level_icon;
	}

	public String getNickname() {
		return nickname;
	}

	public ArrayList<String> getPhotos() {
		return photos;
	}

	public String getPid() {
		return pid;
	}

	public String getRlstatus() {
		return rlstatus;
	}

	public String getSign_content() {
		return sign_content;
	}

	public String getTarget() {
		return target;
	}

	public String getUid() {
		return uid;
	}

	public String getXingzuo() {
		return xingzuo;
	}

	/**
	 * Each setter assigns its argument directly, so passing null replaces the "" default with
	 * null.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setDt_num(String dt_num) {
		this.dt_num = dt_num;
	}

	public void setFans_num(String fans_num) {
		this.fans_num = fans_num;
	}

	public void setFriend_num(String friend_num) {
		this.friend_num = friend_num;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIs_sign(MD_IsSign is_sign) {
		this.is_sign = is_sign;
	}

	public void setJoinc_num(String joinc_num) {
		this.joinc_num = joinc_num;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLevel_icon(String level_icon) {
		this.level_icon = level_icon;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPhotos(ArrayList<String> photos) {
		this.photos = photos;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setRlstatus(String rlstatus) {
		this.rlstatus = rlstatus;
	}

	public void setSign_content(String sign_content) {
		this.sign_content = sign_content;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setXingzuo(String xingzuo) {
		this.xingzuo = xingzuo;
	}
 
	

}
