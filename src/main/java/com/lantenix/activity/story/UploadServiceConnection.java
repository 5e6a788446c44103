/*
 * Connects one of two screens to the bound offline upload service. The constructor that was used
 * decides which activity receives the service, and the other field stays null. The publish page
 * only keeps the service. The upload queue screen also takes the service's queue and builds the
 * list adapter over it.
 */
package com.lantenix.activity.story;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lantenix.adapter.story.QueueAdapter;
import com.lantenix.service.LocalBinder;
import com.lantenix.service.UploadOfflineService;

/**
 * Binding of the offline upload service: the story publish page keeps it to queue the story; the
 * upload queue page also lists the queue.
 */
public class UploadServiceConnection implements ServiceConnection {
	StoryPageActivity pageActivity;
	StoryUploadActivity uploadActivity;

	public UploadServiceConnection(StoryPageActivity activity) {
		this.pageActivity = activity;
	}

	public UploadServiceConnection(StoryUploadActivity activity) {
		this.uploadActivity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast holds only for a service bound in the same process that returns a LocalBinder.
		UploadOfflineService uploadService = ((LocalBinder) service).getService();
		// A non-null pageActivity marks the publish-page form; otherwise uploadActivity was set.
		if (pageActivity != null) {
			pageActivity.uploadService = uploadService;
			return;
		}
		uploadActivity.uploadService = uploadService;
		uploadActivity.uploadQueue = uploadService.getQueue();
		uploadActivity.adapter = new QueueAdapter(uploadActivity, uploadActivity.uploadQueue);
		uploadActivity.uploadList.setAdapter(uploadActivity.adapter);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// On a lost connection only the service reference is cleared; the queue screen's queue and
		// adapter stay as they were.
		if (pageActivity != null) {
			pageActivity.uploadService = null;
		} else {
			uploadActivity.uploadService = null;
		}
	}
}
