/*
 * Holds one care record item with its id, text, time of day, counts and photos, plus the headerId,
 * age and acttime that MD_PetHome_Record keeps one level up. Counts are strings here, so zan,
 * plnum and photo_size need parsing before arithmetic. Every field except headerId starts null,
 * and all members are plain accessors.
 */
package com.lantenix.bean;

import java.util.ArrayList;

/**
 * ?r=CarePet/record
 * <p/>
 * pet_info:
 * age 读 上一级
 * acttime 读上一级
 * ppid
 * photo_des = Text
 * daytime = 17:32  (可能)不存在
 * zan  = 点赞数量
 * plnum  = 评论数
 * photo_size   图片数量
 * photo  = Array
 */
public class MD_PetHome_RecordItem extends BaseBean {

    private String ppid;
    private String photo_des;
    /**
     * May be absent according to the class comment, so it stays null when no value was set.
     */
    private String daytime;
    private String zan;
    private String plnum;
    private ArrayList<MD_Photo> photo;

    /**
     * A string, not the list size: nothing compares it with photo, and it may differ from
     * photo.size().
     */
    private String photo_size; //本条日常护理的图片数量

    /**
     * A primitive long, so it reads 0 rather than null when never set.
     */
    private long headerId; //时间，以什么时间开头 如8-15 和 8-10-8-2 和 8-1
    private String age;    //MD_PetHome_RecordItem  pet_info中age值（因为可能为空，所以将其移到这一层）
    private String acttime; //MD_PetHome_RecordItem  pet_info中acttime值（因为可能为空，所以将其移到这一层）


    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getActtime() {
        return acttime;
    }

    public void setActtime(String acttime) {
        this.acttime = acttime;
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public String getPhoto_des() {
        return photo_des;
    }

    public void setPhoto_des(String photo_des) {
        this.photo_des = photo_des;
    }

    public String getDaytime() {
        return daytime;
    }

    public void setDaytime(String daytime) {
        this.daytime = daytime;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getPlnum() {
        return plnum;
    }

    public void setPlnum(String plnum) {
        this.plnum = plnum;
    }

    public ArrayList<MD_Photo> getPhoto() {
        return photo;
    }

    public void setPhoto(ArrayList<MD_Photo> photo) {
        this.photo = photo;
    }

    public String getPhoto_size() {
        return photo_size;
    }

    public void setPhoto_size(String photo_size) {
        this.photo_size = photo_size;
    }

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

}
