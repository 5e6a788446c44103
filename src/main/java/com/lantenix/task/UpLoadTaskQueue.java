/*
 * Uploads a list of attachment files one at a time and then publishes the post they belong to,
 * with each step started from the previous step's network callback. startUpload records the list
 * size and calls startTask, which sends the file at index task and advances the counter. Each
 * success writes the server's attachment id and size into the matching database row, each failure
 * marks the row failed, and then the next file is started. Once the counter reaches size, the
 * record is loaded by the item's oid and, unless one of its files failed, sent by the publish
 * method its type selects. Each publish result ends in startNext, which informs both listeners,
 * and only a successful publish deletes the record and its rows.
 */
package com.lantenix.task;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.LanteNixApplication;
import com.lantenix.bean.release.MD_GridItem;
import com.lantenix.bean.release.MD_UploadBean;
import com.lantenix.db.DhDB;
import com.lantenix.ioc.IocContainer;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.NearbyApi;
import com.lantenix.net.request.PhotoApi;
import com.lantenix.net.request.StoryRequests;
import com.lantenix.net.request.TalkRequests;
import com.lantenix.util.AppLogUtil;
import com.lantenix.util.ImageUtility;
import com.lantenix.util.ScreenUtil;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.StrUtil;
import com.lantenix.util.TimeUtil;
import com.lantenix.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpLoadTaskQueue {
	/**
	 * Index of the next file in taskList. startTask increments it right after each upload call, so
	 * in the callbacks it counts the uploads started; it goes back to 0 only in the callbacks'
	 * final branch.
	 */
	int task = 0;
	/**
	 * Number of files in the run, copied from taskList in startUpload and compared with task to
	 * detect the last file.
	 */
	int size = 0;
	/**
	 * Whether a callback may start the next file; cleared by an empty list, by passing maxTask, or
	 * at the end of a run.
	 */
	boolean isLoop = true;
	/**
	 * Cap on chained uploads: startTask clears isLoop once task exceeds it, so with 25 the files
	 * at indices 0 to 25, 26 in all, are started before chaining stops.
	 */
	private int maxTask = 25;
	private ArrayList<MD_GridItem> taskList;
	private Context mContext;
	/**
	 * Both listeners receive the same file results, progress reports and record endings; a null
	 * listener is skipped.
	 */
	UploadCallback uploadCallBack, quequeCallBack;

	UpLoadTaskQueue() {
	}

	/**
	 * 上传图片
	 * */
	final void sendImage(final MD_UploadBean bean, final CookieRequest request,
			final JSONObject json) {
		// Builds parallel ids and sizes lists from the record's rows: non-audio rows give
		// "aid_<ids>" and their size in the same position, while audio rows are set aside for
		// resetExtra. For rows with ids 7 (image), 8 (audio) and 9 (image), ids becomes
		// "aid_7,aid_9" and the sizes list holds the two image sizes in that order.
		final long id = bean.getId();
		StringBuffer stringBuffer = new StringBuffer();
		StringBuffer sizeBuffer = new StringBuffer();
		DhDB dh = IocContainer.getShare().get(DhDB.class);
		AppLogUtil
				.log_i(UpLoadTaskQueue.class.getSimpleName(), "oid：" + id + "");
		List<MD_GridItem> list = dh.queryList(MD_GridItem.class, ":oid=? "
				+ "", id);
		List<MD_GridItem> audiolist = new ArrayList<MD_GridItem>();
		AppLogUtil.log_i(UpLoadTaskQueue.class.getSimpleName(), "查询：" + list);
		for (MD_GridItem item : list) {
			String filetype = item.getFileType();
			AppLogUtil.log_i(UpLoadTaskQueue.class.getSimpleName(),
					"fileType：" + filetype + ",ids:" + item.getIds() + ",size:"
							+ item.getSize() + ",path" + item.getPath());
			if (!"audio".equals(filetype)) {
				stringBuffer.append("aid_").append(item.getIds()).append(",");
				sizeBuffer.append(item.getSize()).append(",");

			} else {
				audiolist.add(item);
			}
		}
		JsonResponseListener respons = new JsonResponseListener() {

			@Override
			public void didSuccess(String response, JSONObject jsObject) {
				AppLogUtil.log_i(UpLoadTaskQueue.class.getSimpleName(), "oid:"
						+ id);
				// Only a successful publish removes the rows and the record; after a failure both
				// stay in the database.
				MD_GridItem.delAllByOid(id);
				MD_UploadBean.delBean(bean);
				startNext(request, json);
				umengSendImgCount("image");
			}

			@Override
			public void didFail(String response, String failMsg) {
				startNext(request, json);
			}
		};
		// Drops the trailing comma. At least one non-audio row is expected, since with none the
		// end index is -1 and substring throws.
		String ids = stringBuffer.substring(0, stringBuffer.length() - 1)
				.toString();
		String sizeString = sizeBuffer
				.substring(0, sizeBuffer.length() - 1).toString();
		JSONObject cont = JSON.parseObject(bean.getContent());
		String channelId = cont.getString("channel_id");
		String pid = cont.getString("pid");
		String lat = cont.getString("lat");
		String lng = cont.getString("lng");
		String loc = cont.getString("location");
		String zid = cont.getString("zan");
		String time = cont.getString("acttime");
		String photoDes = cont.getString("photo_des");
		String tiezhiIds = cont.getString("tiezhi_ids");
		// Audio attachment ids travel inside the extra JSON instead of the ids list.
		String extra = resetExtra(cont.getString("extra"), audiolist);
		// Builds a log line only; the request below takes the values directly.
		StringBuffer sb = new StringBuffer();
		sb.append("channelId:").append(channelId).append(",");
		sb.append("pid:").append(pid).append(",");
		sb.append("lat:").append(lat).append(",");
		sb.append("lng:").append(lng).append(",");
		sb.append("loc:").append(loc).append(",");
		sb.append("zid:").append(zid).append(",");
		sb.append(",").append("photoDes:").append(photoDes).append(",");
		sb.append("tiezhi_ids:").append(",").append(tiezhiIds).append(",")
				.append("extra:").append(extra).append(",");
		sb.append("size:").append(sizeString).append(",");
		sb.append("ids:").append(ids);
		String acttime = "";
		// acttime is the date string converted by TimeUtil.dateStrToTimeLong, or empty when the
		// record has no acttime.
		if (!StrUtil.isEmpty(time)) {
			acttime = TimeUtil.dateStrToTimeLong(time) + "";
		}
		sb.append(",time:").append(acttime);
		// The isSina preference makes "weibo" the share target; otherwise share_to is sent empty.
		boolean isSina = SharePrefenceUtil.defaultCenter()
				.getBooleanValueForKey("isSina");
		String shareToWeibo = "";
		if (isSina) {
			shareToWeibo = "weibo";
		}
		sb.append(",share_to").append(shareToWeibo);
		AppLogUtil.log_i(UpLoadTaskQueue.class.getSimpleName(), "请求："
				+ sb.toString());
		PhotoApi.publishPhotoExtended(mContext, channelId, pid, lng,
				lat, loc, zid, acttime, ids, sizeString, photoDes, extra,
				tiezhiIds, shareToWeibo, respons).execute();

	}

	/**
	 * 发布故事，第一个是封面，第二个开始都是附件的id
	 * */
	final void sendStory(final MD_UploadBean bean, final CookieRequest request,
			final JSONObject json) {
		// Fills attachment ids into the story JSON by position: the first row for the oid becomes
		// the cover, and each content element of type 1, in order, takes the ids of the next row.
		final long id = bean.getId();
		String content = bean.getContent();
		JSONObject cont = null;
		AppLogUtil.log_i(UpLoadTaskQueue.class.getSimpleName(), "content:"
				+ content);
		cont = JSON.parseObject(content);
		JSONArray jsonArray = JSON.parseArray(cont.getString("content"));
		int length = jsonArray.size();

		DhDB dh = IocContainer.getShare().get(DhDB.class);
		List<MD_GridItem> list = dh.queryList(MD_GridItem.class, ":oid=? ",
				id);
		// count starts at 1 because row 0 is the cover. With elements of types 0, 1, 0, 1, the two
		// type-1 elements get rows 1 and 2, so the rows must outnumber the type-1 elements by at
		// least one.
		int count = 1;
		cont.put("cover", list.get(0).getIds());
		JSONArray array = new JSONArray();
		for (int i = 0; i < length; i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			if (jsonObject.getIntValue("type") == 1) {
				jsonObject.put("aid", list.get(count).getIds());
				count++;
				array.add(jsonObject);
			} else {
				array.add(jsonObject);
			}

		}
		// The nested content string is replaced by the rewritten array, so the story is sent with
		// content as a real JSON array.
		cont.remove("content");
		cont.put("content", array);

		JsonResponseListener respons = new JsonResponseListener() {

			@Override
			public void didSuccess(String response, JSONObject jsObject) {
				// On success the server's errorMsg is shown as a toast.
				ToastUtil
						.getInstance()
						.showToast(
								LanteNixApplication.getInstance().getApplicationContext(),
								jsObject.getString("errorMsg"));
				MD_GridItem.delAllByOid(id);
				MD_UploadBean.delBean(bean);
				startNext(request, json);
				umengSendImgCount("story");
			}

			@Override
			public void didFail(String response, String failMsg) {
				startNext(request, json);
			}
		};
		AppLogUtil.log_i(UpLoadTaskQueue.class.getSimpleName(), "请求故事："
				+ cont.toJSONString());
		StoryRequests.publishStory(mContext, cont.toJSONString(), respons)
				.execute();

	}

	/**
	 * 发布话题
	 * */
	final void sendTopic(final MD_UploadBean bean, final CookieRequest request,
			final JSONObject json) {
		final long id = bean.getId();
		JsonResponseListener respons = new JsonResponseListener() {

			@Override
			public void didSuccess(String response, JSONObject jsObject) {
				ToastUtil
						.getInstance()
						.showToast(
								LanteNixApplication.getInstance().getApplicationContext(),
								jsObject.getString("errorMsg"));
				MD_GridItem.delAllByOid(id);
				MD_UploadBean.delBean(bean);
				startNext(request, json);
				umengSendImgCount("topic");
			}

			@Override
			public void didFail(String response, String failMsg) {
				startNext(request, json);
			}
		};
		JSONObject job = JSON.parseObject(bean.getContent());
		String channelId = job.getString("channel_id");
		String cont = job.getString("content");
		String lat = job.getString("lat");
		String lng = job.getString("lng");
		String address = job.getString("address");
		// Plain comma-joined ids without the aid_ prefix, taken from every row of this oid
		// including audio rows.
		String ids = ids(id, false);
		StringBuffer sb = new StringBuffer();
		sb.append("channelId:").append(channelId).append(",");
		sb.append("cont:").append(cont).append(",");
		sb.append("lat:").append(lat).append(",");
		sb.append("lng:").append(lng).append(",");
		sb.append("loc:").append(address).append(",");
		// Builds a log line only; addTalk receives the values directly.
		sb.append("address:").append("ids:").append(ids);
		boolean isSina = SharePrefenceUtil.defaultCenter()
				.getBooleanValueForKey("isSina");
		String shareToWeibo = "";
		if (isSina) {
			shareToWeibo = "weibo";
		}
		sb.append("share_to").append(shareToWeibo);
		AppLogUtil.log_i(UpLoadTaskQueue.class.getSimpleName(), "发布话题："
				+ sb.toString());
		TalkRequests.addTalk(mContext, channelId, cont, ids, lng, lat,
				address, shareToWeibo, respons).execute();

	}

	/**
	 * Publishes a record of type 3 through NearbyApi.addEventMsg with its content text and every
	 * attachment id of the oid.
	 */
	final void epetSomting(final MD_UploadBean bean, final CookieRequest request,
			final JSONObject json) {
		final long id = bean.getId();

		JSONObject jsonBean = JSON.parseObject(bean.getContent());
		String cont = jsonBean.getString("content");
		// This publish takes the prefixed form, so rows with ids 5 and 6 give "aid_5,aid_6".
		String ids = ids(id, true);
		JsonResponseListener respons = new JsonResponseListener() {

			@Override
			public void didSuccess(String response, JSONObject jsObject) {
				ToastUtil
						.getInstance()
						.showToast(
								LanteNixApplication.getInstance().getApplicationContext(),
								jsObject.getString("errorMsg"));
				MD_GridItem.delAllByOid(id);
				MD_UploadBean.delBean(bean);
				startNext(request, json);
				umengSendImgCount("epetsomting");
			}

			@Override
			public void didFail(String response, String failMsg) {
				startNext(request, json);
			}
		};
		NearbyApi.addEventMsg(mContext, cont, ids, respons).execute();

	}

	/**
	 * Publishes a record of type 4 through PhotoApi.publishPhoto. Like sendImage it leaves out
	 * audio rows, but it does not rebuild extra and records no analytics event.
	 */
	final void epetThings(final MD_UploadBean bean, final CookieRequest request,
			final JSONObject json) {
		final long id = bean.getId();
		String content = bean.getContent();
		JSONObject cont = JSON.parseObject(content);
		StringBuffer sizesBuffer = new StringBuffer();
		StringBuffer idsBuffer = new StringBuffer();
		DhDB dh = IocContainer.getShare().get(DhDB.class);
		List<MD_GridItem> list = dh.queryList(MD_GridItem.class, ":oid=? ",
				id);
		for (MD_GridItem item : list) {
			String filetype = item.getFileType();
			if (!"audio".equals(filetype)) {
				idsBuffer.append("aid_").append(item.getIds()).append(",");
				sizesBuffer.append(item.getSize()).append(",");
			}

		}
		String ids = idsBuffer.substring(0, idsBuffer.length() - 1).toString();
		String sizes = sizesBuffer.substring(0, sizesBuffer.length() - 1)
				.toString();
		String photoDes = cont.getString("photoDes");
		String lng = cont.getString("lng");
		String lat = cont.getString("lat");
		String pid = cont.getString("pid");
		// The event time is read from the sjc key.
		String event_time = cont.getString("sjc");
		String location = cont.getString("location");
		String thing_type = cont.getString("thing_type");
		String is_radio = cont.getString("is_radio");
		JsonResponseListener respons = new JsonResponseListener() {

			@Override
			public void didSuccess(String response, JSONObject jsObject) {
				MD_GridItem.delAllByOid(id);
				MD_UploadBean.delBean(bean);
				startNext(request, json);
			}

			// Failure here also calls startNext, so listeners are told that this record ended.
			@Override
			public void didFail(String response, String failMsg) {
				startNext(request, json);
			}
		};
		PhotoApi.publishPhoto(mContext, pid, lng, lat, location,
				event_time + "", photoDes, ids, sizes, thing_type,
				is_radio + "", respons).execute();

	}

	/**
	 * The static field is created when getInstance first touches this holder class, and JVM class
	 * initialization makes that happen once.
	 */
	private static class UploadTaskHolder {
		public static final UpLoadTaskQueue upLoadTaskQueue = new UpLoadTaskQueue();

		private UploadTaskHolder() {
		}
	}

	public static UpLoadTaskQueue getInstance() {
		return UploadTaskHolder.upLoadTaskQueue;
	}

	/**
	 * 拼接该 oid 下所有附件的 id，acquireAid 为 true 时加 aid_ 前缀
	 * */
	private String ids(long id, boolean acquireAid) {
		// Joins the ids of every row for the oid with commas, audio rows included: ids 5 and 6
		// give "5,6", or "aid_5,aid_6" when acquireAid is true. The oid needs at least one row,
		// because otherwise the trailing-comma substring throws.
		StringBuffer stringBuffer = new StringBuffer();
		DhDB dh = IocContainer.getShare().get(DhDB.class);
		AppLogUtil
				.log_i(UpLoadTaskQueue.class.getSimpleName(), "oid：" + id + "");
		List<MD_GridItem> list = dh.queryList(MD_GridItem.class, ":oid=? "
				+ "", id);
		AppLogUtil.log_i(UpLoadTaskQueue.class.getSimpleName(), "查询：" + list);
		for (MD_GridItem item : list) {
			if (acquireAid) {
				stringBuffer.append("aid_").append(item.getIds()).append(",");
			} else {
				stringBuffer.append(item.getIds()).append(",");
			}

		}
		return stringBuffer.substring(0, stringBuffer.length() - 1)
				.toString();
	}

	
	/**
	 * Writes the current size and task counter into json as strings under size and taskId.
	 */
	private void jsonObjectPutValue(JSONObject json) {
		json.put("size", size + "");
		json.put("taskId", task + "");
	}


	/**
	 * Rebuilds extra only when the record has audio rows. The result holds the device screen as
	 * width X height, the texts array, and the audios array, with each entry's audio set to the
	 * ids of the audio row at the same index. With no audio rows the extra string is returned
	 * unchanged.
	 */
	private String resetExtra(String content, List<MD_GridItem> list) {
		if (!list.isEmpty()) {
			JSONObject extraJson = JSON.parseObject(content);
			JSONObject sendCont = new JSONObject();
			JSONArray audiosArray = extraJson.getJSONArray("audios");
			extraJson.put("screen", ScreenUtil.defaultCenter().getWidth() + "X"
					+ ScreenUtil.defaultCenter().getHeight());
			sendCont.put("screen", extraJson.getString("screen"));
			sendCont.put("texts", JSON.parseArray(extraJson.getString("texts")));

			if (audiosArray != null && !audiosArray.isEmpty()) {
				int lengths = audiosArray.size();
				for (int i = 0; i < lengths; i++) {
					JSONObject audioJson = audiosArray.getJSONObject(i);
					// Entries and audio rows are paired by position, so the audios array may not
					// be longer than the list of audio rows.
					audioJson.put("audio", list.get(i).getIds());
				}
				sendCont.put("audios", audiosArray);
			}
			content = sendCont.toJSONString();
		}
		return content;
	}

	/**
	 * Reports the end of a record, whether or not it was published, to each non-null listener as
	 * uploadSucess followed by allUploadComplate(1).
	 */
	final void startNext(CookieRequest request, JSONObject json) {
		if (uploadCallBack != null) {
			uploadCallBack.uploadSucess(request, json);
			uploadCallBack.allUploadComplate(1);
		}
		if (quequeCallBack != null) {
			quequeCallBack.uploadSucess(request, json);
			quequeCallBack.allUploadComplate(1);
		}
	}

	public void setUploadCallBack(UploadCallback uploadCallBack) {
		this.uploadCallBack = uploadCallBack;
	}

	public void setQuequeCallBack(UploadCallback quequeCallBack) {
		this.quequeCallBack = quequeCallBack;
	}

	public void setTaskList(ArrayList<MD_GridItem> taskList) {
		this.taskList = taskList;
	}

	/**
	 * Sends the file at index task and then increments task. Each later file is started only from
	 * the previous file's callback, so the files go out in list order.
	 */
	final void startTask() {
		AppLogUtil.logI("开始上传" + taskList.size());
		if (taskList != null && !taskList.isEmpty()) {
			final MD_GridItem item = taskList.get(task);
			String path = item.getPath();
			// The local path is also passed as the authcode; the success handler matches the
			// returned authcode against the path column.
			String authcode = item.getPath();
			String filetype = item.getFileType();
			String time = item.getAudio_time();
			PhotoApi.uploadFile(mContext, path, authcode, filetype, time,
					task, new UploadCallback() {

						@Override
						public void uploadSucess(CookieRequest request,
								JSONObject json) {
							JSONObject dataJson = JSON.parseObject(json
									.getString("data"));
							AppLogUtil.log_i(
									UpLoadTaskQueue.class.getSimpleName(), task
											+ "任务");
							AppLogUtil.log_i(
									UpLoadTaskQueue.class.getSimpleName(), size
											+ "大小");
							DhDB dh = IocContainer.getShare().get(DhDB.class);
							// The row is looked up by the server's authcode as path plus the
							// item's oid; the first match receives the new attachment id and size
							// and is marked SUCCESS_STATE.
							List<MD_GridItem> list = dh
									.queryList(
											MD_GridItem.class,
											":path=? and :oid=?",
											dataJson.getString("authcode"),
											item.getOid());
							MD_GridItem md = list.get(0);
							md.setIds(dataJson.getString("aid"));
							String imageSize = ImageUtility
									.getImageSize(dataJson.getString("authcode"));
							md.setSize(imageSize);
							md.setUploadState(MD_GridItem.SUCCESS_STATE);
							dh.save(md);
							AppLogUtil
									.log_i(UpLoadTaskQueue.class.getSimpleName(),
											"ids:" + md.getIds() + ",size:"
													+ md.getSize() + ",path"
													+ md.getPath());
							// task already counts this file, so task < size means files remain.
							// With size 3, the first two callbacks see task 1 and 2, and the third
							// sees 3 and takes the else branch.
							if (task < size) {
								if (uploadCallBack != null) {
									uploadCallBack.uploadSucess(request, json);
								}
								if (quequeCallBack != null) {
									json.put("oid", item.getOid());
									quequeCallBack.uploadSucess(request, json);
								}
								if (isLoop) {
									startTask();
								}
							} else {
								AppLogUtil.log_i(
										UpLoadTaskQueue.class.getSimpleName(),
										"跳出");
								// Ends the run and rewinds task, so a later startUpload begins at
								// index 0.
								isLoop = false;
								task = 0;
								json.put("oid", item.getOid()); // the publish hands this answer to the queue callback too
								MD_UploadBean bean = MD_UploadBean
										.loadUploadBean(item.getOid());
								// A record with a file that failed is not published: it ends as a
								// failed publish does and stays in the database. Else type selects
								// the publish call: 0 story, 1 image, 2 topic, 3 epetSomting, 4
								// epetThings; any other type sends nothing and startNext is not
								// called.
								int type = bean.getType();
								if (!MD_GridItem.getDBList(item.getOid(),
										MD_GridItem.FAIL_STATE).isEmpty()) {
									startNext(request, json);
								} else if (1 == type) {
									sendImage(bean, request, json);
								} else if (type == 0) {
									sendStory(bean, request, json);
								} else if (2 == type) {
									sendTopic(bean, request, json);
								} else if (3 == type) {
									epetSomting(bean, request, json);
								} else if (4 == type) {
									epetThings(bean, request, json);

								}
							}

						}

						@Override
						public void uploadFail(CookieRequest request,
								JSONObject json) {
							json.put("oid", item.getOid()); // the queue callback finds the record's row by it, as on success
							// On the last file a failure is not published: the run ends and
							// startNext reports the record as finished.
							if (task < size) {
								if (uploadCallBack != null) {
									uploadCallBack.uploadFail(request, json);
								}
								if (quequeCallBack != null) {
									quequeCallBack.uploadFail(request, json);
								}
								// A failed file is stored with FAIL_STATE and the queue moves on
								// to the next file rather than stopping.
								item.setUploadState(MD_GridItem.FAIL_STATE);
								DhDB dhDB = IocContainer.getShare().get(
										DhDB.class);
								dhDB.save(item);
								if (isLoop) {
									startTask();
								}

							} else {
								isLoop = false;
								task = 0;
								startNext(request, json);

							}

						}

						@Override
						public void uploadProgress(String progress,
								CookieRequest rquest, long current, long total) {
							// Reports where current exceeds total are dropped.
							if (current > total) {
								return;
							}
							if (uploadCallBack != null) {
								uploadCallBack.uploadProgress(progress, rquest,
										current, total);
							}
							if (quequeCallBack != null) {
								quequeCallBack.uploadProgress(progress, rquest,
										current, total);
							}
							// The in-memory item is marked UPLOADING_STATE while uploading, but it
							// is not saved here.
							item.setUploadState(MD_GridItem.UPLOADING_STATE);
						}

						@Override
						public void allUploadComplate(int count) {

						}
					}).execute();
			task++;
			if (task > maxTask) {
				isLoop = false;
			}
		} else {
			// An empty list ends the run with no upload and no listener call.
			isLoop = false;
		}
	}

	/**
	 * setTaskList must be called first, because size is read from the list here. maxTask and
	 * isLoop are reset for the run, but task is not; it is 0 only on a new instance or after an
	 * earlier run reached its final branch.
	 */
	public void startUpload(Context cont) {
		size = taskList.size();
		maxTask = 25;
		mContext = cont;
		isLoop = true;
		startTask();
	}

	/**
	 * Sends the analytics event sendImg with the kind of publish as its type attribute.
	 */
	final void umengSendImgCount(String type) {

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		MobclickAgent.onEvent(mContext, "sendImg", map);

	}
}
