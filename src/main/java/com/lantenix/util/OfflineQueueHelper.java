/*
 * Turns a picture post into a DBOfflineQueue row for a later upload. createQueue builds the upload
 * request through CommentApi and copies its parameters and file parameters into the row as JSON.
 * It adds the overlay payload under "json" and fills in the row's user, pet, type and endpoint. It
 * may also open the pet's home page. getAudioLength supplies the voice file's duration for the
 * request.
 */
package com.lantenix.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import com.alibaba.fastjson.JSON;
import com.lantenix.activity.my.PetHomePageActivity;
import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.manager.UserManager;
import com.lantenix.model.TagEntity;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest2;
import com.lantenix.net.api.CommentApi;

import java.text.ParseException;
import java.util.List;

/**
 * Builds the offline queue row of a picture post (photo.html?do=upload) for the upload service.
 */
public class OfflineQueueHelper {

	/**
	 * Created on first use. The synchronized getInstance keeps it to one instance.
	 */
	private static OfflineQueueHelper instance;

	public static synchronized OfflineQueueHelper getInstance() {
		if (instance == null) {
			instance = new OfflineQueueHelper();
		}
		return instance;
	}

	/**
	 * The post of pet pid at day time (yyyy-MM-dd) with the picture url, the voice audioPath (or
	 * null), the tags, the Sina flag ("true"/"false") and the picture's overlay payload; from a
	 * page (non-empty page) the pet's home page is opened on its photos.
	 */
	public DBOfflineQueue createQueue(List<TagEntity> tags, String pid, String time, String url, String audioPath,
			String sina, Context context, String page, String payload) throws ParseException {
		// Joins the tag ids with commas and no trailing comma. An empty list gives an empty
		// string.
		StringBuffer tagIds = new StringBuffer();
		for (TagEntity entity : tags) {
			tagIds.append(tagIds.length() == 0 ? "" : ",").append(entity.getTag_id());
		}
		// The day becomes Unix seconds at local midnight. The listener is null because the request
		// is not sent here; only its parameters are copied. A time that does not parse throws
		// ParseException before the row is built.
		NetRequest2 netRequest = CommentApi.getInstance().uploadPhoto(pid, "",
				String.valueOf(DateParser.parseDate(time) / 1000), url, audioPath, getAudioLength(audioPath),
				tagIds.toString(), sina, (JsonResponseListener) null);
		// Added to the request's params before they are serialized into the row below, so the
		// stored params include the payload.
		netRequest.getParams().put("json", payload);

		DBOfflineQueue queue = new DBOfflineQueue();
		queue.setState(DBOfflineQueue.STATE_READ);
		queue.setAudioPath(audioPath);
		queue.setFilePath(url);
		queue.photo = url;
		queue.setDes("");
		queue.setFileParams(JSON.toJSONString(netRequest.getFileParams()));
		queue.setParams(JSON.toJSONString(netRequest.getParams()));
		// Requires a logged-in user, whose uid becomes the row's owner.
		queue.setUid(UserManager.getInstance().getUser().uid);
		queue.setPid(pid);
		queue.setType(DBOfflineQueue.HTTP_TYPE_PHOTO);
		queue.setUrl("photo.html?do=upload");
		queue.title = "";

		// Any non-empty page starts the activity as a side effect before the row is returned. The
		// page's content is not otherwise read.
		if (!StringUtils.isEmpty(page)) {
			Intent intent = new Intent(context, PetHomePageActivity.class);
			intent.putExtra("type", DBOfflineQueue.HTTP_TYPE_PHOTO);
			intent.putExtra("pid", pid);
			context.startActivity(intent);
		}
		return queue;
	}

	/** Seconds of the voice file, "0" without one. */
	private String getAudioLength(String audioPath) {
		if (StringUtils.isEmpty(audioPath)) {
			return "0";
		}
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(audioPath);
			String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			retriever.release();
			// The duration is in milliseconds and is truncated to whole seconds, e.g. 4500 gives
			// "4". A missing or unparsable value lands in the catch and gives "0".
			return String.valueOf(Long.parseLong(duration) / 1000);
		} catch (Exception e) {
			return "0";
		}
	}
}
