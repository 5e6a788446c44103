/*
 * Keeps the offline upload service passed at construction and returns that same instance, so a
 * bound component in the same process can call it.
 */
package com.lantenix.service;

import android.os.Binder;

/**
 * Hands a bound screen the offline upload service itself.
 */
public class LocalBinder extends Binder {

	private final UploadOfflineService service;

	public LocalBinder(UploadOfflineService service) {
		this.service = service;
	}

	public UploadOfflineService getService() {
		return service;
	}
}
