/*
 * Carries a post's text in two forms, photo_des and photo_des_format, plus the care record count
 * text care_str, all nullable strings with plain accessors; the same three fields also appear on
 * MD_MainInfo.
 */
package com.lantenix.bean;

/**
 * 文案内容
 */
public class MD_Content extends BaseBean {

    private String photo_des;

    private String photo_des_format;

    private String care_str;    //日常护理记录数量说明

    public String getCare_str() {
        return care_str;
    }

    public void setCare_str(String care_str) {
        this.care_str = care_str;
    }
    public String getPhoto_des() {
        return photo_des;
    }

    public void setPhoto_des(String photo_des) {
        this.photo_des = photo_des;
    }

    public String getPhoto_des_format() {
        return photo_des_format;
    }

    public void setPhoto_des_format(String photo_des_format) {
        this.photo_des_format = photo_des_format;
    }

}
