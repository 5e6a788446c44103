/*
 * Background service that starts one download per start command and shows a custom notification
 * for each. Intent extras supply the URL, title and target path. Each DownloadTask gets a
 * counter-based id and the shared handler, and after posting it also gets its Notification object.
 * buildProgressText builds the percent line for a task, and the handler is created with this
 * service.
 */
package com.download;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.allavio.bonesocial.activity.R;

import java.io.File;

@SuppressLint("HandlerLeak")
public class DownLoadService extends Service {

	NotificationManager notificationManager;
	/**
	 * The counter is only incremented, so each task started during the service's life gets its own
	 * notification id and does not replace another task's notification.
	 */
	private int taskCount = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, as on a sticky restart, starts nothing.
		if (intent != null) {
			String downloadUrl = intent.getStringExtra("DOWNLOADURL");
			String downloadTitle = intent.getStringExtra("DOWNLOADTITLE");
			String downloadTarget = intent.getStringExtra("DOWNLOADTARGET");
			DownloadTask task = new DownloadTask(this);
			task.setId(this.taskCount);
			this.taskCount = this.taskCount + 1;
			task.setUrl(downloadUrl);
			task.setTitle(downloadTitle);
			task.setTargetPath(downloadTarget);
			task.setHandler(handler);
			task.start();
			showNotification(R.drawable.ic_launcher, task);
		}

		return super.onStartCommand(intent, flags, startId);
	}

	private void showNotification(int iconID, DownloadTask task) {
		// The status bar icon is always ic_launcher; iconID only sets the image inside the custom
		// view.
		Notification notification = new Notification(R.drawable.ic_launcher, task.getTitle(), System.currentTimeMillis());
		RemoteViews rv = new RemoteViews(getApplicationContext().getPackageName(), R.layout.view_notifition_layout);
		rv.setTextViewText(R.id.notifition_text, "即将下载" + task.getTitle());
		// The bar starts at 0 of a maximum of 100, with a determinate progress style.
		rv.setProgressBar(R.id.notifition_progress_bar, 100, 0, false);
		rv.setImageViewResource(R.id.noti_ico, iconID);
		notification.contentView = rv;
		// Tapping the notification opens the downloaded file as an APK install.
		Intent notificationIntent = new Intent();
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notificationIntent.setAction(android.content.Intent.ACTION_VIEW);
		notificationIntent.setDataAndType(Uri.fromFile(new File(task.getTargetPath())), "application/vnd.android.package-archive");
		PendingIntent contentItent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		notification.contentIntent = contentItent;
		notificationManager.notify(task.getId(), notification);
		task.setNotification(notification);
	}

	final String buildProgressText(DownloadTask task) {
		long downloaded = task.getDownloadedSize();
		long total = task.getTotalSize();
		String percent;
		if (total > 0) {
			// The percent is an integer: 512 of 2048 bytes gives 25. A total of 0 or less yields
			// "0" instead of dividing by zero.
			percent = String.valueOf(downloaded * 100 / total);
		} else {
			percent = "0";
		}
		return "正在下载" + task.getTitle() + percent + "%";
	}

	@SuppressLint("HandlerLeak")
	public Handler handler = new DownloadHandler(this);
}
