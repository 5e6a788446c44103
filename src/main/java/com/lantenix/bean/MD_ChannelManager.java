/*
 * Holds one channel manager entry, the element type of MD_ChannelInfo's manager list, with the
 * fan's ids, timestamps, level, alias and profile fields as plain strings. Every field starts as
 * the empty string, so getters return "" instead of null until a setter stores null, and no value
 * is parsed or checked here.
 */
package com.lantenix.bean;

public class MD_ChannelManager extends BaseBean {

    private String fans_id   ="";      //粉丝ID
    private String channel_id    ="";  //频道id
    private String uid   ="";         //用户id
    private String follow_time     ="";//关注时间
    private String last_pubtime   ="";//最后一次发文时间
    /**
     * Stored as received; the level meanings listed beside it are only a convention for callers,
     * and the default "" matches none of them.
     */
    private String level ="";         //0：普通，1：管理员, 2 **(不用)**，3 主人
    private String note     ="";           //用户别名
    private String nickname   ="";         //用户昵称
    private String gender       ="";          //性别
    private String avatar       ="";          //头像

    public String getFans_id() {
        return fans_id;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }

    public String getLast_pubtime() {
        return last_pubtime;
    }

    public void setLast_pubtime(String last_pubtime) {
        this.last_pubtime = last_pubtime;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
