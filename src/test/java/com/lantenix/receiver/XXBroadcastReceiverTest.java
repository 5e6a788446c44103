/*
 * Finds the XXBroadcastReceiver that the manifest registers for CONNECTIVITY_ACTION and calls
 * onReceive directly. A connectivity change calls each listener in the static
 * XXBroadcastReceiver.listeners list once. The shutdown action stops XmppChatService.
 */
package com.lantenix.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lantenix.service.XmppChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's receiver hands a network change to its listeners and stops the chat service at
 * shutdown.
 */
@RunWith(RobolectricTestRunner.class)
public class XXBroadcastReceiverTest {

	@Test
	public void networkChangeReachesListenersAndShutdownStopsTheChat() {
		Application app = RuntimeEnvironment.getApplication();
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		BroadcastReceiver receiver = null;
		// The loop keeps the last matching receiver. If none is registered, receiver stays null
		// and onReceive throws.
		for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(change))
			if (r instanceof XXBroadcastReceiver)
				receiver = r;
		final int[] calls = { 0 };
		XXBroadcastReceiver.listeners.add(new ConnectivityListener() {
			public void onConnectivityChanged() {
				calls[0]++;
			}
		});
		receiver.onReceive(app, change);
		assertEquals(1, calls[0]);

		receiver.onReceive(app, new Intent("android.intent.action.ACTION_SHUTDOWN"));
		assertEquals(XmppChatService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// listeners is static and outlives this test, so the added listener is removed at the end.
		XXBroadcastReceiver.listeners.clear();
	}
}
