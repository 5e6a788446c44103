/*
 * Holds one entry of a channel's fan list: the fan's profile fields, the channel membership data
 * and a display flag, all reached through plain getters and setters. Every string field starts as
 * the empty string, so a getter returns "" rather than null until a setter stores null, and the
 * boolean flag starts true. Nothing is computed or validated here, so gender, level and time
 * values stay strings that callers must parse themselves.
 */
package com.lantenix.bean;

/**
 * 频道粉丝列表Bean
 *
 * GET:
 *      ?r=Channel/fansList
 *POST:
 *      channel_id  频道id 必须有
 *      uid  当前查看粉丝列表的用户id，用于判断当前用户是否关注了该粉丝，这个参数可能为-1
 *      from  起始位置
 *      num  每页数量
 *      minfans_id  最小的粉丝id值，了解粉丝类型中有
 *返回：
 *      Array
 *(
 *   [0] => Array
 *       (
 *           [nickname] => ...
 *           [avatar] => 200x200_f4fcda9241827f8799a4691b654a404a.jpg
 *           [gender] => 0
 *           [fans_id] => 3
 *           [channel_id] => 5
 *           [uid] => 1
 *           [follow_time] => 1399006880
 *           [last_pubtime] => 1398753015
 *           [level] => 1
 *           [note] => 1
 *       )
 *)
 */
public class MD_ChannelFans extends BaseBean {

    private String nickname = "";               //昵称
    private String avatar = "";               //头像
    private String gender = "";                 // 0  男，1 为女
    private String fans_id = "";                //   粉丝id
    private String channel_id  = "";            //频道id
    private String uid = "";                    // 粉丝id
    private String follow_time = "";           // 关注时间
    private String last_pubtime = "";           // 最后一次发文时间
    /**
     * Only the string is stored; comparing it with "0", "1" or "3" is left to callers, and any
     * other value, including the default "", matches none of the listed cases.
     */
    private String level = "";                  // 0 普通粉丝（普通 灰色）， 1管理员（金色）， 3主人（金色）
    private String note = "";                   // 备注信息
    /**
     * Not among the keys in the class comment's sample response, so it stays "" unless a setter
     * fills it.
     */
    private String user_level = "";                   // 用户等级

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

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

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    /**
     * Starts true, so a freshly built entry shows its hint until setIsShow(false) is called; the
     * getter is named isShow() and the setter setIsShow.
     */
    private boolean isShow = true;                // 是否显示提示的


    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
