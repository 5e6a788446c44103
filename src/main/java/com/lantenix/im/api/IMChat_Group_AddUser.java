/*
 * Handles group_adduser by storing the server's notice as a message row for the group. It then
 * refreshes the cached chat entry's name and avatars and posts MsgGroupAddUserEvent.
 */
package com.lantenix.im.api;

import com.alibaba.fastjson.JSON;
import com.lantenix.bean.msg.MD_MsgGroupAddUser;
import com.lantenix.db.table.DB_Chat;
import com.lantenix.db.table.DB_ChatImpl;
import com.lantenix.db.table.DB_Message;
import com.lantenix.db.table.DB_MessageImpl;
import com.lantenix.im.IMConnection;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.msg.MsgGroupAddUserEvent;

/** 加人
 * group_adduser
 *
 */
public class IMChat_Group_AddUser extends BaseIMApi {
	
	public IMChat_Group_AddUser() {
		super("group_adduser");
	}

	@Override
	public void parseJson(String json) {
		MD_MsgGroupAddUser bean = JSON.parseObject(json, MD_MsgGroupAddUser.class);
		if(bean!=null){
			DB_Message message = new DB_Message();
			// The target id is the second underscore-separated part of session_id, so "2_88" gives
			// "88". A session id without an underscore throws here, and IMConnection's catch
			// absorbs it.
			message.setTar_id(bean.getSession_id().split("_")[1]);
			message.setMy_uid(IMConnection.getInstance().getUserId());
			message.setMessage_type(bean.getMessage_type());
			message.setMessage_content(bean.getMessage_content());
			message.setDateline(bean.getDateline());
			DB_MessageImpl.saveOrUpdate(message);
			
			//修改聊天列表显示名称
			DB_Chat chat = DB_ChatImpl.queryByTarId(bean.getSession_id().split("_")[1], IMConnection.getInstance().getUserId());
			// Only an existing chat entry is updated; no new list entry is created for the group.
			if(chat!=null){
				chat.setShow_name(bean.getGroup_name());
				chat.setAvatar_list(bean.getAvatar_list());
				DB_ChatImpl.saveOrUpdate(chat);
			}
			
			// The event is posted after both database writes, so subscribers that reread the
			// tables see the new rows.
			MsgGroupAddUserEvent event = new MsgGroupAddUserEvent();
			event.setMd_msgGroupAddUser(bean);
			BusProvider.getInstance().post(event);
		}
	}

}
