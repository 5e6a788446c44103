/*
 * Singleton of partner, recommendation, tag and comment-phrase requests. Most calls post or get
 * one endpoint with the arguments as named fields. Some delegate to FriendApi or ShareApi instead,
 * and several methods are aliases of others.
 */
package com.lantenix.net.api;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.FriendApi;

/**
 * 加伙伴(宠物之间)、推荐、标签、评论用语
 */
public class AddFriendRequest {

	private static AddFriendRequest instance;

	public static synchronized AddFriendRequest getInstance() {
		if (instance == null) {
			instance = new AddFriendRequest();
		}
		return instance;
	}

	/**
	 * 按宠物号搜伙伴
	 */
	public NetRequest search(String num, int limit, int page, int type, JsonResponseListener l, Object owner) {
		// The numeric arguments are turned into strings before being sent as fields.
		return Req.get("partner.html?do=search", owner, l, "num", num, "page_limit", String.valueOf(limit), "page",
				String.valueOf(page), "type", String.valueOf(type));
	}

	/**
	 * 通讯录里的用户：当前的 friend.html?do=fromPhone
	 */
	public NetRequest request(String type, String limit, String phones, String page, JsonResponseListener l, Object owner) {
		// Only phones is forwarded; type, limit and page are ignored.
		return FriendApi.getFriendsFromPhone(Req.context(owner), phones, l);
	}

	public NetRequest getRecommendList(String type, String limit, String page, String keyword, JsonResponseListener l,
			Object owner) {
		// The keyword goes out as the field keywords.
		return Req.get("friend.html?do=recommend", owner, l, "type", type, "page_limit", limit, "page", page, "keywords",
				keyword);
	}

	/**
	 * 我的主宠加这些宠物为伙伴
	 */
	public NetRequest addFriends(String pids, String msg, JsonResponseListener l, Object unused, Object owner) {
		// The unused argument is ignored.
		return Req.post("partner.html?do=add", owner, l, "pids", pids, "msg", msg);
	}

	public NetRequest sendRequest(String pids, String msg, JsonResponseListener l, Object unused, Object owner) {
		// Alias of addFriends with the same arguments.
		return addFriends(pids, msg, l, unused, owner);
	}

	/**
	 * 我的宠物 myPid 申请与 pid 结为伙伴
	 */
	public NetRequest applyPartner(String pid, String myPid, JsonResponseListener l, Object unused, Object owner) {
		// Same endpoint as addFriends, but it also sends pid naming which of my pets applies.
		return Req.post("partner.html?do=add", owner, l, "pids", pid, "pid", myPid);
	}

	/**
	 * 解除 pid 与我的宠物 myPid 的伙伴关系
	 */
	public NetRequest changePartner(String pid, String myPid, JsonResponseListener l, Object unused, Object owner) {
		// Sends the same fields as applyPartner to the delete endpoint.
		return Req.post("partner.html?do=del", owner, l, "pids", pid, "pid", myPid);
	}

	public NetRequest requestTags(String tagId, String keyword, JsonResponseListener l, Object owner) {
		return Req.get("tag.html?do=list", owner, l, "tag_id", tagId, "keywords", keyword);
	}

	public NetRequest share(String ppid, String site, String type, String content, String photo, JsonResponseListener l,
			Object owner) {
		// Delegates unchanged to ShareApi.
		return ShareApi.getInstance().share(ppid, site, type, content, photo, l, owner);
	}

	/**
	 * 评论用语：type 为空时是用语的分类
	 */
	public NetRequest getWords(String type, String page, String limit, JsonResponseListener l, Object owner) {
		// The same call fetches the categories (type empty) or one category's phrases.
		return Req.get("comment.html?do=words", owner, l, "type", type, "page", page, "page_limit", limit);
	}

	public NetRequest getGold(JsonResponseListener l, Object owner) {
		// A GET with no parameters.
		return Req.get("comment.html?do=gold", owner, l);
	}
}
