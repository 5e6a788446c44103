/*
 * Stores chat messages, each tied to a chat group through groupId, with delete-all, list-by-group
 * and insert.
 */
package com.lantenix.db;

import com.lantenix.db.model.DBMessage;
import com.lantenix.util.Logger;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 即时通讯数据库帮助类
 *
 */
public class DBMessageHelper extends BaseDBHelper{
	
	/**删除Message列表*/
	public static void delAllMessage() {
		try {
			// id >= 0 matches every row with a non-negative id, which empties the message table.
			dbUtils.delete(DBMessage.class, WhereBuilder.b("id", ">=", 0));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取Message列表
	 */
	public static List<DBMessage> getMessageListByGroupId(int groupId) {
	    List<DBMessage> messages = null;
	    try {
	        // No ordering is requested, so rows come back in the database's own order; the result
	        // is null on failure.
	        messages = dbUtils.findAll(Selector.from(
	                DBMessage.class).where(WhereBuilder.b("groupId", "=", groupId)));
	    } catch (DbException e) {
	        e.printStackTrace();
	    }
	    
	    return messages;
	}

	/**
	 * 插入Message到数据库
	 * @param entity
	 */
	public static void insertMessageToDB(DBMessage entity) {
	    if (entity != null) {
	        try {
                // Always inserts a new row, with no duplicate check. insertChatGroupToDB sets
                // groupId before calling this.
                dbUtils.save(entity);
            } catch (DbException e) {
                Logger.log("保存到数据库DBMessage 失败  ： %s", entity);
            }
	    }
	}
	
}
