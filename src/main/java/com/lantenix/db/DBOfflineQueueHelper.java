/*
 * Static helpers on the shared dbUtils handle from BaseDBHelper that store, read, update and
 * delete DBOfflineQueue rows. Every query sorts by id in descending order, so the newest queued
 * item comes first. Each list reader returns an empty list instead of null when the lookup throws
 * or finds nothing. For a new item, saveOffLine has to run before deleteOffLine or updateOffLine,
 * because it copies the database id back onto the object.
 */
package com.lantenix.db;

import com.lantenix.db.model.DBOfflineQueue;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class DBOfflineQueueHelper extends BaseDBHelper {
	/**
	 * 删除离线文件
	 * @param offLine
	 */
	public static void deleteOffLine(DBOfflineQueue offLine) {
		try {
			// The row is chosen by the object's id alone; no other field takes part in the delete.
			dbUtils.deleteById(DBOfflineQueue.class, offLine.getId());
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取全部离线文件
	 * @param uid
	 * @return
	 */
	public static List<DBOfflineQueue> getAllOffLines(String uid) {
		List<DBOfflineQueue> offLines = null;
		try {
			offLines = dbUtils.findAll(Selector.from(DBOfflineQueue.class).where("uid", "=", uid).orderBy("id", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (offLines == null)
			offLines = new ArrayList<DBOfflineQueue>();
		return offLines;
	}

	/**
	 * 根据uid离线记录
	 * @param uid
	 * @return
	 */
	public static List<DBOfflineQueue> getOffLine(String uid) {
		List<DBOfflineQueue> offLines = null;
		try {
			offLines = dbUtils.findAll(Selector.from(DBOfflineQueue.class).where("uid", "=", uid).orderBy("id", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (offLines == null)
			offLines = new ArrayList<DBOfflineQueue>();
		return offLines;
	}

	
	public static List<DBOfflineQueue> getOffLine(String uid, String type) {
		List<DBOfflineQueue> offLines = null;
		try {
			// The uid argument is matched against the pid column, not the uid column, and type
			// must match exactly.
			offLines = dbUtils.findAll(Selector.from(DBOfflineQueue.class).where("type", "=", type).and("pid", "=", uid).orderBy("id", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (offLines == null)
			offLines = new ArrayList<DBOfflineQueue>();
		return offLines;
	}
	
	/**
	 * 查询出离线的图片数据
	 * @param uid
	 * @return
	 */
	public static List<DBOfflineQueue> getOffLinePhoto(String uid){
		List<DBOfflineQueue> offLines = null;
		try {
			// Uses the same filter as the two-argument getOffLine, with type fixed to
			// HTTP_TYPE_PHOTO.
			offLines = dbUtils.findAll(Selector.from(DBOfflineQueue.class).where("type", "=", DBOfflineQueue.HTTP_TYPE_PHOTO).and("pid", "=", uid).orderBy("id", true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (offLines == null)
			offLines = new ArrayList<DBOfflineQueue>();
		return offLines;
	}

	/**
	 * 保存离线记录
	 */
	public static void saveOffLine(DBOfflineQueue offLine) {
		if (offLine != null) {
			try {
				dbUtils.save(offLine);
				// Reads back the row with the largest id, taken as the one just inserted, and
				// copies its id onto the caller's object so later updates and deletes reach that
				// row.
				DBOfflineQueue d = dbUtils.findFirst(Selector.from(DBOfflineQueue.class).orderBy("id", true));
				offLine.setId(d.getId());

			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 更新离线记录
	 */
	public static void updateOffLine(DBOfflineQueue offLine) {
		if (offLine != null) {
			try {
				dbUtils.update(offLine);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}
}
