/*
 * Holds one received message bean, set through setMsgRecive before posting and null until then.
 */
package com.lantenix.ottoevent.msg;

import com.lantenix.bean.msg.MD_MsgRecive;

/**
 * A chat message received.
 */
public class MsgChatReciveEvent {
	private MD_MsgRecive msgRecive;

	public MD_MsgRecive getMsgRecive() {
		return msgRecive;
	}

	public void setMsgRecive(MD_MsgRecive msgRecive) {
		this.msgRecive = msgRecive;
	}
}
