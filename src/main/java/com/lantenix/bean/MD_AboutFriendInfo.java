/*
 * Extends BaseBean with ten string fields: uid, avatar, nickname, sex, level, reply_time,
 * reply_content, type, pcid and ppid. Each starts as an empty string and has a plain getter and
 * setter.
 */
package com.lantenix.bean;

public class MD_AboutFriendInfo extends BaseBean {
    /**
     * Because of the empty-string defaults, an unset field reads back as "" instead of null and
     * prints as '' in toString.
     */
    private String uid ="";
    private String avatar ="";
    private String nickname ="";
    private String sex ="";
    private String level ="";
    /**
     * The reply time is kept as text exactly as given; nothing here parses or formats it.
     */
    private String reply_time ="";
    private String reply_content ="";
    private String type ="";
    /**
     * pcid and ppid are stored as strings; MD_AboutMeInfo carries fields with the same names.
     */
    private String pcid ="";
    private String ppid ="";

    public String getAvatar() {
        return avatar;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPcid() {
        return pcid;
    }

    public String getPpid() {
        return ppid;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getReply_time() {
        return reply_time;
    }

    public String getSex() {
        return sex;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Lists the ten fields in declaration order, with values in single quotes, for example
     * MD_AboutFriendInfo{uid='', avatar='', ...} for a fresh bean. Inherited BaseBean fields such
     * as id and dataTag are left out.
     */
    @Override
    public String toString() {
        return "MD_AboutFriendInfo{" +
                "uid='" + uid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", level='" + level + '\'' +
                ", reply_time='" + reply_time + '\'' +
                ", reply_content='" + reply_content + '\'' +
                ", type='" + type + '\'' +
                ", pcid='" + pcid + '\'' +
                ", ppid='" + ppid + '\'' +
                '}';
    }
}
