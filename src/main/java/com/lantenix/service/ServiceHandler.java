/*
 * Runs on the main looper whichever thread posts to it, and only logs the sender and body of each
 * chat message.
 */
package com.lantenix.service;

import android.os.Handler;
import android.os.Looper;

import com.lantenix.util.Logger;

import org.jivesoftware.smack.packet.Message;

/**
 * 主线程上处理 IncomingChatListener 转来的聊天消息
 */
public class ServiceHandler extends Handler {

    public ServiceHandler(XmppChatService service) {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        // Assumes obj is a chat packet, which is what the incoming chat listener sends.
        Message message = (Message) msg.obj;
        Logger.info("收到聊天消息 " + message.getFrom() + ": " + message.getBody());
    }
}
