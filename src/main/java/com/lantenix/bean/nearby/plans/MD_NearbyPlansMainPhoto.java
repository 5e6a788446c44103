/*
 * Holds one photo entry as three Strings, an id, a URL and a size, all starting as empty text;
 * MD_NearbyPlansMainItem and MD_PlansInfo both keep lists of it.
 */
package com.lantenix.bean.nearby.plans;

import com.lantenix.bean.BaseBean;

public class MD_NearbyPlansMainPhoto extends BaseBean {
    private String aid = "";
    private String url = "";
    private String size = "";

    public String getAid() {
        return aid;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
