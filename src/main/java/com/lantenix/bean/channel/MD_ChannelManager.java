/*
 * Holds one channel manager record as Strings that all default to "". It has the same fields as
 * MD_ChannelFans except user_level, level_icon and isShow. Neither class extends the other, so
 * converting between them means copying field by field. Setters store values without checks, and
 * no toString is defined here.
 */
package com.lantenix.bean.channel;

import com.lantenix.bean.BaseBean;

/**
 * 频道管理员信息
 */
public class MD_ChannelManager extends BaseBean{

    /**
     * The "" defaults keep getters non-null until a setter is given null.
     */
    private String fans_id="";
    private String channel_id="";
    private String uid="";
    private String follow_time="";
    private String last_pubtime="";
    /**
     * level is text; nothing here relates it to MD_ChannelInfo's admin_level.
     */
    private String level="";
    private String note="";
    /**
     * Profile fields sit beside the membership fields, so one object carries both the role record
     * and display data.
     */
    private String nickname="";
    private String gender="";
    private String avatar="";

    public String getAvatar() {
        return avatar;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getFans_id() {
        return fans_id;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public String getGender() {
        return gender;
    }

    public String getLast_pubtime() {
        return last_pubtime;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNote() {
        return note;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLast_pubtime(String last_pubtime) {
        this.last_pubtime = last_pubtime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
