/*
 * Single callback with no arguments, so a listener that needs the connection state must query it
 * itself.
 */
package com.lantenix.receiver;

/**
 * 网络连接变化的监听者，由 XXBroadcastReceiver 在收到 CONNECTIVITY_ACTION 时通知
 */
public interface ConnectivityListener {

	void onConnectivityChanged();
}
