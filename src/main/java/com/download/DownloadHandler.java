/*
 * Runs on the looper it was created on and receives messages whose obj is a DownloadTask. It
 * rewrites the task's custom notification view for progress, finish or failure. It then reposts
 * the notification under the task's id, so each update replaces the same entry. Tasks with no
 * notification are skipped.
 */
package com.download;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;

import com.allavio.bonesocial.activity.R;

/**
 * 收到下载任务的进度和结果，更新该任务的通知栏
 */
class DownloadHandler extends Handler {
	final DownLoadService service;

	DownloadHandler(DownLoadService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		DownloadTask task = (DownloadTask) msg.obj;
		Notification notification = task.getNotification();
		if (notification == null)
			return;
		switch (msg.what) {
		case DownloadTask.MSG_PROGRESS:
			notification.contentView.setTextViewText(R.id.notifition_text, service.buildProgressText(task));
			// The division happens only when the total size is known. For example, 512000 of
			// 2048000 bytes gives 25.
			int percent = task.getTotalSize() > 0 ? (int) (task.getDownloadedSize() * 100 / task.getTotalSize()) : 0;
			notification.contentView.setProgressBar(R.id.notifition_progress_bar, 100, percent, false);
			break;
		case DownloadTask.MSG_FINISH:
			notification.contentView.setTextViewText(R.id.notifition_text, task.getTitle() + "下载完成，点击安装");
			notification.contentView.setProgressBar(R.id.notifition_progress_bar, 100, 100, false);
			break;
		// Any other message code, including MSG_FAIL, is shown as a failure.
		default:
			notification.contentView.setTextViewText(R.id.notifition_text, task.getTitle() + "下载失败");
			break;
		}
		service.notificationManager.notify(task.getId(), notification);
	}
}
