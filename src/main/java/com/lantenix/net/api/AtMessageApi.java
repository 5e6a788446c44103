/*
 * Builds requests for comment and notice lists, scratch-card prizes, code redemption and friend
 * activity. Each method passes an endpoint and key-value pairs to Req, which turns the owner into
 * a Context. The single shared instance holds no state between calls.
 */
package com.lantenix.net.api;

import android.content.Context;

import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.request.MessageApi;

/**
 * 消息：评论(收到/发出)、通知(系统/赞)；刮刮奖的兑奖码与奖品
 */
public class AtMessageApi {

	private static AtMessageApi instance;

	/**
	 * Synchronized lazy creation, so two threads calling first at the same time still get one
	 * instance.
	 */
	public static synchronized AtMessageApi getInstance() {
		if (instance == null) {
			instance = new AtMessageApi();
		}
		return instance;
	}

	/**
	 * @param sent "1" 我发出的评论，"0" 我收到的
	 * @param opp 对方 uid，空为全部
	 */
	public NetRequest getMessageList(String page, String limit, String type, String sent, String opp,
			JsonResponseListener l, Object owner, Context context) {
		// A non-null owner wins, and the Context argument is only the fallback, so a Fragment
		// owner supplies its activity instead.
		return Req.get("msg.html?do=comments", owner != null ? owner : context, l, "page", page, "page_limit", limit,
				"type", type, "sent", sent, "opp_uid", opp);
	}

	/**
	 * @param type "system" 系统通知，"zan" 收到的赞
	 */
	public NetRequest requestNotices(String page, String limit, String type, String read, String opp,
			JsonResponseListener l, Object owner, Context context) {
		return Req.get("msg.html?do=notices", owner != null ? owner : context, l, "page", page, "page_limit", limit,
				"type", type, "read", read, "opp_uid", opp);
	}

	public NetRequest getPrizeList(String page, String limit, JsonResponseListener l, Object owner) {
		return Req.get("guagua.html?do=prizes", owner, l, "page", page, "page_limit", limit);
	}

	public NetRequest redeemCode(String code, JsonResponseListener l, Object owner) {
		return Req.post("guagua.html?do=redeem", owner, l, "code", code);
	}

	/**
	 * 伙伴动态：当前的 msg.html?do=frienddt
	 */
	public NetRequest getDongtai(String page, String limit, JsonResponseListener l, Object owner) {
		// Goes through MessageApi with a Context taken from owner, so an owner that is neither a
		// Context nor a Fragment gives null.
		return MessageApi.getFriendDynamic(Req.context(owner), page, limit, l);
	}
}
