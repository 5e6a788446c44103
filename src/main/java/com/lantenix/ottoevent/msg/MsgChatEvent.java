/*
 * Filled through setChats before posting; the list is held by reference and stays null until it is
 * set.
 */
package com.lantenix.ottoevent.msg;

import com.lantenix.bean.msg.MD_MsgChat;
import java.util.ArrayList;

/**
 * The chats received from the chat server.
 */
public class MsgChatEvent {
	private ArrayList<MD_MsgChat> chats;

	public void setChats(ArrayList<MD_MsgChat> chats) {
		this.chats = chats;
	}
}
