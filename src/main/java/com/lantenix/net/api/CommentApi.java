/*
 * Builds requests for a post's comments, likes, collects, tags, category lists and detail, plus
 * uploads. Plain reads and writes go through Req.get or Req.post. Uploads use NetRequest2, which
 * takes one map of text fields and a second map of file paths, and has no owner or Context. Like
 * and collect delegate to PhotoApi and CollectApi, so their endpoints are defined there.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequest2;
import com.lantenix.net.request.PhotoApi;

/**
 * 内容的评论、赞、收藏与标签
 */
public class CommentApi {

	private static CommentApi instance;

	public static synchronized CommentApi getInstance() {
		if (instance == null) {
			instance = new CommentApi();
		}
		return instance;
	}

	/**
	 * 赞：当前的 photo.html?do=zan
	 */
	public NetRequest praise(String ppid, JsonResponseListener l, Object owner) {
		return PhotoApi.zanPhoto(Req.context(owner), ppid, l);
	}

	/**
	 * Delegates to the shared CollectApi and returns its BaseRequest as a NetRequest, so
	 * BaseRequest is a NetRequest subtype.
	 */
	public NetRequest collect(String ppid, JsonResponseListener l, Object owner) {
		return CollectApi.getInstance().collect(ppid, l, owner);
	}

	/**
	 * The three list methods share one endpoint and differ only in which paging keys they send;
	 * this one sends no page fields at all.
	 */
	public NetRequest getComments(String ppid, String type, JsonResponseListener l, Object owner) {
		return Req.get("comment.html?do=list", owner, l, "ppid", ppid, "type", type);
	}

	/**
	 * @param pcid 回复的那条评论，fy 翻页方向
	 */
	public NetRequest getPhotoComments(String ppid, String page, String limit, String type, String pcid, String fy,
			JsonResponseListener l, Object owner) {
		return Req.get("comment.html?do=list", owner, l, "ppid", ppid, "page", page, "page_limit", limit, "type", type,
				"pcid", pcid, "fy", fy);
	}

	/**
	 * Sends last_pcid where getPhotoComments sends fy; both also send pcid.
	 */
	public NetRequest getCommentList(String ppid, String page, String limit, String type, String lastPcid, String pcid,
			JsonResponseListener l, Object owner) {
		return Req.get("comment.html?do=list", owner, l, "ppid", ppid, "page", page, "page_limit", limit, "type", type,
				"last_pcid", lastPcid, "pcid", pcid);
	}

	/**
	 * 内容的最新图片(详情)：当前的 photo.html?do=detail
	 */
	public NetRequest requestNewImage(String ppid, JsonResponseListener l, Object owner) {
		return Req.get("photo.html?do=detail", owner, l, "ppid", ppid);
	}

	public NetRequest getTagGroups(JsonResponseListener l, Object owner) {
		return Req.get("tag.html?do=groups", owner, l);
	}

	/**
	 * 保存关注的分类标签(key 为标签串)
	 */
	public NetRequest setTags(String key, String reget, JsonResponseListener l, Object owner) {
		return Req.post("tag.html?do=set", owner, l, "key", key, "reget", reget);
	}

	/**
	 * 一个分类下的内容，按 sort 排序
	 */
	public NetRequest requestCategoryPosts(String categoryId, String sort, String limit, String page, JsonResponseListener l,
			Object owner) {
		return Req.get("feed.html?do=category", owner, l, "category_id", categoryId, "sort", sort, "page_limit", limit,
				"page", page);
	}

	/**
	 * 发一条评论(文字或语音文件 audio)，fy=getnew 时回带 pcid 之后的新评论
	 */
	public NetRequest2 addComment(String ppid, String pid, String pcid, String fy, String content, String audio,
			String type, String hash, String model, JsonResponseListener l) {
		// Text fields and the audio path go in separate maps. The file map always holds the audio
		// key, with a null value when no audio is given, because Req.params stores nulls.
		return new NetRequest2("photo.html?do=addcomment", Req.params("ppid", ppid, "pid", pid, "pcid", pcid, "fy", fy,
				"content", content, "type", type, "hash", hash, "model", model), Req.params("audio", audio), l);
	}

	/**
	 * 发布图文(照片与语音一起上传)：photo.html?do=upload；sina 为 "true" 时同步到微博
	 */
	public NetRequest2 uploadPhoto(String pid, String content, String time, String photo, String audio,
			String audioTime, String tagIds, String sina, JsonResponseListener l) {
		// Renames fields for the server: content goes as photo_des, time as acttime, tagIds as
		// tags and sina as isSyc, while photo is sent under the file key.
		return new NetRequest2("photo.html?do=upload", Req.params("pid", pid, "photo_des", content, "acttime", time,
				"audio_time", audioTime, "tags", tagIds, "isSyc", sina), Req.params("file", photo, "audio", audio), l);
	}

	/**
	 * 把内容 ppid 的头条图片 path 上传：photo.html?do=topline
	 */
	public NetRequest2 uploadTopLine(String ppid, String path, JsonResponseListener l) {
		return new NetRequest2("photo.html?do=topline", Req.params("ppid", ppid), Req.params("file", path), l);
	}
}
