/*
 * Holds one life feed entry: avatar, title, raw and formatted content, add time, icon, photos, a
 * jump target, an entry id and a delete flag. Every field except is_candel starts null, while
 * is_candel starts "0", so a new entry is not deletable until "1" is stored. All members are plain
 * accessors, and the formatting rules in the block comment are not applied here, so content_format
 * holds whatever was set.
 */
package com.lantenix.bean;

import java.util.ArrayList;

/**
 * 获取狗主生活
 */
public class MD_PetHomeLive extends BaseBean {

    /**
     a) 头像：avatar(684*360）  s=200x200_原文件名 228x120
     b) 标题：title
     c) 内容：photo[0]['sml_url']_
     d) 时间：add_time(YYYY/MM/DD/HH:MM)
     e) 图标：ico(以图标提供，各组一套可提供)
     f) 内容：content_format   str_replace(<br>, ,content) 清除<br>/
     */

    private String avatar;
    private String title;
    private String content;
    private String add_time;
    private String ico;
    private String content_format;
    private ArrayList<MD_Photo> photo;
    /**
     * Stores the jump target string only; no navigation happens in this class.
     */
    private String target;//跳转
    private String dt_id;
    /**
     * Kept as a string, so the check is a string comparison with "1"; a null set here is neither
     * "1" nor "0".
     */
    private String is_candel = "0"; //(选填，is_candel=1才可删除自己的动态,为0或其它都不可删除)

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getContent_format() {
        return content_format;
    }

    public void setContent_format(String content_format) {
        this.content_format = content_format;
    }

    public ArrayList<MD_Photo> getPhoto() {
        return photo;
    }

    public void setPhoto(ArrayList<MD_Photo> photo) {
        this.photo = photo;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getDt_id() {
        return dt_id;
    }

    public void setDt_id(String dt_id) {
        this.dt_id = dt_id;
    }

    public String getIs_candel() {
        return is_candel;
    }

    public void setIs_candel(String is_candel) {
        this.is_candel = is_candel;
    }
}
