/*
 * Holds like and comment counts per content id in memory so several screens can show the same
 * updated numbers. Likes are stored as MD_ZanList objects, and the string overloads of putZanNum
 * update those objects in place; comment counts are plain integers.
 */
package com.lantenix.manager;

import com.lantenix.bean.MD_ZanList;
import com.lantenix.util.StrUtil;

import java.util.HashMap;

/**
 * 同步赞评论数的管理器
 * 
 */
public class ZanPinlunNumSyncManager {
	private static ZanPinlunNumSyncManager instance = null;
	private HashMap<String, MD_ZanList> zanNums = new HashMap<String, MD_ZanList>();
	private HashMap<String, Integer> pinlunNums = new HashMap<String, Integer>();

	public synchronized static ZanPinlunNumSyncManager getInstance() {
		if (instance == null) {
			instance = new ZanPinlunNumSyncManager();
		}
		return instance;
	}

	/**
	 * Returns -1 when no count is cached, so a stored zero can be told apart from a missing entry.
	 */
	public int getPinlunNumById(String conletId) {
		if (pinlunNums.containsKey(conletId)) {
			return pinlunNums.get(conletId);
		} else {
			return -1;
		}
	}

	public HashMap<String, Integer> getPinlunNums() {
		return pinlunNums;
	}

	public MD_ZanList getZanNumById(String conletId) {
		if (zanNums.containsKey(conletId)) {
			return zanNums.get(conletId);
		} else {
			return null;
		}
	}

	public HashMap<String, MD_ZanList> getZanNums() {
		return zanNums;
	}

	public void putPinlunNum(String conletId, String pinlunNum) {
		if (!StrUtil.isEmpty(pinlunNum)) {
			// Empty text leaves the old count, while non-numeric text makes parseInt throw.
			pinlunNums.put(conletId, Integer.parseInt(pinlunNum));
		}
	}

	public void putZanNum(String conletId, MD_ZanList mD_ZanList) {
		if (mD_ZanList != null) {
			zanNums.put(conletId, mD_ZanList);
		}
	}

	public void putZanNum(String conletId, String zanNum) {
		// An unknown id is ignored, so the MD_ZanList overload must store the entry first.
		if (zanNums.containsKey(conletId)) {
			MD_ZanList md_ZanList = zanNums.get(conletId);
			md_ZanList.setZan_num(zanNum);
		}
	}

	public void putZanNum(String conletId, String zanNum, int isZan) {
		if (zanNums.containsKey(conletId)) {
			MD_ZanList md_ZanList = zanNums.get(conletId);
			md_ZanList.setZan_num(zanNum);
			md_ZanList.setIs_zan(isZan);
		}
	}
}
