/*
 * Describes one application entry: the applicant's ids, contact and profile strings, status and
 * rejection text, counts, and an MD_Pet list. Every string field starts as the empty string, so
 * getters return "" rather than null unless a setter has stored null; pets alone starts as null.
 * toString flattens the values into a single line.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Pet;

import java.util.ArrayList;

public class MD_MemberManagementItem extends BaseBean {
    private String apply_id="";//申请ID
    private String uid="";
    private String phone="";
    private String user_num="";
    /**
     * Status and the counts are strings, so compare them with equals or parse them; == on strings
     * compares references.
     */
    private String status="";
    private String reject="";
    private String pids="";
    private String add_time="";
    private String nickname="";
    private String gender="";
    private String avatar="";
    private String time="";
    private String reject_num="";
    /**
     * pet_num is text kept apart from pets; setting one does not update the other, so the two can
     * disagree.
     */
    private String pet_num="";
	private String batch_str="";
	/**
	 * Unlike the strings above, left null, so callers must check getPets before iterating.
	 */
	private ArrayList<MD_Pet> pets = null;
	public String getAdd_time() {
		return add_time;
	}
	public String getApply_id() {
		return apply_id;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getBatch_str() {
		return batch_str;
	}
	public String getGender() {
		return gender;
	}
	public String getNickname() {
		return nickname;
	}
	public String getPet_num() {
		return pet_num;
	}
	public ArrayList<MD_Pet> getPets() {
		return pets;
	}
	public String getPhone() {
		return phone;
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
	public String getTime() {
		return time;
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
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setBatch_str(String batch_str) {
		this.batch_str = batch_str;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setPet_num(String pet_num) {
		this.pet_num = pet_num;
	}
	/**
	 * Stores the caller's list itself, not a copy.
	 */
	public void setPets(ArrayList<MD_Pet> pets) {
		this.pets = pets;
	}
	public void setPhone(String phone) {
		this.phone = phone;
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
	public void setTime(String time) {
		this.time = time;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUser_num(String user_num) {
		this.user_num = user_num;
	}

    @Override
    public String toString() {
        // Each string is wrapped in single quotes, so apply_id "7" yields apply_id='7'. pets is
        // not quoted and prints through the list's own toString, or as null when unset.
        return "MD_MemberManagementItem{" +
                "apply_id='" + apply_id + '\'' +
                ", uid='" + uid + '\'' +
                ", phone='" + phone + '\'' +
                ", user_num='" + user_num + '\'' +
                ", status='" + status + '\'' +
                ", reject='" + reject + '\'' +
                ", pids='" + pids + '\'' +
                ", add_time='" + add_time + '\'' +
                ", nickname='" + nickname + '\'' +
                ", gender='" + gender + '\'' +
                ", avatar='" + avatar + '\'' +
                ", time='" + time + '\'' +
                ", reject_num='" + reject_num + '\'' +
                ", pet_num='" + pet_num + '\'' +
                ", pets=" + pets +
                '}';
    }
}
