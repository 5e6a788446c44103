/*
 * A bound service that publishes content in the background. enQueque saves the content and its
 * attachments to the local database, resets the progress counters held in the application object,
 * posts a progress notice and hands the attachments to the shared upload queue. Each per-file
 * success or failure calls step, which raises the done count and posts another notice. When the
 * queue reports that all uploads are done, the done count is set to the total and code 0 is
 * posted.
 */
package com.lantenix.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.LanteNixApplication;
import com.lantenix.bean.release.MD_GridItem;
import com.lantenix.manager.BusProvider;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.ottoevent.UploadToastEvent;
import com.lantenix.task.UpLoadTaskQueue;
import com.lantenix.util.UploadNativeDBUtil;

import java.util.ArrayList;

/**
 * 后台发布：内容和附件先存本地库，再逐个上传附件，全部传完后发布；
 * 进度记在 LanteNixApplication.uploadInfo/uploadStatus，并发 UploadToastEvent
 */
public class UploadService extends Service {

	public class MyBinder extends Binder {
		public UploadService getService() {
			return UploadService.this;
		}
	}

	private final MyBinder binder = new MyBinder();

	/**
	 * One callback object for the service; it is installed on the shared queue at every enQueque
	 * call.
	 */
	private final UploadCallback progressCallback = new UploadCallback() {
		@Override
		public void uploadProgress(String filePath, CookieRequest request, long currentSize, long totalSize) {
		}

		@Override
		public void uploadSucess(CookieRequest request, JSONObject json) {
			step();
		}

		@Override
		public void uploadFail(CookieRequest request, JSONObject json) {
			// Failures advance the count too, so the count reaches the total whether or not each
			// file succeeded.
			step();
		}

		@Override
		public void allUploadComplate(int count) {
			LanteNixApplication app = LanteNixApplication.getInstance();
			// This forces done to equal the total; for example, 2 of 3 becomes 3 of 3.
			app.uploadStatus = app.uploadInfo;
			BusProvider.getInstance().post(new UploadToastEvent(0));
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * @param type MD_UploadBean 的类型：0 故事 1 图片 2 话题 3 养宠记 4 宠物事件
	 * @param content 发布内容(json)
	 * @param items 要上传的附件
	 */
	public void enQueque(int type, String content, ArrayList<MD_GridItem> items) {
		UploadNativeDBUtil.newInstance().insertMedia(type, items, content);
		LanteNixApplication app = LanteNixApplication.getInstance();
		// uploadInfo holds the total file count and uploadStatus the done count; for 3 items they
		// start at 3 and 0.
		app.uploadInfo = items.size();
		app.uploadStatus = 0;
		BusProvider.getInstance().post(new UploadToastEvent(1));
		UpLoadTaskQueue queue = UpLoadTaskQueue.getInstance();
		// The callback and task list are set before startUpload, so the first result already
		// reaches this service with the new totals in place.
		queue.setUploadCallBack(progressCallback);
		queue.setTaskList(items);
		queue.startUpload(this);
	}

	private void step() {
		LanteNixApplication app = LanteNixApplication.getInstance();
		// The cap keeps the done count from passing the total; for example, at 3 of 3 a further
		// step leaves it at 3.
		if (app.uploadStatus < app.uploadInfo) {
			app.uploadStatus++;
		}
		BusProvider.getInstance().post(new UploadToastEvent(1));
	}
}
