/*
 * Attaches itself to every chat the manager creates, whether local or remote, and passes each
 * message with a body to the service's handler.
 */
package com.lantenix.service;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

/**
 * 每个会话收到的有内容的消息交给服务的 handler（主线程）处理
 */
public class IncomingChatListener implements ChatManagerListener, MessageListener {

    private final XmppChatService service;

    public IncomingChatListener(XmppChatService service) {
        this.service = service;
    }

    @Override
    public void chatCreated(Chat chat, boolean createdLocally) {
        // The same listener instance serves all chats, so it keeps no per-chat state.
        chat.addMessageListener(this);
    }

    @Override
    public void processMessage(Chat chat, Message message) {
        if (message.getBody() != null) {
            // The message code is 0 and obj holds the packet; the handler casts obj back to a
            // packet, so both sides must keep this shape.
            service.handler.obtainMessage(0, message).sendToTarget();
        }
    }
}
