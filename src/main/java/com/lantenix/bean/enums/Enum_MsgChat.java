/*
 * Chat row kinds: each content type comes as a LEFT then RIGHT pair, for the other party and for
 * me. STAR is at 0, so after TIME, TIPS and CELL_DRIVER, END has ordinal 12.
 */
package com.lantenix.bean.enums;

public enum Enum_MsgChat {
	STAR,
    MSG_CHAT_LEFT_TEXT,              //聊天对方文字
    MSG_CHAT_RIGHT_TEXT,                 //我的文字
    MSG_CHAT_LEFT_AUDIO,                 //对方语音
    MSG_CHAT_RIGHT_AUDIO,          //我的语音
    MSG_CHAT_LEFT_IMG,               //对方图片
    MSG_CHAT_RIGHT_IMG,         //我的图片
    MSG_CHAT_LEFT_LOCATION,             //对方地址
    MSG_CHAT_RIGHT_LOCATION,             //我的地址
    MSG_CHAT_TIME,             //时间
    MSG_CHAT_TIPS,             
    MSG_CHAT_CELL_DRIVER,
    END	
}
