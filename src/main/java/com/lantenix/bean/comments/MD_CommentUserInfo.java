/*
 * Carries the same eight String fields as MD_Comment, with the user under userInfo and no reply
 * list. Its accessors only read or replace fields.
 */
package com.lantenix.bean.comments;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_UserInfo;

/**
 * 先前评论的用户信息（评论列表）
 *
 */
public class MD_CommentUserInfo extends BaseBean{

	/**
	 * This field and its getUserInfo/setUserInfo accessors are spelled differently from
	 * MD_Comment's user_info, so the two beans do not match by member name.
	 */
	private MD_UserInfo userInfo;
	private String pcid;//评论id
	private String content;//评论内容
	private String audio;//音频评论
	/**
	 * group_order is held as a String, so if values are sorted as text, "10" comes before "9";
	 * numeric order needs parsing first.
	 */
	private String group_order;//排序
	private String gender;//性别
	private String level_icon;//级别
	private String audio_time;//时间长度
	private String addtime;//添加时间
	public String getAddtime() {
		return addtime;
	}
	public String getAudio() {
		return audio;
	}
	public String getAudio_time() {
		return audio_time;
	}
	public String getContent() {
		return content;
	}
	public String getGender() {
		return gender;
	}
	public String getGroup_order() {
		return group_order;
	}
	public String getLevel_icon() {
		return level_icon;
	}
	public String getPcid() {
		return pcid;
	}
	public MD_UserInfo getUserInfo() {
		return userInfo;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setAudio(String audio) {
		this.audio = audio;
	}
	public void setAudio_time(String audio_time) {
		this.audio_time = audio_time;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setGroup_order(String group_order) {
		this.group_order = group_order;
	}
	public void setLevel_icon(String level_icon) {
		this.level_icon = level_icon;
	}
	public void setPcid(String pcid) {
		this.pcid = pcid;
	}
	public void setUserInfo(MD_UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
