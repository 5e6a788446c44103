/*
 * Holds a flat record of seventeen String values, each behind a plain getter and setter with no
 * validation, conversion or link between fields. Every field starts as null and stays null until
 * its setter runs, so a caller must be ready for null from any getter. The class extends
 * BaseEntity, so whatever that base defines is inherited alongside these values.
 */
package com.lantenix.model.find;

import com.lantenix.model.BaseEntity;

public class FindStarCamraEntity extends BaseEntity {
    /**
     * All seventeen values are Strings, so any numeric use needs parsing by the caller. For
     * example, Integer.parseInt would throw on null or on non-numeric text such as "".
     */
    private String actnum, avartar, city, city_name, fnum, intro, petname, photo, picnum, pid,
            ppid, qq, size, title, uid, user_level, weibo;

    public String getActnum() {
        return actnum;
    }

    public String getAvartar() {
        return avartar;
    }

    public String getCity() {
        return city;
    }

    /**
     * Getter names keep the field's underscore, as in getCity_name and getUser_level, so
     * reflection-based bean tools see property names that match the fields. Renaming either the
     * field or its accessor breaks that match.
     */
    public String getCity_name() {
        return city_name;
    }

    public String getFnum() {
        return fnum;
    }

    public String getIntro() {
        return intro;
    }

    public String getPetname() {
        return petname;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPicnum() {
        return picnum;
    }

    public String getPid() {
        return pid;
    }

    public String getPpid() {
        return ppid;
    }

    public String getQq() {
        return qq;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getWeibo() {
        return weibo;
    }

    /**
     * Setters store the reference as given, so null or empty strings are accepted and later
     * returned unchanged by the matching getter.
     */
    public void setActnum(String actnum) {
        this.actnum = actnum;
    }

    public void setAvartar(String avartar) {
        this.avartar = avartar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setFnum(String fnum) {
        this.fnum = fnum;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPetname(String petname) {
        this.petname = petname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPicnum(String picnum) {
        this.picnum = picnum;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }


}
