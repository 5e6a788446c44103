/*
 * Static helpers over DB_Message rows through a DhDB taken once from the shared IocContainer. They
 * delete one message or a whole conversation, look a message up by id, read a conversation oldest
 * first, or read it newest first in pages. Every query except the id lookup is limited to one
 * tar_id and my_uid pair.
 */
package com.lantenix.db.table;

import com.lantenix.db.DhDB;
import com.lantenix.ioc.IocContainer;

import java.util.List;

public class DB_MessageImpl {
    static DhDB db = IocContainer.getShare().get(DhDB.class);

    /**
     * 删除一条聊天记录
     */
    public static void delOne(String tarId, String myUid, String messageContent, String dateline) {
        // A single message is matched by its content and dateline together with both ids, not by
        // its id.
        db.delete(DB_Message.class, ":tar_id=? and :my_uid=? and :message_content=? and :dateline=?", tarId, myUid, messageContent, dateline);
    }

    /**
     * 删除某个会话下的所有聊天记录
     */
    public static void delByTarIdAndUserId(String tarId, String myUid) {
        db.delete(DB_Message.class, ":tar_id=? and :my_uid=?", tarId, myUid);
    }


    public static DB_Message queryById(long id) {
        return db.queryFrist(DB_Message.class, ":id=?", id);
    }

    /**
     * 查询该会话下的所有聊天记录
     */
    public static List<DB_Message> queryByTarId(String tarId, String uid) {
        return db.queryList(DB_Message.class, ":tar_id=? and :my_uid=? order by dateline asc", tarId, uid);
    }

    /**
     * LIMIT,用于设置一次返回的结果集。
     * SELECT * FROM students ORDER BY classid LIMIT 1,4;//从1+1开始 获取共4条数据
     * SELECT * FROM students ORDER BY classid LIMIT 0,4;//从0+1开始 获取共4条数据
     */
    public static List<DB_Message> queryByTarId(String tarId, String uid,long id,int page,int pageSize) {
        // page counts from 1: page 3 with pageSize 20 gives start 40, which skips the 40 newest
        // rows and returns up to the next 20.
        int start=(page-1)*pageSize;
        // An id of -1 means no id bound; any other id keeps only rows whose id is at most that
        // value.
        if(id==-1){
            return db.queryList(DB_Message.class, ":tar_id=? and :my_uid=? order by dateline desc limit "+start+","+pageSize,
                    tarId,uid);
        }else{
            return db.queryList(DB_Message.class, ":tar_id=? and :my_uid=? and id<="+id+" order by dateline desc limit "+start+","+pageSize,
                    tarId,uid);
        }

    }

    public static void saveOrUpdate(DB_Message msg) {
        // A null message is ignored; any other message goes to DhDB.save.
        if (msg != null) {
            db.save(msg);
        }
    }
}
