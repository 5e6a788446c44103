/*
 * Handles group_create by decoding the data as MD_MsgGroupCreate and posting MsgGroupCreateEvent.
 * No local table is touched.
 */
package com.lantenix.im.api;

import com.alibaba.fastjson.JSON;
import com.lantenix.bean.msg.MD_MsgGroupCreate;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.msg.MsgGroupCreateEvent;

/** 创建群
 * group_create
 *
 */
public class IMChat_Group_Create extends BaseIMApi {
	
	public IMChat_Group_Create() {
		super("group_create");
	}

	@Override
	public void parseJson(String json) {
		MD_MsgGroupCreate bean = JSON.parseObject(json, MD_MsgGroupCreate.class);
		// Empty data yields a null bean, and then nothing is posted.
		if(bean!=null){
			MsgGroupCreateEvent event = new MsgGroupCreateEvent();
			event.setMd_msgGroupCreate(bean);
			BusProvider.getInstance().post(event);
		}
	}

}
