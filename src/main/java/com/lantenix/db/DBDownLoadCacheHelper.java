/*
 * Caches download file details in rows keyed by url, with a lookup and an upsert.
 */
package com.lantenix.db;

import com.lantenix.db.model.DBDownLoadCache;
import com.lantenix.util.Logger;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

public class DBDownLoadCacheHelper extends BaseDBHelper{
	
	/**
	 * 通过url获取下载文件信息
	 * @param url
	 * @return
	 */
	public static DBDownLoadCache getDownLoadCacheByUrl(String url) {
		DBDownLoadCache cache = null;
        try {
            // Returns the first row whose url matches, or null when nothing matches or the query
            // hits a database error.
            cache = dbUtils.findFirst(Selector.from(DBDownLoadCache.class).where(WhereBuilder.b("url", "=", url)));
        } catch (DbException e) {
            e.printStackTrace();
        }
		
        return cache;
	}
	
	
	/**
	 * 缓存下载文件信息到数据库
	 * @param info
	 */
	public static void saveOrUpdateDownLoadCache(DBDownLoadCache info) {
		if (info != null) {
			try {
				// Inserts info when no row has its url, otherwise overwrites the matching rows
				// with info's columns. A null info is ignored, and DbException is only logged.
				DBDownLoadCache tempDownLoadCache = dbUtils.findFirst(Selector.from(DBDownLoadCache.class)
						.where(WhereBuilder.b("url", "=", info.getUrl())));
				if (tempDownLoadCache == null) {
					dbUtils.save(info);
				} else {
					dbUtils.update(info, WhereBuilder.b("url", "=", info.getUrl()));
				}
			} catch (DbException e) {
				e.printStackTrace();
				Logger.log("保存或更新下载文件信息到数据库错误+\n" + e.toString());
			}
		}
	}
	
}
