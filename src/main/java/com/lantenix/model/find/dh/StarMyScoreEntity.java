package com.lantenix.model.find.dh;

import com.lantenix.model.BaseEntity;

/**
 * Holds twelve String values and one int status for one record over BaseEntity, each behind a
 * plain getter and setter. Nothing links status to status_msg or checks any value. Strings default
 * to null and status defaults to 0.
 */
public class StarMyScoreEntity extends BaseEntity {
    private String end_time, exc_time, goodsname, lomocode, photo, price, promcode,
            promid, status_msg, target, title, usescore;
    /**
     * status is a primitive int, so a missing value reads as 0. From this field alone, an unset
     * status cannot be told apart from a real 0.
     */
    private int status;

    /**
     * end_time and exc_time are kept as raw Strings, and no date format is parsed or checked.
     * Ordering or comparing them needs conversion by the caller.
     */
    public String getEnd_time() {
        return end_time;
    }

    public String getExc_time() {
        return exc_time;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getLomocode() {
        return lomocode;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getPromcode() {
        return promcode;
    }

    public String getPromid() {
        return promid;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getUsescore() {
        return usescore;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExc_time(String exc_time) {
        this.exc_time = exc_time;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setLomocode(String lomocode) {
        this.lomocode = lomocode;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromcode(String promcode) {
        this.promcode = promcode;
    }

    public void setPromid(String promid) {
        this.promid = promid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Setting status_msg does not touch status, and setting status does not touch status_msg.
     * Keeping the two consistent is left to whoever fills the object.
     */
    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsescore(String usescore) {
        this.usescore = usescore;
    }

}
