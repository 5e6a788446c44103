/*
 * Handles group_deluser with the same payload shape as adding a member. It saves the removal
 * notice as a group message, updates the chat entry's name and avatars, and posts
 * MsgGroupDelUserEvent.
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
import com.lantenix.ottoevent.msg.MsgGroupDelUserEvent;

/** 退人
 * group_deluser
 *
 */
public class IMChat_Group_DelUser extends BaseIMApi {

	public IMChat_Group_DelUser() {
		super("group_deluser");
	}

	@Override
	public void parseJson(String json) {
		MD_MsgGroupAddUser bean = JSON.parseObject(json, MD_MsgGroupAddUser.class);
		if(bean!=null){
			DB_Message message = new DB_Message();
			// The part after the first underscore of session_id is the group id, so "2_30" gives
			// "30". Without an underscore the index throws, and IMConnection catches it.
			message.setTar_id(bean.getSession_id().split("_")[1]);
			message.setMy_uid(IMConnection.getInstance().getUserId());
			message.setMessage_type(bean.getMessage_type());
			message.setMessage_content(bean.getMessage_content());
			message.setDateline(bean.getDateline());
			DB_MessageImpl.saveOrUpdate(message);

			DB_Chat chat = DB_ChatImpl.queryByTarId(bean.getSession_id().split("_")[1], IMConnection.getInstance().getUserId());
			// A group missing from the chat list gets no new entry; only the message row is
			// stored.
			if(chat!=null){
				chat.setShow_name(bean.getGroup_name());
				chat.setAvatar_list(bean.getAvatar_list());
				DB_ChatImpl.saveOrUpdate(chat);
			}
			
			// Posting last lets subscribers read the updated rows.
			MsgGroupDelUserEvent event = new MsgGroupDelUserEvent();
			event.setMd_msgGroupAddUser(bean);
			BusProvider.getInstance().post(event);
		}
	}

}
