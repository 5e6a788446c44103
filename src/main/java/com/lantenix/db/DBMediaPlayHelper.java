/*
 * Keeps downloaded-audio records keyed by file path, with delete, lookup and upsert by path.
 */
package com.lantenix.db;

import com.lantenix.db.model.DBMediaPlay;
import com.lantenix.util.Logger;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

/**
 * 下载音频存取
 *
 */
public class DBMediaPlayHelper extends BaseDBHelper{
	
	/**通过路径删除DBMediaPlay*/
	public static void delMediaPlayByPath(String path) {
		try {
			// Removes every row whose path equals the argument; errors are printed and swallowed.
			dbUtils.delete(DBMediaPlay.class, WhereBuilder.b("path", "=", path));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**通过路径获取下载完成后生产的DMediaPlay*/
	public static DBMediaPlay getMediaPlayByPath(String path) {
		DBMediaPlay tempMediaPlay = null;
		try {
			// Returns the first row with this path, or null when there is none or the query fails.
			tempMediaPlay = dbUtils.findFirst(Selector.from(DBMediaPlay.class).where(WhereBuilder.b("path", "=", path)));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return tempMediaPlay;
	}
	
	/**保存或更新DBMediaPlay*/
	public static void saveOrUpdateMediaPlay(DBMediaPlay mediaPlay) {
		if (mediaPlay != null) {
			try {
				// Upsert by path: an existing row with the same path is overwritten from
				// mediaPlay, otherwise mediaPlay is inserted. A null argument is ignored.
				DBMediaPlay tempMediaPlay = dbUtils.findFirst(Selector.from(DBMediaPlay.class).where(WhereBuilder.b("path", "=", mediaPlay.getPath())));
				if (tempMediaPlay == null) {
					dbUtils.save(mediaPlay);
				} else {
					dbUtils.update(mediaPlay, WhereBuilder.b("path", "=", mediaPlay.getPath()));
				}
			} catch (DbException e) {
				e.printStackTrace();
				Logger.log("保存或更新DBMediaPlay错误+\n" + e.toString());
			}
		}
	}
	
	
}
