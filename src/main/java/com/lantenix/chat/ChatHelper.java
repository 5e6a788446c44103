package com.lantenix.chat;

/**
 * 聊天助手：XmppChatService 只持有它的引用，没有调用它的方法
 */
public class ChatHelper {
}
