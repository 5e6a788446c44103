/*
 * Runs the chat service's start on whatever thread executes it, so the blocking connect and login
 * stay off the caller's thread. A failed start is only logged, and nothing here tries again.
 */
package com.lantenix.service;

import com.lantenix.util.Logger;

import org.jivesoftware.smack.XMPPException;

/**
 * onCreate 的后台线程：连接并登录聊天服务器
 */
public class ConnectRunnable implements Runnable {

    private final XmppChatService service;

    public ConnectRunnable(XmppChatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            service.start();
        } catch (XMPPException e) {
            Logger.error("聊天服务器连接失败" + e.toString());
        }
    }
}
