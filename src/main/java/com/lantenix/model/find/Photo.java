/*
 * Pairs two Strings, photo and ppid, behind plain accessors on top of BaseEntity. Both start as
 * null and are stored without checks.
 */
package com.lantenix.model.find;

import com.lantenix.model.BaseEntity;

public class Photo extends BaseEntity {
    private String photo, ppid;

    public String getPhoto() {
        return photo;
    }

    public String getPpid() {
        return ppid;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

}
