/*
 * Service connection that sets the release page's uploadService from the LocalBinder on connect
 * and back to null on disconnect, so code there must check for null before use.
 */
package com.lantenix.activity.my;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lantenix.service.LocalBinder;

/**
 * Keeps the bound upload service on the release page while it is bound, so a post can be queued.
 */
public class Release2UploadServiceConnection implements ServiceConnection {

	Release2Activity activity;

	public Release2UploadServiceConnection(Release2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast holds only for a service in this process whose binder is a LocalBinder.
		activity.uploadService = ((LocalBinder) service).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.uploadService = null;
	}
}
