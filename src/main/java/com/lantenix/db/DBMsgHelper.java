/*
 * Stores DBMsgEntity rows keyed by uid. When an existing row is updated, it asks the TabActivity
 * instance to refresh its message red dot.
 */
package com.lantenix.db;

import com.lantenix.activity.TabActivity;
import com.lantenix.db.model.DBMsgEntity;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

/**
 * 即时通讯数据库帮助类
 *
 */
public class DBMsgHelper extends BaseDBHelper{
	
	/**
	 * 删除数据库表
	 */
	public static void delTable() {
	    try {
            // Drops the whole table, not just its rows.
            dbUtils.dropTable(DBMsgEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
	}
	
	/**通过uid获取DBMsgEntity*/
	public static DBMsgEntity getMsgEntityByUid(String uid) {
		DBMsgEntity msgEntity = null;
        try {
            // Returns the first row with this uid, or null when nothing matches or the query hits
            // a database error.
            msgEntity = dbUtils.findFirst(Selector.from(DBMsgEntity.class).where(WhereBuilder.b("uid", "=", uid)));
        } catch (DbException e) {
            e.printStackTrace();
        }
		
        return msgEntity;
	}
	
	/**保存或更新DBMsgEntity*/
	public static void saveOrUpdateMsg(DBMsgEntity cache) {
		if (cache != null) {
			try {
				// 先查询该条消息是否存在，如果存在就更新，如果不存在就保存
				DBMsgEntity tempMsgEntity = dbUtils.findFirst(Selector.from(
						DBMsgEntity.class).where(WhereBuilder.b("uid", "=", cache.getUid())));
				// A new uid is only inserted. The red-dot refresh runs only on the update path,
				// and only when TabActivity.getInstanse returns an instance.
				if (tempMsgEntity == null) {
					dbUtils.save(cache);
				} else {
					dbUtils.update(cache, WhereBuilder.b("uid", "=", cache.getUid()));
					
					// 更新完后通知
					TabActivity activity = TabActivity.getInstanse();
					if (activity != null) {
					    activity.updateTabMsgRedPoint();
					}
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}
	
}
