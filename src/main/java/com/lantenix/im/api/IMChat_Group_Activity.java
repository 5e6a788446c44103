/*
 * Handles group_activity by decoding the data as MD_MsgGroupInfo and posting it in
 * MsgGroupActivityEvent. Nothing is written to the database.
 */
package com.lantenix.im.api;

import com.alibaba.fastjson.JSON;
import com.lantenix.bean.msg.MD_MsgGroupInfo;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.msg.MsgGroupActivityEvent;

/** 发送活动信息
 * group_activity
 *
 */
public class IMChat_Group_Activity extends BaseIMApi {
	
	public IMChat_Group_Activity() {
		super("group_activity");
	}

	@Override
	public void parseJson(String json) {
		MD_MsgGroupInfo groupInfo = JSON.parseObject(json, MD_MsgGroupInfo.class);
		// When there is no data, the bean is null and no event is posted.
		if(groupInfo!=null){
			MsgGroupActivityEvent event = new MsgGroupActivityEvent();
			event.setGroupInfo(groupInfo);
			BusProvider.getInstance().post(event);
		}
	}

}
