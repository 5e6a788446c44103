/*
 * Holds one conversation row for the db_chat table: the other party's id and name, the latest
 * message and its time, the owning user's id, a type, avatar text and an unread count. DB_ChatImpl
 * stores and queries these objects, and its condition strings use the same field names, written as
 * :id, :tar_id, :my_uid and :dateline.
 */
package com.lantenix.db.table;

import com.lantenix.db.ann.Column;
import com.lantenix.db.ann.Entity;

@Entity(table = "db_chat")
public class DB_Chat {
    /**
     * 发送者名字
     */
    public String show_name;
    /**
     * id is the only field marked pk=true, and queryById in DB_ChatImpl looks a row up by it.
     */
    @Column(pk=true)
    public long id;
    /**
     * 发送者ID
     */
    public String tar_id;
    /**
     * 最后信息
     */
    public String last_word;
    /**
     * 接收者ID
     */
    public String my_uid;
    /**
     * 最后信息发送时间
     */
    public String dateline;
    public String avatar_list;
    public String type;
    /**
     * 会话未读消息数
     */
    public int unread =0;
    public String getAvatar_list() {
        return avatar_list;
    }

    public void setAvatar_list(String avatar_list) {
        this.avatar_list = avatar_list;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLast_word() {
        return last_word;
    }

    public void setLast_word(String last_word) {
        this.last_word = last_word;
    }

    public String getMy_uid() {
        return my_uid;
    }

    public void setMy_uid(String my_uid) {
        this.my_uid = my_uid;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getTar_id() {
        return tar_id;
    }

    public void setTar_id(String tar_id) {
        this.tar_id = tar_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * unread starts at 0 on a new object; DB_ChatImpl.queryAllByUidUnReadNum adds this column up
     * over all rows of one my_uid.
     */
    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
