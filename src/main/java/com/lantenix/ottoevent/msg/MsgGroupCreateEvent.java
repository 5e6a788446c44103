/*
 * Holds the bean for the created group, set through its setter before posting and returned
 * unchanged; it is null until set.
 */
package com.lantenix.ottoevent.msg;

import com.lantenix.bean.msg.MD_MsgGroupCreate;

/**
 * A chat group created.
 */
public class MsgGroupCreateEvent {
	private MD_MsgGroupCreate md_msgGroupCreate;

	public MD_MsgGroupCreate getMd_msgGroupCreate() {
		return md_msgGroupCreate;
	}

	public void setMd_msgGroupCreate(MD_MsgGroupCreate md_msgGroupCreate) {
		this.md_msgGroupCreate = md_msgGroupCreate;
	}
}
