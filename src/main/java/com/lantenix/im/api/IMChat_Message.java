/*
 * Handles chat_message, whose data is an array of chat messages. The decoded list is posted in
 * MsgChatEvent without being stored.
 */
package com.lantenix.im.api;

import com.alibaba.fastjson.JSON;
import com.lantenix.bean.msg.MD_MsgChat;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.msg.MsgChatEvent;

import java.util.ArrayList;

/**返回聊天信息列表
 * chat_message
 *
 */
public class IMChat_Message extends BaseIMApi {
	
	public IMChat_Message() {
		super("chat_message");
	}

	@Override
	public void parseJson(String json) {
		ArrayList<MD_MsgChat> chats = (ArrayList<MD_MsgChat>) JSON.parseArray(json, MD_MsgChat.class);
		
		//收到服务器返回的消息列表
		MsgChatEvent event = new MsgChatEvent();
		// The event is posted even when decoding produced null, so subscribers must accept a null
		// list.
		event.setChats(chats);
		BusProvider.getInstance().post(event);
	}

}
