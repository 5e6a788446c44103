/*
 * Uploads work saved for offline sending and sends praise requests on demand. Each item lives in
 * the in-memory queue and in the database through DBOfflineQueueHelper; addQueue, updateQueue and
 * removeQueue each write to the database. uploadNext turns ready items into NetRequest2 tasks,
 * records them in taskList and hands them to TaskManager, two at a time; each task carries an
 * UploadCallback holding this service. onCreate builds both lists, and onStart reloads the
 * logged-in user's queue before acting on the intent's type.
 */
package com.lantenix.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.main.MainDetailActivity;
import com.lantenix.db.DBOfflineQueueHelper;
import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.view.UploadTypeListener;
import com.lantenix.util.ConfigManager;
import com.lantenix.util.Logger;
import com.lantenix.util.NetworkUtils;
import com.lantenix.util.StringUtils;
import com.lantenix.manager.ActivityManager;
import com.lantenix.manager.RequestManager;
import com.lantenix.manager.TaskManager;
import com.lantenix.manager.UserManager;
import com.lantenix.model.MainEntity;
import com.lantenix.model.PriseEntity;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequest2;
import com.lantenix.net.api.AddFriendRequest;
import com.lantenix.net.api.CommentApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 上传本地化的信息
 * 
 */
public class UploadOfflineService extends Service {

	/**
	 * 同时有两个任务在上传
	 */
	ArrayList<NetRequest2> taskList;
	/**
	 * Holds only the current user's items; switchUser rebuilds it from the database.
	 */
	private ArrayList<DBOfflineQueue> queue;// 上传的队列
	private UploadTypeListener listener;
	/**
	 * Starts empty, so the first non-empty id passed to switchUser always triggers a load.
	 */
	private String userId = "";

