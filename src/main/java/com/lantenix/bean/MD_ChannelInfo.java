/*
 * Holds the channel detail record described in the class comment: channel counters and texts, the
 * viewing user's relation to the channel, the manager list and a privilege object from the channel
 * subpackage. Unlike the fan beans, no field has an initializer, so every String, the manager list
 * and channelSyc stay null until set. Per the class comment, several of these fields also arrive
 * null when no uid was sent. Callers must null-check before parsing any of these strings as
 * numbers. All members are plain accessors with no validation or derived values.
 */
package com.lantenix.bean;

import com.lantenix.bean.channel.MD_ChannelSyc;

import java.util.List;

/**
 * 频道信息
 * ?r=Channel/channelInfo
 *      channel_id  频道id
 *      uid 当前用户ID:注意如果 uid 不传则不返回 用户的管理相关信息，同时以下字段返回 null:user_num  status  admin_level type
 *
 *返回：
 *      Array
 *(
 *    [channel_id] => 5
 *    [user_num] => 2
 *    [pic_num] => 3
 *    [addtime] => "1394503339"
 *    [status] => 1
 *    [hits] => 6
 *    [type] => 0
 *    [recomm] => 0
 *    [last_pubtime] => "1399006880"
 *    [last_ppid] => 0
 *    [title] => ...
 *    [description] => null
 *    [admin_level] => 0
 *    [cover] => 200x200_b448c6fe2ba28abf6555162e585f48fe.jpg
 *    [background] => 640x400_5bafd89cb8a205354cd8941a85f39deb.jpg
 *    [background_id] => -2
 *    [max_manager_num] => 2
 *    [manager] => Array
 *        (
 *            [0] => Array
 *               (
 *                    [fans_id] => 1
 *                    [channel_id] => 5
 *                    [uid] => 1
 *                    [follow_time] => 1394503339
 *                    [last_pubtime] => 1393999950
 *                    [level] => 3
 *                    [note] => 1
 *                    [nickname] => ...
 *                    [gender] => 0
 *                    [avatar] => 200x200_f4fcda9241827f8799a4691b654a404a.jpg
 *                )
 *
 *             [1] => Array
 *                (
 *                    [fans_id] => 18
 *                    [channel_id] => 5
 *                    [uid] => 10
 *                    [follow_time] => 1395130632
 *                    [last_pubtime] => 0
 *                    [level] => 1
 *                    [note] => 后台设置的
 *                    [nickname] => ...
 *                    [gender] => 0
 *                    [avatar] => 200x200_0f2b82c366aea3bac1603ea4a0ad3407.jpg
 *                )
 *
 *        )
 *    [level] => 3
 *    [avatar] => 200x200_e8d1a8aeabf322d0106a04411964ebe5.jpg
 *    [nickname] => ...
 *    [uid] => 8
 *    [isfollow] => 1
 *)
 */
public class MD_ChannelInfo extends BaseBean {
    private String channel_id;              //频道id
    private String uid;                     //用户id
    private String nickname;                //用户昵称
    private String avatar;                  //用户头像
    private String addtime;                 //添加时间可能为空
    /**
     * Kept as a string, so a count such as user_num must be parsed by the caller, and a null here
     * from a request without uid must be handled before parsing.
     */
    private String user_num;                //管理员数量包含 粉丝数？
    private String pic_num;                 //照片数量可能为空
    private String status;                  // 可能为空
    private String hits;                     //浏览量可能为空
    private String type;                    //可能为空
    private String recomm;                  //可能为空
    private String last_pubtime;            //最后发表时间 可能为空
    private String last_ppid;               //最后发表信息ppid可能为空
    private String title;                   //频道标题可能为空
    private String description;             //频道介绍可能为空
    /**
     * Callers compare it as a string; 0, 1 and -1 are the only values described beside it, so any
     * other value falls outside the documented cases.
     */
    private String admin_level;             //用户管理等级0、灰色 1、金色 -1、其它
    /**
     * Stores the raw string as received; although the note mentions MD_Photo, the type here is
     * String, so no width, height or url wrapper is kept.
     */
    private String cover;                   //频道图标= MD_Photo{String url; }
    private String isfollow;                //是否关注了该频道, (0未关注，1已关注)
    /** 频道背景信息 背景图片ID **/
    private String background_id;      //= MD_Photo{String url; }
    /** 频道背景信息 背景图片 **/
    private String background;      //= MD_Photo{String url; }
    /**
     * Explicitly null until setManager runs, so an absent manager list stays null rather than
     * empty and must be null-checked before iterating. The list holds MD_ChannelManager entries,
     * and max_manager_num below is a separate string that nothing here checks against the list
     * size.
     */
    private List<MD_ChannelManager> manager = null;    //频道管理员信息
    private String max_manager_num;         //最大频道管理员数量
    /** 频道等级 默认为 0  强制频道**/
    private String level;                    //0：普通，1：认证（黄色），2：推荐（橙色）
    /** 频道管理的特权信息，默认为零 **/
    private MD_ChannelSyc channelSyc;

    //------------ getter and setter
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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public String getPic_num() {
        return pic_num;
    }

    public void setPic_num(String pic_num) {
        this.pic_num = pic_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRecomm() {
        return recomm;
    }

    public void setRecomm(String recomm) {
        this.recomm = recomm;
    }

    public String getLast_pubtime() {
        return last_pubtime;
    }

    public void setLast_pubtime(String last_pubtime) {
        this.last_pubtime = last_pubtime;
    }

    public String getLast_ppid() {
        return last_ppid;
    }

    public void setLast_ppid(String last_ppid) {
        this.last_ppid = last_ppid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAdmin_level() {
        return admin_level;
    }

    public void setAdmin_level(String admin_level) {
        this.admin_level = admin_level;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * A string flag, so "0" and "1" checks are string comparisons; null means it was never set.
     */
    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getBackground_id() {
        return background_id;
    }

    public void setBackground_id(String background_id) {
        this.background_id = background_id;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this bean.
     */
    public List<MD_ChannelManager> getManager() {
        return manager;
    }

    /**
     * Stores the reference passed in, including null.
     */
    public void setManager(List<MD_ChannelManager> manager) {
        this.manager = manager;
    }

    public String getMax_manager_num() {
        return max_manager_num;
    }

    public void setMax_manager_num(String max_manager_num) {
        this.max_manager_num = max_manager_num;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Returns the privilege object from the channel subpackage; it is null unless setChannelSyc
     * was called.
     */
    public MD_ChannelSyc getChannelSyc() {
        return channelSyc;
    }

    public void setChannelSyc(MD_ChannelSyc channelSyc) {
        this.channelSyc = channelSyc;
    }
//------------ getter and setter
}
