/*
 * Handles group_mygroup, whose data is a JSON array of group entries decoded as
 * MD_MsgGroupAddUser. The whole list is posted in MsgGroupMyGroupEvent without storing it.
 */
package com.lantenix.im.api;

import com.alibaba.fastjson.JSON;
import com.lantenix.bean.msg.MD_MsgGroupAddUser;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.msg.MsgGroupMyGroupEvent;

import java.util.ArrayList;

/** 我的群列表
 * group_mygroup
 *
 */
public class IMChat_Group_MyGroup extends BaseIMApi {

	public IMChat_Group_MyGroup() {
		super("group_mygroup");
	}

	@Override
	public void parseJson(String json) {
		ArrayList<MD_MsgGroupAddUser> groupInfos = (ArrayList<MD_MsgGroupAddUser>) JSON.parseArray(json, MD_MsgGroupAddUser.class);
		// A null or absent array posts nothing, while an empty array still posts an empty list.
		if(groupInfos!=null){
			MsgGroupMyGroupEvent event = new MsgGroupMyGroupEvent();
			event.setGroups(groupInfos);
			BusProvider.getInstance().post(event);
		}
	}

}
