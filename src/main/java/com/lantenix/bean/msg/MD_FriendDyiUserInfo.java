/*
 * User half of a friend activity, holding identity, level, time, address and content fields as
 * strings plus one boolean display flag. Its getters and setters only read and write the fields,
 * with no parsing, defaults or checks. It carries its own content and content_format pair apart
 * from the one in MD_FriendDyiEventInfo, and nothing here keeps the two in step.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;

/**
 * 朋友动态用户信息model
 *
 */
public class MD_FriendDyiUserInfo extends BaseBean{
	private String uid;
	private String nickname;
	private String gender;
	private String avatar;
	/**
	 * level and its icon are both plain strings, so any numeric use needs parsing by the caller.
	 */
	private String level;
	private String level_icon;
	/**
	 * time stays as text with no fallback, unlike the dateline getter in MD_MsgGroupChange.
	 */
	private String time;
	private String address;
	private String content;
	private String content_format;
	private String pid;
	/**
	 * Stored as a String here, while MD_NotifyInfo keeps a similar rlstats value as an int.
	 */
	private String rlstatus;
	/**
	 * Unlike the snake_case fields this one is a camelCase boolean; it reads false until
	 * setIsShowContent(true) runs.
	 */
	private boolean isShowContent;
	
	public String getAddress() {
		return address;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getContent() {
		return content;
	}
	public String getContent_format() {
		return content_format;
	}
	public String getGender() {
		return gender;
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
	public String getPid() {
		return pid;
	}
	public String getRlstatus() {
		return rlstatus;
	}
	public String getTime() {
		return time;
	}
	public String getUid() {
		return uid;
	}
	public boolean isShowContent() {
		return isShowContent;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setContent_format(String content_format) {
		this.content_format = content_format;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setIsShowContent(boolean isShowContent) {
		this.isShowContent = isShowContent;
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
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setRlstatus(String rlstatus) {
		this.rlstatus = rlstatus;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}
