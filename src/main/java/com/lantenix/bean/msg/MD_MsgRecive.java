/*
 * One chat message as received or being sent: its key, sender, session and group details, content
 * and type, dateline, and local send state. The last three fields hold local upload data and are
 * the only ones with initial values other than null or 0.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

/**
 * 接收消息model
 *
 */
public class MD_MsgRecive extends BaseBean{
	/**
	 * A long key, 0 until set.
	 */
	private long pk_id;
	private String from_uid;
	private String nickname;
	private String avatar;
	private String session_id;
	/**
	 * A list of strings here, while MD_MsgGroupAddUser and MD_MsgGroupChange store avatar_list as
	 * one string.
	 */
	private ArrayList<String> avatar_list;
	private String group_name;
	private String message_content;
	private String message_type;
	/**
	 * Returned as stored, null included, with no current-time fallback.
	 */
	private String dateline;
	/**
	 * Starts at 0 and has no range check, so any int is accepted.
	 */
	private int uploadProgress;	//上传进度
	/**
	 * Starts as an empty string, not null, so a fresh message returns "" and a length check needs
	 * no null test; setLocalPath(null) can still store null.
	 */
	private String localPath = "";		//本地路径
	/**
	 * Starts at 1, unlike the other ints, so a fresh message reads 1 before any setSendState call.
	 */
	private int sendState = 1;	//发送状态
	
	public String getAvatar() {
		return avatar;
	}
	public ArrayList<String> getAvatar_list() {
		return avatar_list;
	}
	public String getDateline() {
		return dateline;
	}
	public String getFrom_uid() {
		return from_uid;
	}
	public String getGroup_name() {
		return group_name;
	}
	public String getLocalPath() {
		return localPath;
	}
	public String getMessage_content() {
		return message_content;
	}
	public String getMessage_type() {
		return message_type;
	}
	public String getNickname() {
		return nickname;
	}
	public long getPk_id() {
		return pk_id;
	}
	public int getSendState() {
		return sendState;
	}
	public String getSession_id() {
		return session_id;
	}
	public int getUploadProgress() {
		return uploadProgress;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setAvatar_list(ArrayList<String> avatar_list) {
		this.avatar_list = avatar_list;
	}
	public void setDateline(String dateline) {
		this.dateline = dateline;
	}
	public void setFrom_uid(String from_uid) {
		this.from_uid = from_uid;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}
	public void setMessage_content(String message_content) {
		this.message_content = message_content;
	}
	public void setMessage_type(String message_type) {
		this.message_type = message_type;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setPk_id(long pk_id) {
		this.pk_id = pk_id;
	}
	public void setSendState(int sendState) {
		this.sendState = sendState;
	}
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
	public void setUploadProgress(int uploadProgress) {
		this.uploadProgress = uploadProgress;
	}
	
}
