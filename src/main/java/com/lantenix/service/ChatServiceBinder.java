/*
 * Holds the chat service passed to it and returns that same instance, so a component bound in the
 * same process can call the service directly.
 */
package com.lantenix.service;

import android.os.Binder;

/**
 * XmppChatService.onBind 返回的 Binder，绑定者由它拿到服务
 */
public class ChatServiceBinder extends Binder {

    private final XmppChatService service;

    public ChatServiceBinder(XmppChatService service) {
        this.service = service;
    }

    public XmppChatService getService() {
        return service;
    }
}
