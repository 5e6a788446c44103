/*
 * Sets lantenix.xmpp to localhost:5222, starts an XmppChatService made directly with new, and
 * checks that its connection is authenticated before disconnecting.
 */
package com.lantenix.service;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * XmppChatService connects to the XMPP server of the setting lantenix.xmpp (.ci/run starts prosody
 * on loopback and registers the service's account) and logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class XmppChatServiceTest {

	@Test
	public void startLogsInToTheConfiguredServer() throws Exception {
		System.setProperty("lantenix.xmpp", "localhost:5222");
		XmppChatService service = new XmppChatService();
		// start is called directly, and the check below runs at once with no waiting. So start
		// must have finished logging in by the time it returns.
		service.start();
		assertTrue(service.connection.isAuthenticated());
		service.disconnect();
	}
}
