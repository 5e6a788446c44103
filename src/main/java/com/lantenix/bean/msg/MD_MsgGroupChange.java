/*
 * Generic group event with the same fields as MD_MsgGroupAddUser, except that extend is a string.
 * Its dateline getter is the one member here with logic; every other getter and setter just reads
 * or writes its field.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;

/** 群事件Model
 *
 */
public class MD_MsgGroupChange extends BaseBean{
	private String session_id;
	private String group_name;
	private int admin_uid;
	private String avatar_list;
	private String message_type;
	private String message_content;
	private String operator;
	private String dateline;
	/**
	 * Plain text; any structure inside it must be parsed by the caller.
	 */
	private String extend;
	
	public int getAdmin_uid() {
		return admin_uid;
	}
	public String getAvatar_list() {
		return avatar_list;
	}
	/**
	 * A stored non-empty value wins; otherwise a new value is computed on each call and not saved,
	 * so two reads can differ. For example 1700000000123 ms divided by 1000 gives the string
	 * "1700000000"; the int cast holds up to 2147483647 seconds, and larger values wrap negative.
	 */
	public String getDateline() {
		// falls back to the current time in seconds when no dateline is set
		return dateline != null && dateline.length() > 0 ? dateline : "" + (int) (System.currentTimeMillis() / 1000L);
	}
	public String getExtend() {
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
	public void setExtend(String extend) {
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
