/*
 * Holds one group change bean, set through setGroupChange before posting and returned unchanged;
 * it is null until the setter runs.
 */
package com.lantenix.ottoevent.msg;

import com.lantenix.bean.msg.MD_MsgGroupChange;

/**
 * A chat group changed.
 */
public class MsgGroupChangeEvent {
	private MD_MsgGroupChange groupChange;

	public MD_MsgGroupChange getGroupChange() {
		return groupChange;
	}

	public void setGroupChange(MD_MsgGroupChange groupChange) {
		this.groupChange = groupChange;
	}
}
