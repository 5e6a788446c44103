/*
 * Result of creating a group: session id, group name, the admin's int id and avatar, and a list of
 * member avatars. Fields are plain, null or 0 until set.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

/** 群创建反馈Model
 *
 */
public class MD_MsgGroupCreate extends BaseBean{
	private String session_id;
	private String group_name;
	private int admin_uid;
	/**
	 * A single string kept apart from avatar_list; nothing here checks that it appears in that
	 * list.
	 */
	private String admin_avatar;
	private ArrayList<String> avatar_list;
	
	public String getAdmin_avatar() {
		return admin_avatar;
	}
	public int getAdmin_uid() {
		return admin_uid;
	}
	/**
	 * Returns the stored list itself, so changes by a caller show up in this bean.
	 */
	public ArrayList<String> getAvatar_list() {
		return avatar_list;
	}
	public String getGroup_name() {
		return group_name;
	}
	public String getSession_id() {
		return session_id;
	}
	public void setAdmin_avatar(String admin_avatar) {
		this.admin_avatar = admin_avatar;
	}
	public void setAdmin_uid(int admin_uid) {
		this.admin_uid = admin_uid;
	}
	public void setAvatar_list(ArrayList<String> avatar_list) {
		this.avatar_list = avatar_list;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
	
}
