/*
 * Holds one application record as fifteen String fields covering ids, counts, name and phone, a
 * photo, the add time and status. Every field starts as empty text and is read and written through
 * plain accessors, with no checks or conversion. MD_PlansMain carries one of these in its
 * apply_info field.
 */
package com.lantenix.bean.nearby.plans.inner;

import com.lantenix.bean.BaseBean;

/***
 * apply_info
 * 	apply_id      string       申请id
 * 		party_id      string       活动id
 * 		uid           string       用户id
 * 		pids          string       宠物id
 * 		user_num      string       活动人数
 * 		batch_id      string       活动档期id
 * 		name          string       用户姓名
 * 		phone         string       用户手机
 * 		group_id      string
 * 		photo         string       用户头像
 * 		add_time      string       申请时间
 * 		status        string       状态
 * 		reject        string
 * 		reject_num    string
 * 		is_baozou     string
 */
public class MD_PlansApplyInfo extends BaseBean {
    private String apply_id             = "";
    /**
     * party_id has the same name as the party_id of MD_PlansInfo and MD_NearbyPlansMainItem, but
     * nothing here checks that the values match.
     */
    private String party_id             = "";
    private String uid                  = "";
    /**
     * pids is a single String, and this class does not split it.
     */
    private String pids                 = "";
    /**
     * user_num and reject_num are numeric-looking text. Integer.parseInt on the "" default throws
     * NumberFormatException, so check for empty text before converting.
     */
    private String user_num             = "";
    private String batch_id             = "";
    private String name                 = "";
    private String phone                = "";
    private String group_id             = "";

    /**
     * photo here is a String, whereas MD_NearbyPlansMainItem keeps its photo as an MD_Photo
     * object.
     */
    private String photo                = "";
    private String add_time             = "";
    /**
     * status and reject are independent Strings; setting one does not clear or update the other.
     */
    private String status               = "";
    private String reject               = "";
    private String reject_num           = "";
    private String is_baozou            = "";

    public String getAdd_time() {
        return add_time;
    }

    public String getApply_id() {
        return apply_id;
    }

    public String getBatch_id() {
        return batch_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getIs_baozou() {
        return is_baozou;
    }

    public String getName() {
        return name;
    }

    public String getParty_id() {
        return party_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPids() {
        return pids;
    }

    public String getReject() {
        return reject;
    }

    public String getReject_num() {
        return reject_num;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setIs_baozou(String is_baozou) {
        this.is_baozou = is_baozou;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    public void setReject(String reject) {
        this.reject = reject;
    }

    public void setReject_num(String reject_num) {
        this.reject_num = reject_num;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }
}
