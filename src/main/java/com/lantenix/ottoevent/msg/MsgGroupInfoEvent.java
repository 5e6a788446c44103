/*
 * Holds one group info bean, set before posting and read back through getGroupInfo; it is null
 * until set.
 */
package com.lantenix.ottoevent.msg;

import com.lantenix.bean.msg.MD_MsgGroupInfo;

/**
 * A chat group's info.
 */
public class MsgGroupInfoEvent {
	private MD_MsgGroupInfo groupInfo;

	public MD_MsgGroupInfo getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(MD_MsgGroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}
}
