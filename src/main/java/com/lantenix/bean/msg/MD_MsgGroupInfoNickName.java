/*
 * Group name and session id plus an isEdit flag that starts false; setGroup_name changes only this
 * object.
 */
package com.lantenix.bean.msg;

import com.lantenix.bean.BaseBean;

/**
 * 群聊天资料信息群昵称model
 *
 */
public class MD_MsgGroupInfoNickName extends BaseBean{
	private boolean isEdit;
	private String group_name;
	private String session_id;
	
	public String getGroup_name() {
		return group_name;
	}
	public String getSession_id() {
		return session_id;
	}
	public boolean isEdit() {
		return isEdit;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	public void setIsEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
	
}
