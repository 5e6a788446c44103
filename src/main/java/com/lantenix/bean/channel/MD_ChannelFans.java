/*
 * Holds one fan entry of a channel, combining the user's profile (nickname, avatar, gender,
 * levels) with the subscription record (fans_id, channel_id, uid, follow_time, last_pubtime,
 * note). All String fields start as "" and the isShow flag starts as true. Setters store values
 * unchecked.
 */
package com.lantenix.bean.channel;

import com.lantenix.bean.BaseBean;

public class MD_ChannelFans extends BaseBean{

    private String nickname="";
    private String avatar="";
    private String gender="";
    private String fans_id="";
    private String channel_id="";
    private String uid="";
    private String follow_time="";
    private String last_pubtime="";
    /**
     * level and user_level are two separate fields with no link between them, and both are plain
     * text.
     */
    private String level="";
    private String note="";
    private String user_level="";   //用户等级
    private String level_icon="";  //等级图标
    /**
     * The only non-String field; it defaults to true, so an entry counts as shown until
     * setIsShow(false) is called.
     */
    private boolean isShow=true;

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

    public String getLevel_icon() {
        return level_icon;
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

    public String getUser_level() {
        return user_level;
    }

    /**
     * The getter is named isShow() while the setter is setIsShow(), so the pair does not share one
     * name stem.
     */
    public boolean isShow() {
        return isShow;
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

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setLast_pubtime(String last_pubtime) {
        this.last_pubtime = last_pubtime;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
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

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }
}
