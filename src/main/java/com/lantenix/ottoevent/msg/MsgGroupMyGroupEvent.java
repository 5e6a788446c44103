/*
 * Holds the group list, set through setGroups before posting; the list is kept by reference and is
 * null until set.
 */
package com.lantenix.ottoevent.msg;

import com.lantenix.bean.msg.MD_MsgGroupAddUser;
import java.util.ArrayList;

/**
 * The user's chat groups.
 */
public class MsgGroupMyGroupEvent {
	private ArrayList<MD_MsgGroupAddUser> groups;

	public ArrayList<MD_MsgGroupAddUser> getGroups() {
		return groups;
	}

	public void setGroups(ArrayList<MD_MsgGroupAddUser> groups) {
		this.groups = groups;
	}
}
