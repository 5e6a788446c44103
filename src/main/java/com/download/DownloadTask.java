/*
 * The caller sets url, target path, id, title, handler and notification, then calls start, which
 * runs the download on a new thread. run streams the response into the file and counts bytes. It
 * posts MSG_PROGRESS at most once per 100 KB, then MSG_FINISH, or MSG_FAIL on any exception. Every
 * message carries the task itself, whose sizes and notification the handler reads.
 */
package com.download;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载线程：把 url 下载到 targetPath，进度和结果经 handler 发回（obj 为本任务）
 */
public class DownloadTask implements Runnable {
	public static final int MSG_PROGRESS = 1;
	public static final int MSG_FINISH = 2;
	public static final int MSG_FAIL = 3;

	final Context context;
	private int id;
	private String url;
	private String title;
	private String targetPath;
	private Handler handler;
	private Notification notification;
	private long downloadedSize;
	/**
	 * getContentLength gives -1 when the length is unknown, and DownloadHandler then shows 0%.
	 */
	private long totalSize;

	public DownloadTask(Context context) {
		this.context = context;
	}

	public void start() {
		new Thread(this).start();
	}

	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			totalSize = conn.getContentLength();
			File file = new File(targetPath);
			// A path with no folder part makes getParentFile return null; the resulting exception
			// ends in MSG_FAIL through the catch.
			file.getParentFile().mkdirs();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			long last = 0;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				downloadedSize += len;
				// 每 100K 通知一次进度
				if (downloadedSize - last >= 100 * 1024) {
					last = downloadedSize;
					handler.obtainMessage(MSG_PROGRESS, this).sendToTarget();
				}
			}
			out.close();
			in.close();
			handler.obtainMessage(MSG_FINISH, this).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
			handler.obtainMessage(MSG_FAIL, this).sendToTarget();
		}
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTargetPath() {
		return targetPath;
	}

	public void setTargetPath(String targetPath) {
		this.targetPath = targetPath;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public Notification getNotification() {
		return notification;
	}

	public void setNotification(Notification notification) {
		this.notification = notification;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public long getTotalSize() {
		return totalSize;
	}
}
