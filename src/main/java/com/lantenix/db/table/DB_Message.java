/*
 * Holds one stored chat message for the db_message table: the owning user (my_uid), the
 * conversation (tar_id), the text, time and send state, the other party's id, name and avatar, and
 * a group name and avatar list. DB_MessageImpl saves these objects and filters them on id, tar_id,
 * my_uid, message_content and dateline, ordering by dateline, and its condition strings use these
 * same names.
 */
package com.lantenix.db.table;

import com.lantenix.db.ann.Column;
import com.lantenix.db.ann.Entity;

@Entity(table = "db_message")
public class DB_Message {

    /**
     * The only field marked pk=true; DB_MessageImpl uses it to look a message up by id and as the
     * upper bound in its paged query.
     */
    @Column(pk=true)
    public long id;
    /**
     * 我的id
     */
    public String my_uid;
    /**
     * 消息类别
     */
    public String type;
    /**
     * 群名字 （组消息用到信息）
     */
    public String group_name;
    /**
     * 群id,会话ID，组消息用到
     */
    public String tar_id;
    /**
     * 消息时间
     */
    public String dateline;
    /**
     * 消息内容
     */
    public String message_content;
    /**
     * 消息发送状态
     */
    public int send_state;

    /**
     * 对方的用户id
     */
    public String other_uid;
    /**
     * 对方用户名字
     */
    public String other_name;
    /**
     * 他人头像
     */
    public String other_avatar;
    /**
     * 消息类别
     */
    public String message_type;
    /**
     * message_obj is an int whose values are not fixed in this class; setMessage_obj stores
     * whatever it is given.
     */
    public int message_obj;
    /**
     * 头像列表
     */
    public String avatar_list;

    public String getAvatar_list() {
        return avatar_list;
    }

    public void setAvatar_list(String avatar_list) {
        this.avatar_list = avatar_list;
    }

    /**
     * Getters and setters only read or assign the public fields, so direct field access behaves
     * the same.
     */
    public long getId() {
        return id;
    }

    public String getMy_uid() {
        return my_uid;
    }

    public String getType() {
        return type;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getTar_id() {
        return tar_id;
    }

    public String getDateline() {
        return dateline;
    }

    public String getMessage_content() {
        return message_content;
    }

    public int getSend_state() {
        return send_state;
    }

    public String getOther_uid() {
        return other_uid;
    }

    public String getOther_name() {
        return other_name;
    }

    public String getOther_avatar() {
        return other_avatar;
    }

    public String getMessage_type() {
        return message_type;
    }

    public int getMessage_obj() {
        return message_obj;
    }

    /**
     * Setters do no checks: null strings, and any int for send_state or message_obj, are stored as
     * given.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setMy_uid(String my_uid) {
        this.my_uid = my_uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setTar_id(String tar_id) {
        this.tar_id = tar_id;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public void setSend_state(int send_state) {
        this.send_state = send_state;
    }

    public void setOther_uid(String other_uid) {
        this.other_uid = other_uid;
    }

    public void setOther_name(String other_name) {
        this.other_name = other_name;
    }

    public void setOther_avatar(String other_avatar) {
        this.other_avatar = other_avatar;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setMessage_obj(int message_obj) {
        this.message_obj = message_obj;
    }
}
