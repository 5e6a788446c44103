/*
 * Holds one feed post: who posted it, its pet, user and channel info, text, photos, like and
 * comment counters, share data and a few display flags. All members are plain getters and setters
 * with no logic. Fields are split between protected ones, reachable by subclasses and same-package
 * code, and private ones, reachable only through accessors. Object and list fields stay null and
 * int fields stay 0 until set.
 */
package com.lantenix.bean;

import com.lantenix.bean.user.MD_PetInfo;

import java.util.ArrayList;

public class MD_MainInfo extends BaseBean {
    /**
     * Defaults to 0, the not-admin case, until a value is set.
     */
    protected int is_admin;//是否能删除（管理员）
    protected String add_uid;//添加日志用户id

    protected String extra;//m:代表媒体，例如视频

    public String getAdd_uid() {
        return add_uid;
    }

    public void setAdd_uid(String add_uid) {
        this.add_uid = add_uid;
    }

    /**
     * 投票是否已点赞
     */
    private int zan_ico;
    protected MD_PetInfo pet_info;

    protected MD_UserInfo user_info;

    /**
     * Fully qualified because com.lantenix.bean has its own MD_ChannelInfo; a plain name here
     * would resolve to that same-package class instead of the channel subpackage one.
     */
    protected com.lantenix.bean.channel.MD_ChannelInfo channel_info;

    protected int type;// 类型

    /**
     * 文案
     **/
    protected String photo_des;
    /**
     * 新文案
     **/
    protected String photo_des_format;

    // photo_des 之间的关联性
    private String care_str;

    protected ArrayList<MD_Photo> photo;
    /**
     * These counters are ints here but strings in MD_PetHome_RecordItem, so moving values between
     * the two needs parsing.
     */
    protected int zan;//0没有人点赞
    protected int plnum;// 0说明没有人评论



    /**
     * is_zan and zan_ico are separate ints, both 0 by default; setting one does not change the
     * other.
     */
    private int is_zan;

    /**
     * Null until set and independent of zan: this class does not tie the list's size to the zan
     * count.
     */
    protected ArrayList<MD_Zan> zan_list;

    private String addtime;
    protected String rmd_id; //分享的id
    protected String photo_size;

    protected String target;

    private String icon_cd;

    private String share_target; //分享的url

    /**
     * 分享故事内容
     */
    private String story_title;

    /**
     * The initializer makes 0, the hidden case, the default, so only an explicit setShow_qiang(1)
     * turns the display on.
     */
    private int show_qiang = 0;//是否显示冲狗（1显示，0不显示），转发出去的信息为0

    public String getCare_str() {
        return care_str;
    }

    public void setCare_str(String care_str) {
        this.care_str = care_str;
    }

    public String getIcon_cd() {
        return icon_cd;
    }

    public void setIcon_cd(String icon_cd) {
        this.icon_cd = icon_cd;
    }

    public String getStory_title() {
        return story_title;
    }

    public void setStory_title(String story_title) {
        this.story_title = story_title;
    }

    public String getShare_target() {
        return share_target;
    }

    public void setShare_target(String share_target) {
        this.share_target = share_target;
    }

    public int getShow_qiang() {
        return show_qiang;
    }

    public void setShow_qiang(int show_qiang) {
        this.show_qiang = show_qiang;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getPhoto_size() {
        return photo_size;
    }

    public void setPhoto_size(String photo_size) {
        this.photo_size = photo_size;
    }

    public String getRmd_id() {
        return rmd_id;
    }

    public void setRmd_id(String rmd_id) {
        this.rmd_id = rmd_id;
    }

    public String getPhoto_des_format() {
        return photo_des_format;
    }

    public void setPhoto_des_format(String photo_des_format) {
        this.photo_des_format = photo_des_format;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public int getZan_ico() {
        return zan_ico;
    }

    public void setZan_ico(int zan_ico) {
        this.zan_ico = zan_ico;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getPlnum() {
        return plnum;
    }

    public void setPlnum(int plnum) {
        this.plnum = plnum;
    }

    public ArrayList<MD_Zan> getZan_list() {
        return zan_list;
    }

    public void setZan_list(ArrayList<MD_Zan> zan_list) {
        this.zan_list = zan_list;
    }

    public MD_PetInfo getPet_info() {
        return pet_info;
    }

    public void setPet_info(MD_PetInfo pet_info) {
        this.pet_info = pet_info;
    }

    public MD_UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(MD_UserInfo user_info) {
        this.user_info = user_info;
    }

    public ArrayList<MD_Photo> getPhoto() {
        return photo;
    }

    public void setPhoto(ArrayList<MD_Photo> photo) {
        this.photo = photo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhoto_des() {
        return photo_des;
    }

    public void setPhoto_des(String photo_des) {
        this.photo_des = photo_des;
    }


    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public com.lantenix.bean.channel.MD_ChannelInfo getChannel_info() {
        return channel_info;
    }

    public void setChannel_info(com.lantenix.bean.channel.MD_ChannelInfo channel_info) {
        this.channel_info = channel_info;
    }

    //日常护理关联宠物--------------------------
    private String ppid;

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    /**
     * Declared after most accessors, but like ppid above it behaves as every other field: null
     * until set.
     */
    private String location; //社区定位

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
