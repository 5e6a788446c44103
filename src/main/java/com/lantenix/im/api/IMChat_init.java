package com.lantenix.im.api;

import com.alibaba.fastjson.JSON;
import com.lantenix.bean.msg.MD_MsgChat;
import com.lantenix.db.table.DB_Chat;
import com.lantenix.db.table.DB_ChatImpl;
import com.lantenix.im.IMConnection;
import com.lantenix.im.IMRoom;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.msg.MsgChatEvent;

import java.util.ArrayList;

/**搜索返回的聊天列表
 * chat_init
 *
 */
public class IMChat_init extends BaseIMApi {
	
	public IMChat_init() {
		super("chat_init");
	}

	@Override
	public void parseJson(String json) {
		//解析出聊天列表

		ArrayList<MD_MsgChat> chats =(ArrayList<MD_MsgChat>) JSON.parseArray(json,MD_MsgChat.class);
		if (chats!=null&&!chats.isEmpty()){

			for (MD_MsgChat item : chats) {
				DB_Chat dbChat = DB_ChatImpl.queryByTarId(""+item.getTar_id(), IMConnection.getInstance().getUserId());
				if (dbChat==null){
					dbChat = new DB_Chat();
					dbChat.setType(""+item.getTar_type());
					dbChat.setTar_id(""+item.getTar_id());
					dbChat.setMy_uid(IMConnection.getInstance().getUserId());
					dbChat.setAvatar_list(JSON.toJSONString(item.getAvatar_list()));

				}
				dbChat.setUnread(dbChat.getUnread()+1);


				if (IMRoom.getInstance().getIsInRoom() && IMRoom.getInstance().getSessionId().equals(item.getSession_id())){
					dbChat.setUnread(0);
				}
				dbChat.setLast_word(item.getLast_word());
				dbChat.setDateline(item.getDateline());
				dbChat.setShow_name(item.getShow_name());

				DB_ChatImpl.saveOrUpdate(dbChat);
			}

			//推送消息

			MsgChatEvent event = new MsgChatEvent();
			event.setChats(chats);
			BusProvider.getInstance().post(event);
		}


	}

}
