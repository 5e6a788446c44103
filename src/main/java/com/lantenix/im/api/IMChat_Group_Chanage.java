/*
 * Handles group_change by recording the change notice as a message in the group's history. It then
 * copies the new group name and avatar list onto the stored chat entry and announces
 * MsgGroupChangeEvent.
 */
package com.lantenix.im.api;

import com.alibaba.fastjson.JSON;
import com.lantenix.bean.msg.MD_MsgGroupChange;
import com.lantenix.db.table.DB_Chat;
import com.lantenix.db.table.DB_ChatImpl;
import com.lantenix.db.table.DB_Message;
import com.lantenix.db.table.DB_MessageImpl;
import com.lantenix.im.IMConnection;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.msg.MsgGroupChangeEvent;

/** 修改群信息
 * group_change
 *
 */
public class IMChat_Group_Chanage extends BaseIMApi {

	public IMChat_Group_Chanage() {
		super("group_change");
	}

	@Override
	public void parseJson(String json) {
		MD_MsgGroupChange groupInfo = JSON.parseObject(json, MD_MsgGroupChange.class);
		if(groupInfo!=null){
			DB_Message message = new DB_Message();
			// The group id is taken from session_id after its first underscore, for example "2_15"
			// gives "15". A missing session_id or underscore throws, and the exception is caught
			// in IMConnection.
			message.setTar_id(groupInfo.getSession_id().split("_")[1]);
			message.setMy_uid(IMConnection.getInstance().getUserId());
			message.setMessage_type(groupInfo.getMessage_type());
			message.setMessage_content(groupInfo.getMessage_content());
			message.setDateline(groupInfo.getDateline());
			DB_MessageImpl.saveOrUpdate(message);
			
			//修改聊天列表显示名称
			DB_Chat chat = DB_ChatImpl.queryByTarId(groupInfo.getSession_id().split("_")[1], IMConnection.getInstance().getUserId());
			// If the group has no chat entry yet, only the message row is saved.
			if(chat!=null){
				chat.setShow_name(groupInfo.getGroup_name());
				chat.setAvatar_list(groupInfo.getAvatar_list());
				DB_ChatImpl.saveOrUpdate(chat);
			}
			
			// The event goes out after saving, so listeners refreshing from the database already
			// find the changed name.
			MsgGroupChangeEvent event = new MsgGroupChangeEvent();
			event.setGroupChange(groupInfo);
			BusProvider.getInstance().post(event);
		}
	}

}
