/*
 * Stores cookie rows keyed by cookieKey, with an upsert, a read of up to 10 rows and a delete-all.
 */
package com.lantenix.db;

import com.lantenix.db.model.DBCookieInfo;
import com.lantenix.util.Logger;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class DBCookieInfoHelper extends BaseDBHelper{
	
	/**删除所有cookie*/
	public static void delAllCookie() {
		try {
			dbUtils.delete(DBCookieInfo.class, WhereBuilder.b("id", ">=", "0"));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取前10个cookie
	 * @return
	 */
	public static List<DBCookieInfo> getLastCookieInfo() {
	    List<DBCookieInfo> list = null;
        try {
            // Reads at most 10 rows ordered on id with the descending flag set; returns null if
            // the query fails.
            list = dbUtils.findAll(Selector.from(DBCookieInfo.class).orderBy("id", true).limit(10));
        } catch (DbException e) {
            e.printStackTrace();
        }
	    
        return list;
	}
	
	
	/**
	 * 保存或更新cookie到数据库
	 * @param info
	 */
	public static void saveCookie(DBCookieInfo info) {
		if (info != null) {
			try {
				// Upsert by cookieKey: a row with the same key is overwritten with info's columns,
				// otherwise info is inserted. A null info is ignored, and errors are only logged.
				DBCookieInfo tempDownLoadCache = dbUtils.findFirst(Selector.from(DBCookieInfo.class)
						.where(WhereBuilder.b("cookieKey", "=", info.getCookieKey())));
				if (tempDownLoadCache == null) {
					dbUtils.save(info);
				} else {
					dbUtils.update(info, WhereBuilder.b("cookieKey", "=", tempDownLoadCache.getCookieKey()));
				}
			} catch (DbException e) {
				e.printStackTrace();
				Logger.log("保存或更新下载cookie到数据库错误+\n" + e.toString());
			}
		}
	}
	
}
