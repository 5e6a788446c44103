package com.lantenix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.junit.Assume;
import org.junit.Test;

import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Smack 3.2.1 signs up, logs in and chats against the XMPP server that .ci/run starts on loopback
 * (stubs/prosody), configured the way XmppChatService.start() connects.
 */
public class XmppServerTest {

	XMPPConnection connect(String user) throws Exception {
		ConnectionConfiguration config = new ConnectionConfiguration("localhost", 5222);
		config.setReconnectionAllowed(true);
		XMPPConnection connection = new XMPPConnection(config);
		connection.connect();
		try {
			new AccountManager(connection).createAccount(user, "pw");
		} catch (Exception alreadyThere) {
			// an earlier run registered it
		}
		connection.login(user, "pw", "" + System.currentTimeMillis());
		connection.sendPacket(new Presence(Presence.Type.available));
		return connection;
	}

	@Test
	public void registersLogsInAndChats() throws Exception {
		try {
			new Socket("localhost", 5222).close();
		} catch (Exception e) {
			Assume.assumeNoException("no XMPP server on localhost:5222 (.ci/run starts stubs/prosody)", e);
		}
		XMPPConnection a = connect("xmpptest_a"), b = connect("xmpptest_b");
		final BlockingQueue<String> got = new LinkedBlockingQueue<String>();
		b.addPacketListener(p -> got.add(((Message) p).getBody() + ""),
				p -> p instanceof Message && ((Message) p).getBody() != null);
		Chat chat = a.getChatManager().createChat("xmpptest_b@localhost", null);
		chat.sendMessage("你好");
		assertTrue(a.isAuthenticated());
		assertEquals("你好", got.poll(5, TimeUnit.SECONDS));
		a.disconnect();
		b.disconnect();
	}
}