	/**
	 * 更新点赞状态
	 * 
	 * @param position
	 * @param sucOrFail
	 * @param index
	 * @param tlid
	 */
	final void notifyPraise(int position, String sucOrFail, String index,
			String tlid) {
		// The result goes only to the activity on top. If there is none, nothing is delivered and
		// the PriseEntity is dropped.
		BaseActivity current = ActivityManager.getInstance()
				.getCurrentActivity();
		PriseEntity resultEntity = new PriseEntity();
		if (current != null) {
			resultEntity.position = position;
			resultEntity.sucOrFail = sucOrFail;
			resultEntity.index = index;
			resultEntity.tlid = tlid;

			try {
				// This is an exact class comparison, so a subclass of MainDetailActivity goes
				// through handleResult instead. Exceptions from either handler are printed and
				// swallowed.
				if (current.getClass() == MainDetailActivity.class) {
					((MainDetailActivity) current).onPraiseDone(resultEntity);
				} else {
					current.handleResult(resultEntity);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 发送点赞请求
	 * 
	 * @param intent
	 */
	private void sendPraise(Intent intent) {
		String tlid = intent.getStringExtra("tlid");
		if (!TextUtils.isEmpty(tlid)) {
			// position defaults to -1 and index may be null when the extras are absent. Both are
			// passed unchanged to SendPraiseCallback. A missing or empty tlid sends nothing.
			int position = intent.getIntExtra("position", -1);
			String index = intent.getStringExtra("index");
			NetRequest praise = CommentApi.getInstance().praise(tlid,
					new SendPraiseCallback(this, position, index, tlid), null);
			RequestManager.getInstance().addRequest(praise);
		}
	}

	/**
	 * 分享到微博
	 * 
	 * @param task
	 * @param result
	 */
	final void shareToWeibo(NetRequest2 task, JSONObject result) {
		try {
			String isSyc = task.getParams().get("isSyc");
			// Only the exact string true enables sharing; a missing key gives null and skips it.
			if ("true".equals(isSyc)) {
				MainEntity mainEntity = JSON.parseObject(
						result.getString("data"), MainEntity.class);
				/* 分享到微博 */
				String content = null;
				// Example: an empty extra gives photo_des. A set extra with an empty audio also
				// gives photo_des. Only when both extra and audio are set is the text the display
				// name plus the fixed voice-photo message.
				if (StringUtils.isEmpty(mainEntity.getExtra())) {
					content = mainEntity.getPhoto_des();
				} else if (StringUtils.isEmpty(mainEntity.getAudio())) {
					content = mainEntity.getPhoto_des();
				} else {
					content = mainEntity.getDisname() + "发布了一张语音照片，赶紧去听听吧！";
				}
				// Parse or request errors anywhere in this block are caught below and only
				// printed, never passed to the caller.
				AddFriendRequest.getInstance().share(
						mainEntity.getPpid(), "weibo", "photo", content,
						mainEntity.getPhoto(),
						new WeiboCallback(UploadOfflineService.this), null)
						.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 创建上传任务
	 * 
	 * @param dbOfflineQueue
	 * @return
	 */
	private NetRequest2 createTask(DBOfflineQueue dbOfflineQueue) {
		// parseParams returns null for empty input, so a queue item without params gets no
		// tlid here.
		HashMap<String, String> params = parseParams(dbOfflineQueue
				.getParams());
		NetRequest2 task = new NetRequest2(dbOfflineQueue.getUrl(), params,
				parseParams(dbOfflineQueue.getFileParams()), null);
		// The gt_page value, when present, is what UploadCallback receives as tlid.
		String tlid = params != null && params.containsKey("gt_page") ? params
				.get("gt_page") : null;
		task.setCallback(new UploadCallback(this, dbOfflineQueue, task, tlid));
		// Adding the task here is what the two-task limit in uploadNext counts.
		taskList.add(task);

		return task;
	}

	/**
	 * 队列发生改变调用
	 * 
	 * @param dbOfflineQueue
	 */
	final void onQueueChanged(DBOfflineQueue dbOfflineQueue) {
		if (listener != null) {
			listener.refreshByType(dbOfflineQueue.getType());
		}
	}

	public ArrayList<DBOfflineQueue> getQueue() {
		return queue;
	}

	/**
	 * 添加上传任务
	 * 
	 * @param item
	 */
	public void addQueue(DBOfflineQueue item) {
		if (item != null) {
			// The item is written to the database before it joins the in-memory queue, so
			// loadQueue can find it again later.
			DBOfflineQueueHelper.saveOffLine(item);
			this.queue.add(item);
			uploadNext();
		}
	}

	public void setListener(UploadTypeListener listener) {
		this.listener = listener;
	}

	/**
	 * 切换用户
	 * 
	 * @param currentUserId
	 */
	public void switchUser(String currentUserId) {
		// An empty id is ignored, and the same id reloads nothing. A new id stops running
		// handlers, empties both lists, then loads and starts that user's items.
		if (!StringUtils.isEmpty(currentUserId)) {
			if (!userId.equals(currentUserId)) {
				stopAll();
				queue.clear();
				taskList.clear();
				ArrayList<DBOfflineQueue> myQueue = loadQueue(currentUserId);
				queue.addAll(myQueue);
				uploadNext();
			}
			userId = currentUserId;
		}
	}

	/**
	 * 解析参数
	 * 
	 * @param value
	 * @return
	 */
	public HashMap<String, String> parseParams(String value) {
		HashMap<String, String> params = null;
		// Example: {"a":1} yields a map with a mapped to "1", because values are read with
		// getString; nested objects become their JSON text. Empty input or {} returns null, not an
		// empty map.
		if (!StringUtils.isEmpty(value)) {
			JSONObject json = JSON.parseObject(value);
			if (json != null && !json.isEmpty()) {
				params = new HashMap<String, String>();
				String val;
				for (String key : json.keySet()) {
					val = json.getString(key);
					params.put(key, val);
					Logger.log("params key=%s val=%s ", key, val);
				}
			}
		}
		return params;
	}

	/**
	 * 上传下一个任务
	 */
	public void uploadNext() {
		// Needs a network and, unless WIFI_OFFINE_UPLOAD is false (default true), wifi. It also
		// needs fewer than two running tasks. The recursion fills the second slot; marking the
		// item as uploading first keeps it from being picked again.
		if (NetworkUtils.isNetworkAvailable()
				&& (!ConfigManager.getInstance().getBoolean(
						"WIFI_OFFINE_UPLOAD", true) || NetworkUtils
						.isWifi()) && queue != null && !queue.isEmpty()
				&& taskList.size() < 2) {

			for (DBOfflineQueue dbOfflineQueue : queue) {
				if (dbOfflineQueue.getState() == DBOfflineQueue.STATE_READ) {// 取第一个状态为 1 的任务
					dbOfflineQueue.setState(DBOfflineQueue.STATE_UPLOADING);
					NetRequest2 task = createTask(dbOfflineQueue);
					// The task is already in taskList, through createTask, so the recursive call's
					// size check includes it.
					TaskManager.getInstance().addTask(task);
					uploadNext();
					break;
				}
			}

		}
	}

	/**
	 * 删除
	 * 
	 * @param item
	 */
	public void removeQueue(DBOfflineQueue item) {
		if (item != null) {
			// Drops the item from memory and the database only; a task already created for it
			// stays in taskList.
			queue.remove(item);
			DBOfflineQueueHelper.deleteOffLine(item);
		}
	}

	/**
	 * 从db加载所有的上传任务
	 */
	public ArrayList<DBOfflineQueue> loadQueue(String currentUserId) {
		ArrayList<DBOfflineQueue> loacalQueue = new ArrayList<DBOfflineQueue>();
		if (!StringUtils.isEmpty(currentUserId)) {
			List<DBOfflineQueue> allOffLines = DBOfflineQueueHelper
					.getAllOffLines(currentUserId);
			loacalQueue.addAll(allOffLines);
			// The helper's list is copied and then cleared, so the caller gets a fresh list. An
			// empty id returns an empty list.
			allOffLines.clear();
		}
		return loacalQueue;
	}

	/**
	 * 停止所有的上传任务
	 */
	public void stopAll() {
		// Tasks whose handler is still null are skipped. Stopped tasks remain in taskList until a
		// caller clears it, as switchUser does.
		for (NetRequest2 item : taskList) {
			if (item.getHttpHandler() != null) {
				item.getHttpHandler().stop();
			}
		}
	}

	/**
	 * 更新上传任务的状态 类型信息
	 * 
	 * @param item
	 */
	public void updateQueue(DBOfflineQueue item) {
		if (item != null) {
			DBOfflineQueueHelper.updateOffLine(item);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		Logger.log("UploadOfflineService", "onBind");
		// Each bind gets a new LocalBinder wrapping this instance.
		return new LocalBinder(this);
	}

	@Override
	public void onCreate() {
		Logger.log("UploadOfflineService", "Oncreate");
		// Both lists are created here, and later methods use them without null checks. Android
		// runs onCreate before onStart or onBind.
		if (queue == null) {
			queue = new ArrayList<DBOfflineQueue>();
		}
		if (taskList == null) {
			taskList = new ArrayList<NetRequest2>();
		}
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Logger.log("UploadOfflineService", "onStart");
		// The user switch runs first, so praise and upload handling work on the current user's
		// queue.
		if (UserManager.getInstance().getUser() != null) {
			switchUser(UserManager.getInstance().getUser().uid);
		}
		super.onStart(intent, startId);
		if (intent != null) {
			// Type 0 sends a praise and 2 starts the next upload. A missing extra (-1) or any
			// other value does nothing more.
			int type = intent.getIntExtra("type", -1);
			if (type == 0) {
				// 发送点赞
				sendPraise(intent);
			} else if (2 == type) {// 上传下一个任务
				uploadNext();
			}

		}
	}

}
