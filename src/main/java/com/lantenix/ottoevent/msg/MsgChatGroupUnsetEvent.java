/*
 * Both ids are filled through setters before posting and stay null until their setter runs.
 */
package com.lantenix.ottoevent.msg;

/**
 * A user left a chat group.
 */
public class MsgChatGroupUnsetEvent {
	private String group_id;
	private String uid;

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
