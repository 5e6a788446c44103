/*
 * Carries fifteen values for one record, fourteen Strings and one int, each behind a getter and
 * setter with no checks or derived state. Unlike several sibling classes, it does not extend
 * BaseEntity and inherits only from Object. Strings are null and level is 0 until their setters
 * run.
 */
package com.lantenix.model.find;

public class FindStarPetEntity {
    private String actnum, fnum, intro,  petname, photo, picnum, pid,
            ppid, rlstatus , rltypename, size, storynum, uid, user_level;
    /**
     * level is the only numeric field and defaults to 0, so an unset value cannot be told apart
     * from an explicit 0. user_level is a separate String and is never synced with it. Setting one
     * leaves the other unchanged.
     */
    private int level;
    public String getActnum() {
        return actnum;
    }


    public String getFnum() {
        return fnum;
    }

    public String getIntro() {
        return intro;
    }

    public int getLevel() {
        return level;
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

    public String getRlstatus() {
        return rlstatus;
    }

    public String getRltypename() {
        return rltypename;
    }

    public String getSize() {
        return size;
    }

    public String getStorynum() {
        return storynum;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setActnum(String actnum) {
        this.actnum = actnum;
    }

    public void setFnum(String fnum) {
        this.fnum = fnum;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLevel(int level) {
        this.level = level;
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

    /**
     * Stored as raw text with no allowed set of values enforced, so any String, including null, is
     * kept and returned by getRlstatus as is.
     */
    public void setRlstatus(String rlstatus) {
        this.rlstatus = rlstatus;
    }

    public void setRltypename(String rltypename) {
        this.rltypename = rltypename;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStorynum(String storynum) {
        this.storynum = storynum;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }
}
