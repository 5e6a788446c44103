/*
 * Holds one IMCommandSet and fills it with a fixed list of IM command handlers when regist() runs.
 * getCommandSet returns that same set at any time, so callers must call regist() first to get a
 * filled set.
 */
package com.lantenix.im.command;

import com.lantenix.im.api.IMChat_Group_Activity;
import com.lantenix.im.api.IMChat_Group_AddUser;
import com.lantenix.im.api.IMChat_Group_Chanage;
import com.lantenix.im.api.IMChat_Group_Create;
import com.lantenix.im.api.IMChat_Group_DelUser;
import com.lantenix.im.api.IMChat_Group_Info;
import com.lantenix.im.api.IMChat_Group_MyGroup;
import com.lantenix.im.api.IMChat_Group_Unset;
import com.lantenix.im.api.IMChat_Message;
import com.lantenix.im.api.IMChat_Message_UserGroup;
import com.lantenix.im.api.IMChat_init;

/**
 * 指令注册器：把每条指令的处理类登记到指令集
 */
public class IMCommandRegist {
	/**
	 * The set is created with the registrar and never replaced, so the set handed out by
	 * getCommandSet is the one regist fills.
	 */
	IMCommandSet commandSet = new IMCommandSet();

	public IMCommandSet getCommandSet() {
		return commandSet;
	}

	public void regist() {
		commandSet.add(new IMChat_init());
		commandSet.add(new IMChat_Message());
		commandSet.add(new IMChat_Message_UserGroup());
		commandSet.add(new IMChat_Group_Create());
		commandSet.add(new IMChat_Group_Info());
		commandSet.add(new IMChat_Group_AddUser());
		commandSet.add(new IMChat_Group_DelUser());
		commandSet.add(new IMChat_Group_Chanage());
		commandSet.add(new IMChat_Group_MyGroup());
		commandSet.add(new IMChat_Group_Unset());
		commandSet.add(new IMChat_Group_Activity());
	}
}
