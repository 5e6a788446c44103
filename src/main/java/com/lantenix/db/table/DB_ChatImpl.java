/*
 * Static helpers that read and write DB_Chat rows through one shared DhDB. Each condition is a
 * string that names fields as :field and uses ? placeholders, and the values for those
 * placeholders follow in the same order.
 */
package com.lantenix.db.table;

import com.lantenix.db.DhDB;
import com.lantenix.ioc.IocContainer;

import java.util.List;

public class DB_ChatImpl {
    /**
     * Taken from the IocContainer once, when the class initializes, so every method shares this
     * instance.
     */
    static DhDB db = IocContainer.getShare().get(DhDB.class);
    /**
     * 删除一条聊天记录
     */
    public static void delOne(String tar_id,String myUid) {
        db.delete(DB_Chat.class, ":tar_id=? and :my_uid=?", tar_id,myUid);
    }

    /**
     * 按时间倒序查询当前用户的所有会话
     */
    public static List<DB_Chat> queryAllByUid(String myUid){
        return db.queryList(DB_Chat.class, ":my_uid=? order by dateline desc", myUid);
    }
    /**
     * 查询会话未读消息 总数
     */
    public static int queryAllByUidUnReadNum(String myUid){
        // 单引号转义，防止拼接进条件的 uid 破坏语句
        String safeUid = myUid == null ? null : myUid.replace("'", "''");
        // The uid goes inside the condition text and is not bound with ?, so each quote is
        // doubled: o'k becomes 'o''k' and stays one literal.
        return db.querySum(DB_Chat.class,"unread",":my_uid='"+safeUid+"'");
    }
    public static DB_Chat queryById(long id) {
        return db.queryFrist(DB_Chat.class, ":id=?", id);
    }

    public static DB_Chat queryByTarId(String tar_id, String my_uid) {
        return db.queryFrist(DB_Chat.class, ":tar_id=? and :my_uid=?", tar_id, my_uid);
    }

    /**
     * Runs the same condition as queryByTarId, so both return the same row.
     */
    public static DB_Chat queryByTarIdAndMyUid(String tar_id, String myUid) {
        return db.queryFrist(DB_Chat.class, ":tar_id=? and :my_uid=?", tar_id, myUid);
    }

    public static void saveOrUpdate(DB_Chat chat) {
        // A null chat is ignored; any other chat goes to DhDB.save.
        if (chat != null) {
            db.save(chat);
        }
    }

}
