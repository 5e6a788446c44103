/*
 * Summary row for one chat session: who it targets, its display name, the last message, an unread
 * count and a dateline. All values are plain fields with getters and setters; ints read 0 and
 * references null until set.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

/**
 * 群聊model
 *
 */
public class MD_MsgChat extends BaseBean{
	/**
	 * uid is an int here, while MD_FriendDyiUserInfo and MD_NotifyInfo keep uid as a String.
	 */
	private int uid;
	private String session_id;
	/**
	 * A list of avatar strings, null until set and returned without a copy.
	 */
	private ArrayList<String> avatar_list;
	private int tar_id;
	private String show_name;
	private String last_word;
	/**
	 * No bounds are enforced, so a negative count passes through unchanged.
	 */
	private int unread;
	/**
	 * Returned as stored, null included, with no current-time fallback.
	 */
	private String dateline;
	private int tar_type;
	
	public ArrayList<String> getAvatar_list() {
		return avatar_list;
	}
	public String getDateline() {
		return dateline;
	}
	public String getLast_word() {
		return last_word;
	}
	public String getSession_id() {
		return session_id;
	}
	public String getShow_name() {
		return show_name;
	}
	public int getTar_id() {
		return tar_id;
	}
	public int getTar_type() {
		return tar_type;
	}
	public int getUid() {
		return uid;
	}
	public int getUnread() {
		return unread;
	}
	public void setAvatar_list(ArrayList<String> avatar_list) {
		this.avatar_list = avatar_list;
	}
	public void setDateline(String dateline) {
		this.dateline = dateline;
	}
	public void setLast_word(String last_word) {
		this.last_word = last_word;
	}
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
	public void setShow_name(String show_name) {
		this.show_name = show_name;
	}
	public void setTar_id(int tar_id) {
		this.tar_id = tar_id;
	}
	public void setTar_type(int tar_type) {
		this.tar_type = tar_type;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void setUnread(int unread) {
		this.unread = unread;
	}
}
