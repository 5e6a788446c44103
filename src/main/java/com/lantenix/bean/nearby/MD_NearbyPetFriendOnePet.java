/*
 * Holds four strings for a single pet entry (header, name, uid and rlstatus), each null until its
 * setter runs; nothing checks or converts them.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;

public class MD_NearbyPetFriendOnePet extends BaseBean {
    private String uid;// 宠物ID
    private String header;// 头像
    private String name;// 名字
    /**
     * No default and no validation, so whatever string is set is returned as is.
     */
    private String rlstatus;

    public String getHeader() {
        return header;
    }

    public String getName() {
        return name;
    }

    public String getRlstatus() {
        return rlstatus;
    }

    public String getUid() {
        return uid;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRlstatus(String rlstatus) {
        this.rlstatus = rlstatus;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
