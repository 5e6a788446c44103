/*
 * Builds PK requests: a round's entries, PK info, voting, my pets and PKs, round items, voted
 * lists and signing up. Reads go through Req.get and voting through Req.post. Signup goes through
 * UploadRequest, which reports to an UploadCallback and takes no owner.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.UploadRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.util.BitmapFileSaver;

/**
 * PK：比赛列表与详情、参赛作品、我的 PK、投票
 */
public class PkApi {

	private static PkApi instance;

	public static synchronized PkApi getInstance() {
		if (instance == null) {
			instance = new PkApi();
		}
		return instance;
	}

	/**
	 * 一期 PK 的参赛作品(pkid 为 null 时：正在报名的那一期)
	 */
	public NetRequest getPkList(String pkid, String sort, String page, String limit, JsonResponseListener l, Object owner) {
		// A null pkid is still stored in the map with a null value by Req.params; how it goes on
		// the wire is up to NetRequest.
		return Req.get("pk.html?do=list", owner, l, "pkid", pkid, "sort", sort, "page", page, "page_limit", limit);
	}

	public NetRequest getPkInfo(String pkid, JsonResponseListener l, Object owner) {
		return Req.get("pk.html?do=info", owner, l, "pkid", pkid);
	}

	/**
	 * 为一个参赛作品投一票(当前的 pk.html?do=vote 是两两对决，不是这一种)
	 */
	public NetRequest vote(String applyId, JsonResponseListener l, Object owner) {
		return Req.post("pk.html?do=support", owner, l, "apply_id", applyId);
	}

	/**
	 * 可报名的(我的)宠物
	 */
	public NetRequest getPetList(JsonResponseListener l, Object owner) {
		return Req.get("pk.html?do=mypets", owner, l);
	}

	public NetRequest getMyPkList(JsonResponseListener l, Object owner) {
		return Req.get("pk.html?do=mine", owner, l);
	}

	/**
	 * 一场 PK 某一轮(step)的作品
	 */
	public NetRequest fetchPkList(String pkid, String step, String page, String limit, JsonResponseListener l, Object owner) {
		return Req.get("pk.html?do=items", owner, l, "pkid", pkid, "step", step, "page", page, "page_limit", limit);
	}

	/**
	 * 投过票的(type)PK
	 */
	public NetRequest fetchVotedList(String type, String page, String limit, JsonResponseListener l, Object owner) {
		return Req.get("pk.html?do=voted", owner, l, "type", type, "page", page, "page_limit", limit);
	}

	/**
	 * 报名：宠物 pid 带一张照片参加 PK(image 为本地文件时上传它，已上传的照片只传网址 image_url)
	 */
	public UploadRequest signup(String pkid, String pid, String image, String description, String extra, UploadCallback callback) {
		// The image key is chosen per call: a local path is sent as image and anything else as
		// image_url, so the value never appears under both keys. The other fields keep fixed keys,
		// with description sent as photo_des.
		return new UploadRequest("pk.html?do=signup", Req.params("pkid", pkid, "pid", pid,
				BitmapFileSaver.isLocalFile(image) ? "image" : "image_url", image, "photo_des", description, "extra", extra), callback);
	}
}
