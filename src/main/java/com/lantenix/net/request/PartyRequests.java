/*
 * Static factories that build requests for the party endpoints. Each one packs its arguments into
 * a string map and pairs it with a "party.html?do=..." path, the Context and a listener. Every
 * builder makes a fresh map except getPartyList, which can reuse the caller's map. Most return a
 * NetRequest for a JsonResponseListener, but addOrganiser returns a CookieRequest driven by an
 * UploadCallback. Only getPartyList and getPartyInfo force GET; the rest keep whatever method
 * NetRequest starts with. No state is shared between calls, and the caller owns and dispatches the
 * returned object.
 */
package com.lantenix.net.request;

import android.content.Context;

import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetRequest;
import com.lantenix.net.NetRequestMethod;
import com.lantenix.net.cookie.UploadCallback;

import java.util.HashMap;

public class PartyRequests {

	/**
	 * Sends only apply_id. A null applyId is stored as a null map value rather than being skipped.
	 */
	public static NetRequest cancelApply(Context context, String applyId, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("apply_id", applyId);
		return new NetRequest("party.html?do=cancel", context, params, listener);
	}

	/**
	 * The paging ints become decimal text, so page 3 with page_limit 20 is sent as "3" and "20".
	 * sort and load_base pass through as given.
	 */
	public static NetRequest getApplyUsers(Context context, String partyId, String sort, String loadBase, int page, int page_limit, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("party_id", partyId);
		params.put("sort", sort);
		params.put("load_base", loadBase);
		params.put("page", page + "");
		params.put("page_limit", page_limit + "");
		return new NetRequest("party.html?do=applyusers", context, params, listener);
	}

	public static NetRequest getBatchList(Context context, String partyId, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("party_id", partyId);
		return new NetRequest("party.html?do=getbatchlist", context, params, listener);
	}

	public static NetRequest getMyApplys(Context context, String uid, int page, int page_limit, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page + "");
		// uid is already a String, so + "" leaves a non-null value unchanged but turns null into
		// the text "null".
		params.put("uid", uid + "");
		params.put("page_limit", page_limit + "");
		return new NetRequest("party.html?do=myapplys", context, params, listener);
	}

	public static NetRequest getOrganiser(Context context, JsonResponseListener listener) {
		// No parameters are needed, but an empty map is still handed to NetRequest.
		HashMap<String, String> params = new HashMap<String, String>();
		return new NetRequest("party.html?do=getorganiser", context, params, listener);
	}

	/**
	 * Returns a CookieRequest that reports through an UploadCallback, rather than a NetRequest
	 * with a JSON listener.
	 */
	public static CookieRequest addOrganiser(Context context, String name, String province, String city, String phone, String idcard, String photo, String recomm, UploadCallback listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("name", name);
		params.put("province", province);
		params.put("city", city);
		params.put("phone", phone);
		params.put("idcard", idcard);
		// photo is put only when it has text; null or "" leaves the key out entirely. Every other
		// field is put even when null.
		if (photo != null && !photo.isEmpty()) {
			params.put("photo", photo);
		}
		params.put("recomm", recomm);
		return new CookieRequest("party.html?do=addorganiser", context, params, listener);
	}

	/**
	 * 列出聚会
	 * 
	 * @param page
	 *            页码
	 * @param page_limit
	 *            决定每页的大小的值
	 */
	public static NetRequest getPartyList(Context context, HashMap<String, String> params, String load_base, int page, int page_limit, JsonResponseListener listener) {
		// A null map is replaced with a new one. A non-null map is the caller's own object and is
		// changed in place, so any page, page_limit or load_base already in it is overwritten, and
		// the caller sees the added keys afterwards.
		if (params == null) {
			params = new HashMap<String, String>();
		}
		params.put("page", page + "");
		params.put("page_limit", page_limit + "");
		// load_base is a String, so + "" only matters for null, which becomes "null".
		params.put("load_base", load_base + "");
		NetRequest request = new NetRequest("party.html?do=list", context, params, listener);
		// Forces GET for the listing, unlike most builders in this class.
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	/**
	 * 聚会详情
	 * 
	 * @param pid
	 *            聚会ID
	 */
	public static NetRequest getPartyInfo(Context context, String pid, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("party_id", pid);
		NetRequest request = new NetRequest("party.html?do=info", context, params, listener);
		request.setMethod(NetRequestMethod.get);
		return request;
	}

	/**
	 * 验证用户报名
	 * 
	 * @param applyId
	 *            报名ID
	 * @param status
	 *            审核结果
	 * @param reject
	 *            拒绝理由
	 */
	public static NetRequest verifyPartyUser(Context context, String applyId, String status, String reject, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("apply_id", applyId);
		params.put("status", status);
		// reject is put even when null or empty, so the key is present on every verify request.
		params.put("reject", reject);
		return new NetRequest("party.html?do=verifyuser", context, params, listener);
	}

	/**
	 * 筛选某聚会下 参与用户
	 * 
	 * @param pid
	 *            聚会ID
	 * @param keywords
	 *            用户名关键词
	 * @param status
	 *            筛选报名状态
	 */
	public static NetRequest getPartyUsers(Context context, String pid, String keywords, String status, int page, int page_limit, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("party_id", pid);
		// keywords and status are added even when null. Only page and page_limit are converted
		// from int.
		params.put("keywords", keywords);
		params.put("status", status);
		params.put("page", page + "");
		params.put("page_limit", page_limit + "");
		return new NetRequest("party.html?do=users", context, params, listener);
	}

	/**
	 * 修改聚会状态
	 */
	public static NetRequest changePartyStatus(Context context, String pid, String status, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("party_id", pid);
		params.put("status", status);
		return new NetRequest("party.html?do=changestatus", context, params, listener);
	}

	/**
	 * 我创建的聚会
	 */
	public static NetRequest getMyCreates(Context context, String uid, int page, int page_limit, JsonResponseListener listener) {
		// Same parameter shape as getMyApplys, including the "null" text for a null uid, but
		// against the mycreates endpoint.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", page + "");
		params.put("uid", uid + "");
		params.put("page_limit", page_limit + "");
		return new NetRequest("party.html?do=mycreates", context, params, listener);
	}

	/**
	 * 获取组织列表
	 */
	public static NetRequest getGroups(Context context, JsonResponseListener listener) {
		HashMap<String, String> params = new HashMap<String, String>();
		return new NetRequest("party.html?do=getgroups", context, params, listener);
	}

	public static NetRequest applyParty(Context context, String party_id, String name, String phone, String pids, String user_num, String batch_id,
			String group_id, String apply_id, JsonResponseListener listener) {
		// All inputs are Strings passed straight through, so numeric ones such as user_num and
		// batch_id must already be text. Null arguments are stored as null values, not omitted.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("party_id", party_id);
		params.put("name", name);
		params.put("phone", phone);
		params.put("pids", pids);
		params.put("user_num", user_num);
		params.put("batch_id", batch_id);
		params.put("group_id", group_id);
		params.put("apply_id", apply_id);
		return new NetRequest("party.html?do=apply", context, params, listener);
	}
}
