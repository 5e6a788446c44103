/*
 * Holds thirteen String values for one goods record over BaseEntity, each with a plain getter and
 * setter. Two fields carry defaults: num starts as "1" and emoney as "0", so a fresh instance
 * reports those values instead of null. No method checks or parses any value.
 */
package com.lantenix.model.find.dh;

import com.lantenix.model.BaseEntity;

public class ScoremallGoodsEntity extends BaseEntity {
    /**
     * The defaults come from the field initializers at construction. Calling setNum(null) or
     * setEmoney(null) replaces them, after which the getters return null.
     */
    private String all_num, exchange_num, gid, left, photo, price
            , promid, score, sgid, title, url, num = "1", emoney = "0";

    public String getAll_num() {
        return all_num;
    }

    public String getEmoney() {
        return emoney;
    }

    public String getExchange_num() {
        return exchange_num;
    }

    public String getGid() {
        return gid;
    }

    public String getLeft() {
        return left;
    }

    public String getNum() {
        return num;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getPromid() {
        return promid;
    }

    public String getScore() {
        return score;
    }

    public String getSgid() {
        return sgid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAll_num(String all_num) {
        this.all_num = all_num;
    }

    public void setEmoney(String emoney) {
        this.emoney = emoney;
    }

    public void setExchange_num(String exchange_num) {
        this.exchange_num = exchange_num;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    /**
     * Any String is accepted, and nothing keeps num numeric or positive. Values such as "0" or
     * "abc" pass through unchanged, so a caller using num as a quantity must parse it and
     * range-check it.
     */
    public void setNum(String num) {
        this.num = num;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromid(String promid) {
        this.promid = promid;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSgid(String sgid) {
        this.sgid = sgid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
