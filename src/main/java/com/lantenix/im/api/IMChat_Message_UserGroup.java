/*
 * Handles chat_message_group, the incoming chat message. It ignores echoes of the user's own
 * messages and vibrates, then loads or creates the chat-list entry for the session and fills in a
 * new message row. It updates the preview text and unread count, saves the chat entry before the
 * message, and finally posts MsgChatReciveEvent. session_id has the form "type_target", for
 * example "1_42", and is split on underscores throughout.
 */
package com.lantenix.im.api;

import com.alibaba.fastjson.JSON;
import com.lantenix.LanteNixApplication;
import com.lantenix.bean.msg.MD_MsgRecive;
import com.lantenix.db.table.DB_Chat;
import com.lantenix.db.table.DB_ChatImpl;
import com.lantenix.db.table.DB_Message;
import com.lantenix.db.table.DB_MessageImpl;
import com.lantenix.im.IMConnection;
import com.lantenix.im.IMRoom;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.msg.MsgChatReciveEvent;
import com.lantenix.util.VibratorUtil;

import java.util.ArrayList;

/**收到群聊消息
 * 
 *
 */
public class IMChat_Message_UserGroup extends BaseIMApi {
	
	public IMChat_Message_UserGroup() {
		super("chat_message_group");
	}

	@Override
	public void parseJson(String json) {
		MD_MsgRecive msgRecive =JSON.parseObject(json,MD_MsgRecive.class);
		// from_uid must be present, because a null value throws here and is then caught in
		// IMConnection.
		if (msgRecive!=null&&!msgRecive.getFrom_uid().equals(IMConnection.getInstance().getUserId())){
			VibratorUtil.Vibrate(LanteNixApplication.getInstance(), 100);

			DB_Message dbMessage = new DB_Message();

			DB_Chat chat = DB_ChatImpl.queryByTarId(""+msgRecive.getSession_id().split("_")[1], IMConnection.getInstance().getUserId());
			// A new chat takes its type from the first part of session_id, so "1_42" gives type
			// "1". Only in this case does the message row get a type.
			if (chat==null){
				chat = new DB_Chat();
				chat.setType(msgRecive.getSession_id().split("_")[0]);
				dbMessage.setType(msgRecive.getSession_id().split("_")[0]);
			}
			// Type "1" shows the sender's avatar and nickname, while any other type shows the
			// group name and avatar list. The tar_id set in either branch is later replaced by the
			// session-id target.
			if (chat.getType().equals("1")){
				ArrayList<String> strings = new ArrayList<>();
				strings.add(msgRecive.getAvatar());
				chat.setAvatar_list(JSON.toJSONString(strings));
				chat.setShow_name(msgRecive.getNickname());
				dbMessage.setTar_id(msgRecive.getFrom_uid());
			}else {
				chat.setAvatar_list(JSON.toJSONString(msgRecive.getAvatar_list()));
				chat.setShow_name(msgRecive.getGroup_name());
				dbMessage.setAvatar_list(JSON.toJSONString(msgRecive.getAvatar_list()));
				dbMessage.setGroup_name(msgRecive.getGroup_name());
				dbMessage.setTar_id(msgRecive.getSession_id().split("_")[1]);
			}

			//聊天记录
			chat.setTar_id(msgRecive.getSession_id().split("_")[1]);

			//收到的消息
			dbMessage.setTar_id(msgRecive.getSession_id().split("_")[1]);
			dbMessage.setOther_avatar(msgRecive.getAvatar());
			dbMessage.setOther_uid(msgRecive.getFrom_uid());
			dbMessage.setOther_name(msgRecive.getNickname());
			dbMessage.setMessage_type(msgRecive.getMessage_type());
			dbMessage.setMessage_content(msgRecive.getMessage_content());
			dbMessage.setMessage_obj(2);
			dbMessage.setSend_state(1);



			// Only text, pic and location update the preview, so other types such as audio keep
			// the previous last_word.
			if(msgRecive.getMessage_type().equals("text")){
				chat.setLast_word(msgRecive.getMessage_content());
			}

			if(msgRecive.getMessage_type().equals("pic")){
				chat.setLast_word("收到一张图片");
			}


			if(msgRecive.getMessage_type().equals("location")){
				chat.setLast_word("收到一条地理位置");
			}
			// The existing unread count is raised by one, so "1_42" with 3 unread becomes 4. It is
			// then reset to 0 when IMRoom shows that exact session_id is open.
			chat.setUnread(chat.getUnread()+1);

			if (IMRoom.getInstance().getIsInRoom() && IMRoom.getInstance().getSessionId().equals(msgRecive.getSession_id())){
				chat.setUnread(0);
			}


			chat.setDateline(msgRecive.getDateline());
			chat.setMy_uid(IMConnection.getInstance().getUserId());

			dbMessage.setDateline(msgRecive.getDateline());
			dbMessage.setMy_uid(IMConnection.getInstance().getUserId());

			// The chat entry is saved first, then the message, and the event is posted only after
			// both saves.
			DB_ChatImpl.saveOrUpdate(chat);
			DB_MessageImpl.saveOrUpdate(dbMessage);

			//推送消息
			MsgChatReciveEvent event = new MsgChatReciveEvent();
			event.setMsgRecive(msgRecive);
			BusProvider.getInstance().post(event);
		}
	}

}
