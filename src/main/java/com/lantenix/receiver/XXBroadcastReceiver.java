/*
 * Links system broadcasts to the app: a static listener list shared with the rest of the app, and
 * start or stop control of XmppChatService. Which actions reach the last branch depends on how the
 * receiver is registered.
 */
package com.lantenix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.lantenix.util.ConfigManager;
import com.lantenix.service.XmppChatService;

import java.util.ArrayList;

/**
 * Handles three cases. Connectivity changes are fanned out to listeners. A shutdown stops
 * XmppChatService. Any other action starts XmppChatService only when a password is stored.
 */
public class XXBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Android creates a new receiver object for each broadcast, so the list is static to keep
	 * registrations between calls.
	 */
	public static ArrayList<ConnectivityListener> listeners = new ArrayList<ConnectivityListener>();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (TextUtils.equals(intent.getAction(),
				ConnectivityManager.CONNECTIVITY_ACTION)) {
			if (listeners.size() > 0)// 判断Listener监听者是否存在,存在的话才去执行函数
				for (ConnectivityListener listener : listeners)// 通知监听者网络已改变
					listener.onConnectivityChanged();
			// Returning here keeps a connectivity broadcast from reaching the service branches
			// below.
			return;
		}

		else if (intent.getAction().equals(
				"android.intent.action.ACTION_SHUTDOWN")) {
			Intent chatService = new Intent(context, XmppChatService.class);
			context.stopService(chatService);
		} else {
			// A non-empty stored password is the only condition for starting chat; with none
			// stored the broadcast is ignored.
			String pwd = ConfigManager.getInstance().getString(
					"password");
			if (!TextUtils.isEmpty(pwd)) {
				Intent chatService = new Intent(context, XmppChatService.class);
				// The received action is replaced by this fixed one, so the service sees the same
				// action whatever broadcast started it.
				chatService
						.setAction("com.way.action.BOOT_COMPLETED");
				context.startService(chatService);
			}
		}
	}

}
