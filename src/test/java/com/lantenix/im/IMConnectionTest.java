/*
 * Starts an ImServer on a free port, points IMConnection at it through the lantenix.im system
 * property, and logs in uid 7 with main pet 1. A second client with uid 8 then checks both
 * directions. A message sent by IMConnection reaches the peer as chat_message_group, stamped with
 * sender and session. A message from the peer arrives on the Otto bus as a MsgChatReciveEvent,
 * which this test's @Subscribe method collects.
 */
package com.lantenix.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.ottoevent.msg.MsgChatReciveEvent;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import imserver.ImServer;
import imserver.ImServerTest;

/** The app's IMConnection talks to the chat server replacement: it sends chat messages and hands received ones to the bus. */
@RunWith(RobolectricTestRunner.class)
public class IMConnectionTest {
	final List<MsgChatReciveEvent> received = new ArrayList<MsgChatReciveEvent>();

	@Subscribe
	public void onReceived(MsgChatReciveEvent event) {
		received.add(event);
	}

	/**
	 * Polls up to 600 times, 50 ms apart (about 30 seconds), idling the main looper each round so
	 * posted callbacks run. The final assertTrue fails the test if done never became true.
	 */
	void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 600 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(done.call());
	}

	@Test
	public void sendsAndReceivesChatMessages() throws Exception {
		ImServer server = new ImServer(null).start(0);
		// The property is set and the login is done before IMConnection.getInstance is first
		// called below.
		System.setProperty("lantenix.im", server.url());
		XUserMannager.getInstance().doLogin(JSON.parseObject("{\"data\":{\"user\":{\"uid\":\"7\"},"
				+ "\"pets\":[{\"pid\":\"1\",\"is_main\":1}],\"bind\":{}}}"));
		final IMConnection im = IMConnection.getInstance();
		waitFor(() -> im.webSocket.isConnected());
		// Registered only once the socket is connected and unregistered at the end, so this object
		// collects bus events just for this exchange.
		BusProvider.getInstance().register(this);
		ImServerTest.Client peer = new ImServerTest.Client(server.url(), "8");

		HashMap<String, String> msg = new HashMap<String, String>();
		msg.put("session_id", "1_8");
		msg.put("message_type", "text");
		msg.put("message_content", "在吗");
		assertTrue(im.send("chat_message", msg));
		JSONObject got = peer.next("chat_message_group").getJSONObject("data");
		// The message went out on session 1_8, yet the peer sees session 1_7 with from_uid 7, as
		// this assertion requires.
		assertEquals("7 1_7 在吗", got.getString("from_uid") + " " + got.getString("session_id") + " " + got.getString("message_content"));

		peer.send("chat_message", "session_id", "1_7", "message_type", "text", "message_content", "在");
		waitFor(() -> !received.isEmpty());
		assertEquals("8 在", received.get(0).getMsgRecive().getFrom_uid() + " " + received.get(0).getMsgRecive().getMessage_content());
		BusProvider.getInstance().unregister(this);
		im.dissConnect();
		server.stop();
	}
}
