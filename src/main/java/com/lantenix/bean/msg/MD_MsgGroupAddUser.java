/*
 * Event for users being added to a group: session, group name, admin id, message type and content,
 * operator and dateline, plus the added user's details in extend. The getters return fields as
 * stored and apply no defaults.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_UserInfo;

/**
 * 群用户邀请Model
 *
 */
public class MD_MsgGroupAddUser extends BaseBean{
	private String session_id;
	private String group_name;
	private int admin_uid;
	/**
	 * avatar_list is a single string here, while MD_MsgChat and MD_MsgGroupCreate hold an
	 * ArrayList of strings under the same name.
	 */
	private String avatar_list;
	private String message_type;
	private String message_content;
	private String operator;
	private String dateline;
	/**
	 * extend holds a full MD_UserInfo, whereas MD_MsgGroupChange keeps extend as a plain string.
	 */
	private MD_UserInfo extend;
	
	public int getAdmin_uid() {
		return admin_uid;
	}
	public String getAvatar_list() {
		return avatar_list;
	}
	/**
	 * Returns null when no dateline was set; MD_MsgGroupChange builds a time value instead.
	 */
	public String getDateline() {
		return dateline;
	}
	public MD_UserInfo getExtend() {
		return extend;
	}
	public String getGroup_name() {
		return group_name;
	}
	public String getMessage_content() {
		return message_content;
	}
	public String getMessage_type() {
		return message_type;
	}
	public String getOperator() {
		return operator;
	}
	public String getSession_id() {
		return session_id;
	}
	public void setAdmin_uid(int admin_uid) {
		this.admin_uid = admin_uid;
	}
	public void setAvatar_list(String avatar_list) {
		this.avatar_list = avatar_list;
	}
	public void setDateline(String dateline) {
		this.dateline = dateline;
	}
	public void setExtend(MD_UserInfo extend) {
		this.extend = extend;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	public void setMessage_content(String message_content) {
		this.message_content = message_content;
	}
	public void setMessage_type(String message_type) {
		this.message_type = message_type;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
	
}
