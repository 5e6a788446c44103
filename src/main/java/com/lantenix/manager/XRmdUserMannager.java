/*
 * Accumulates recommended users in memory, one list per dataType and fromType pair, creating each
 * list on first use. Access is synchronized so concurrent batches append safely.
 */
package com.lantenix.manager;

import com.lantenix.bean.MD_RmdUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 推荐用户：按列表类型(dataType)和来源(fromType)保存服务端给出的全部推荐用户
 */
public class XRmdUserMannager {

	private static XRmdUserMannager instance;
	private final Map<String, ArrayList<MD_RmdUserInfo>> userLists = new HashMap<String, ArrayList<MD_RmdUserInfo>>();

	public static synchronized XRmdUserMannager getInstance() {
		if (instance == null) {
			instance = new XRmdUserMannager();
		}
		return instance;
	}

	/**
	 * 追加一批推荐用户
	 */
	public synchronized void addUserLists(ArrayList<MD_RmdUserInfo> users, int dataType, int fromType) {
		// Example: dataType 1 and fromType 2 give key "1_2".
		String key = dataType + "_" + fromType;
		ArrayList<MD_RmdUserInfo> list = userLists.get(key);
		if (list == null) {
			list = new ArrayList<MD_RmdUserInfo>();
			userLists.put(key, list);
		}
		// Appends without checking, so a user sent twice appears twice.
		list.addAll(users);
	}
}
