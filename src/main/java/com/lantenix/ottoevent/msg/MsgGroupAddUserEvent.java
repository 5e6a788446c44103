/*
 * Holds the bean that describes the added users, set through its setter before posting; the getter
 * returns null until that setter runs.
 */
package com.lantenix.ottoevent.msg;

import com.lantenix.bean.msg.MD_MsgGroupAddUser;

/**
 * Users added to a chat group.
 */
public class MsgGroupAddUserEvent {
	private MD_MsgGroupAddUser md_msgGroupAddUser;

	public MD_MsgGroupAddUser getMd_msgGroupAddUser() {
		return md_msgGroupAddUser;
	}

	public void setMd_msgGroupAddUser(MD_MsgGroupAddUser md_msgGroupAddUser) {
		this.md_msgGroupAddUser = md_msgGroupAddUser;
	}
}
