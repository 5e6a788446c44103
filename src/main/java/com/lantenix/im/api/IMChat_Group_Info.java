/*
 * Handles group_info by decoding the data as MD_MsgGroupInfo and posting MsgGroupInfoEvent.
 * Nothing is stored locally.
 */
package com.lantenix.im.api;

import com.alibaba.fastjson.JSON;
import com.lantenix.bean.msg.MD_MsgGroupInfo;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.msg.MsgGroupInfoEvent;

/**获取群信息
 * group_info 
 *
 */
public class IMChat_Group_Info extends BaseIMApi {

	public IMChat_Group_Info() {
		super("group_info");
	}

	@Override
	public void parseJson(String json) {
		MD_MsgGroupInfo groupInfo = JSON.parseObject(json, MD_MsgGroupInfo.class);
		// No event is posted when the data decodes to null.
		if(groupInfo!=null){
			MsgGroupInfoEvent event = new MsgGroupInfoEvent();
			event.setGroupInfo(groupInfo);
			BusProvider.getInstance().post(event);
		}
	}

}
