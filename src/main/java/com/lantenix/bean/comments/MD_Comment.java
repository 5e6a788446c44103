/*
 * Holds one comment as plain fields: text and audio data as strings, the author's MD_UserInfo, and
 * a list of MD_Reply objects. Each getter returns its field and each setter overwrites it, with no
 * checks or conversion.
 */
package com.lantenix.bean.comments;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_UserInfo;

import java.util.ArrayList;

public class MD_Comment extends BaseBean{
	private MD_UserInfo user_info;//用户信息	
	/**
	 * setReplys stores the caller's list reference itself, so later changes to that list show up
	 * here. The field stays null until it is set.
	 */
	private ArrayList<MD_Reply> replys;//回复列表
	private String pcid;
	private String content;
	private String group_order;
	private String level_icon;
	/**
	 * Time values such as addtime and audio_time are kept as raw strings, and any parsing is left
	 * to callers.
	 */
	private String addtime;
	private String gender;
	private String audio;
	private String audio_time;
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
	public ArrayList<MD_Reply> getReplys() {
		return replys;
	}
	public MD_UserInfo getUser_info() {
		return user_info;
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
	public void setReplys(ArrayList<MD_Reply> replys) {
		this.replys = replys;
	}
	public void setUser_info(MD_UserInfo user_info) {
		this.user_info = user_info;
	}	
}
