/*
 * Holds one past activity together with its photos. It repeats most MD_ChannelActivity fields but
 * adds is_send and the photo list, and lacks activity_time, the *_rate_txt fields, pkstart and
 * target. Unlike MD_ChannelActivity, none of its fields has an initializer, so every field, status
 * included, is null until set. Setters store values unchecked.
 */
package com.lantenix.bean.channel;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

/**
 * 活动历史
 */
public class MD_HistoryActivity extends BaseBean{

    /**
     * No defaults here, so code that moves from MD_ChannelActivity (whose fields start at "") must
     * expect null.
     */
    private String activity_id;
    private String channel_id;
    private String bianhao;
    private String title;
    private String description;
    private String type;//活动类型
    private String start_time;//开始时间
    private String end_time;
    private String pkstart_time;
    /**
     * The rates are text, so they need parsing before any arithmetic, and an unset rate is null
     * rather than "".
     */
    private String zan_rate;
    private String pl_rate;
    private String ds_rate;
    private String uid;
    private String addtime;
    private String verify_time;//审核时间
    private String prize_vid;//奖品
    private String prize_mid;
    /**
     * status is null when unset, unlike the "0" default in MD_ChannelActivity.
     */
    private String status;//活动状态
    /**
     * Text rather than boolean, so callers compare string values to learn whether a prize was
     * sent.
     */
    private String is_send;//是否已发奖

    /**
     * Null until setPhoto is called; the getter returns that same list, so iterating it needs a
     * null check and changes to it affect this bean.
     */
    private ArrayList<MD_HistoryActivityPhoto> photo;


    public String getActivity_id() {
        return activity_id;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getBianhao() {
        return bianhao;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getDescription() {
        return description;
    }

    public String getDs_rate() {
        return ds_rate;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getIs_send() {
        return is_send;
    }

    public ArrayList<MD_HistoryActivityPhoto> getPhoto() {
        return photo;
    }

    public String getPkstart_time() {
        return pkstart_time;
    }

    public String getPl_rate() {
        return pl_rate;
    }

    public String getPrize_mid() {
        return prize_mid;
    }

    public String getPrize_vid() {
        return prize_vid;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getVerify_time() {
        return verify_time;
    }

    public String getZan_rate() {
        return zan_rate;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDs_rate(String ds_rate) {
        this.ds_rate = ds_rate;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIs_send(String is_send) {
        this.is_send = is_send;
    }

    /**
     * Stores the caller's list itself, without copying it.
     */
    public void setPhoto(ArrayList<MD_HistoryActivityPhoto> photo) {
        this.photo = photo;
    }

    public void setPkstart_time(String pkstart_time) {
        this.pkstart_time = pkstart_time;
    }

    public void setPl_rate(String pl_rate) {
        this.pl_rate = pl_rate;
    }

    public void setPrize_mid(String prize_mid) {
        this.prize_mid = prize_mid;
    }

    public void setPrize_vid(String prize_vid) {
        this.prize_vid = prize_vid;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVerify_time(String verify_time) {
        this.verify_time = verify_time;
    }

    public void setZan_rate(String zan_rate) {
        this.zan_rate = zan_rate;
    }
}
