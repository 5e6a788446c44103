/*
 * Handles the result of one offline upload task and keeps the queue moving. On either outcome the
 * task first leaves the service's running list. The change is then reported before uploadNext
 * starts the following item, so one failed item does not stop the rest.
 */
package com.lantenix.service;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest2;

/**
 * 一个离线上传任务的结果：成功移出队列(需要时分享到微博)，失败标记为上传失败；之后都接着传下一个
 */
public class UploadCallback implements JsonResponseListener {

	private final UploadOfflineService service;
	private final DBOfflineQueue item;
	private final NetRequest2 task;

	public UploadCallback(UploadOfflineService service, DBOfflineQueue item, NetRequest2 task, String tlid) {
		this.service = service;
		this.item = item;
		this.task = task;
	}

	@Override
	public void didSuccess(String url, JSONObject object) {
		service.taskList.remove(task);
		// On success the stored queue entry is deleted before the share request is made.
		service.removeQueue(item);
		service.shareToWeibo(task, object);
		service.onQueueChanged(item);
		service.uploadNext();
	}

	@Override
	public void didFail(String url, String errorCode) {
		service.taskList.remove(task);
		// On failure the entry stays in the queue with a failed state instead of being deleted.
		item.setState(DBOfflineQueue.STATE_UPLOAD_FAIL);
		service.updateQueue(item);
		service.onQueueChanged(item);
		service.uploadNext();
	}
}
