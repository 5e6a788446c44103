/*
 * Caches network request results in rows keyed by key, with a lookup and an upsert.
 */
package com.lantenix.db;

import com.lantenix.db.model.DBHttpCache;
import com.lantenix.util.Logger;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

public class DBHttpCacheHelper extends BaseDBHelper{
	
	/**
	 * 通过key获取网络请求缓存
	 * @param key
	 * @return
	 */
	public static DBHttpCache getOffLineByUrl(String key) {
		DBHttpCache cache = null;
        try {
            // Gives the first row whose key column matches, or null when none does or the query
            // fails.
            cache = dbUtils.findFirst(Selector.from(DBHttpCache.class).where(WhereBuilder.b("key", "=", key)));
        } catch (DbException e) {
            e.printStackTrace();
        }
		
        return cache;
	}
	
	
	/**
	 * 保存或更新网络请求缓存到数据库
	 * @param info
	 */
	public static void saveOrUpdateOffLine(DBHttpCache info) {
		if (info != null) {
			try {
				// Saves info as a new row when its key is absent, otherwise updates every row with
				// that key from info. Null input is ignored, and failures are only logged.
				DBHttpCache tempDownLoadCache = dbUtils.findFirst(Selector.from(DBHttpCache.class)
						.where(WhereBuilder.b("key", "=", info.getKey())));
				if (tempDownLoadCache == null) {
					dbUtils.save(info);
				} else {
					dbUtils.update(info, WhereBuilder.b("key", "=", info.getKey()));
				}
			} catch (DbException e) {
				e.printStackTrace();
				Logger.log("保存或更新网络请求缓存到数据库错误+\n" + e.toString());
			}
		}
	}
	
}
