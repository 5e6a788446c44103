/*
 * Holds one group info bean, set through setGroupInfo before posting; getGroupInfo returns null
 * until it is set.
 */
package com.lantenix.ottoevent.msg;

import com.lantenix.bean.msg.MD_MsgGroupInfo;

/**
 * The group of a plan's activity.
 */
public class MsgGroupActivityEvent {
	private MD_MsgGroupInfo groupInfo;

	public MD_MsgGroupInfo getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(MD_MsgGroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}
}
