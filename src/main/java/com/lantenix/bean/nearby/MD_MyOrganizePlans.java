/*
 * Carries one organised plan: identifiers, title and schedule text, location, counts, cost, status
 * and several target strings, plus a photo, an icon set and a list of MD_MyOrganizePlansTips tags.
 * Every string starts as "" and the three object fields start as null. String getters therefore
 * return empty text until set, while getPhoto, getIcons and getTips need null checks. The
 * accessors only copy values in and out, and toString renders the whole record on one line.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainIcon;
import com.lantenix.bean.nearby.plans.MD_NearbyPlansMainPhoto;

import java.util.ArrayList;

public class MD_MyOrganizePlans extends BaseBean {
	private String party_id = "";// 活动ID
	private String title = "";// 活动标题
	private String season_id = "";// 赛季ID
	private String cid = "";
	private String auth_mark = "";// 活动标签
	private String aids = "";// 宠物ID
	/**
	 * The time fields are plain text. No format is checked or parsed here, so the caller must
	 * parse them before ordering or comparing them.
	 */
	private String apply_endtime = "";// 申请结束时间
	private String start_time = "";// 开始时间
	private String end_time = "";// 结束时间
	private String city = "";// 城市
	private String address = "";// 详细地址
	/**
	 * Coordinates are kept as strings, so the caller parses lng and lat before any numeric use;
	 * both stay empty until set.
	 */
	private String lng = "";
	private String lat = "";
	/**
	 * The counts are strings too, so they compare as text: "10".compareTo("9") is negative. Parse
	 * them before ordering or arithmetic.
	 */
	private String max_num = "";// 最大活动数量
	private String plan_num = "";// 计划数量
	private String apply_num = "";// 申请数量
	/**
	 * cost_type and price are independent strings; nothing here ties a price to a cost type.
	 */
	private String cost_type = "";// 活动费用类型
	private String price = "";// 活动费用
	private String norank = "";
	/**
	 * The only numeric field. It defaults to 0, and setStatus does not touch status_str, so the
	 * two agree only if both are set.
	 */
	private int status = 0;// 状态
	private String add_time = "";// 创建时间
	private String reject = "";// 驳回原因
	private String uid = "";
	private String baozou_match_id = "";// 官方赛ID
	private String hits = "";// 浏览量
	/**
	 * year and day sit beside the start and end times but are filled by their own setters; nothing
	 * derives them from those times.
	 */
	private String year = "";// 年份
	private String day = "";
	private String status_str = "";
	/**
	 * newuser_num and user_num_str are text like the other counts; nothing derives them from
	 * apply_num or plan_num.
	 */
	private String newuser_num = "";
	private String prize_str = "";// 奖品信息
	private String user_num_str = "";
	private String prize_target = "";// 奖品编辑链接target
	private String editor_target = "";// 编辑详情
	private String apply_target = "";// 申请审核列表
	private MD_NearbyPlansMainPhoto photo = null;// 详情图片
	private MD_NearbyPlansMainIcon icons = null;// 宠物预留图标
	private ArrayList<MD_MyOrganizePlansTips> tips = null;// 我的已组织的计划列表上方标签

	public String getAdd_time() {
		return add_time;
	}

	public String getAddress() {
		return address;
	}

	public String getAids() {
		return aids;
	}

	public String getApply_endtime() {
		return apply_endtime;
	}

	public String getApply_num() {
		return apply_num;
	}

	public String getApply_target() {
		return apply_target;
	}

	public String getAuth_mark() {
		return auth_mark;
	}

	public String getBaozou_match_id() {
		return baozou_match_id;
	}

	public String getCid() {
		return cid;
	}

	public String getCity() {
		return city;
	}

	public String getCost_type() {
		return cost_type;
	}

	public String getDay() {
		return day;
	}

	public String getEditor_target() {
		return editor_target;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getHits() {
		return hits;
	}

	public MD_NearbyPlansMainIcon getIcons() {
		return icons;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getMax_num() {
		return max_num;
	}

	public String getNewuser_num() {
		return newuser_num;
	}

	public String getNorank() {
		return norank;
	}

	public String getParty_id() {
		return party_id;
	}

	public MD_NearbyPlansMainPhoto getPhoto() {
		return photo;
	}

	public String getPlan_num() {
		return plan_num;
	}

	public String getPrice() {
		return price;
	}

	public String getPrize_str() {
		return prize_str;
	}

	public String getPrize_target() {
		return prize_target;
	}

	public String getReject() {
		return reject;
	}

	public String getSeason_id() {
		return season_id;
	}

	public String getStart_time() {
		return start_time;
	}

	public int getStatus() {
		return status;
	}

	public String getStatus_str() {
		return status_str;
	}

	public ArrayList<MD_MyOrganizePlansTips> getTips() {
		return tips;
	}

	public String getTitle() {
		return title;
	}

	public String getUid() {
		return uid;
	}

	public String getUser_num_str() {
		return user_num_str;
	}

	public String getYear() {
		return year;
	}

	/**
	 * Setters accept null without checks. A null replaces the "" default, so a string getter can
	 * still return null after such a call.
	 */
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAids(String aids) {
		this.aids = aids;
	}

	public void setApply_endtime(String apply_endtime) {
		this.apply_endtime = apply_endtime;
	}

	public void setApply_num(String apply_num) {
		this.apply_num = apply_num;
	}

	public void setApply_target(String apply_target) {
		this.apply_target = apply_target;
	}

	public void setAuth_mark(String auth_mark) {
		this.auth_mark = auth_mark;
	}

	public void setBaozou_match_id(String baozou_match_id) {
		this.baozou_match_id = baozou_match_id;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCost_type(String cost_type) {
		this.cost_type = cost_type;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setEditor_target(String editor_target) {
		this.editor_target = editor_target;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setHits(String hits) {
		this.hits = hits;
	}

	public void setIcons(MD_NearbyPlansMainIcon icons) {
		this.icons = icons;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setMax_num(String max_num) {
		this.max_num = max_num;
	}

	public void setNewuser_num(String newuser_num) {
		this.newuser_num = newuser_num;
	}

	public void setNorank(String norank) {
		this.norank = norank;
	}

	public void setParty_id(String party_id) {
		this.party_id = party_id;
	}

	public void setPhoto(MD_NearbyPlansMainPhoto photo) {
		this.photo = photo;
	}

	public void setPlan_num(String plan_num) {
		this.plan_num = plan_num;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPrize_str(String prize_str) {
		this.prize_str = prize_str;
	}

	public void setPrize_target(String prize_target) {
		this.prize_target = prize_target;
	}

	public void setReject(String reject) {
		this.reject = reject;
	}

	public void setSeason_id(String season_id) {
		this.season_id = season_id;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatus_str(String status_str) {
		this.status_str = status_str;
	}

	/**
	 * Keeps the given list itself, so later edits to it show through getTips.
	 */
	public void setTips(ArrayList<MD_MyOrganizePlansTips> tips) {
		this.tips = tips;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUser_num_str(String user_num_str) {
		this.user_num_str = user_num_str;
	}

	public void setYear(String year) {
		this.year = year;
	}

	@Override
	public String toString() {
		// Strings are wrapped in single quotes and status is printed bare, so party_id "3" and
		// status 1 give party_id='3' … status=1. photo, icons and tips print through their own
		// toString, or as null when unset.
		return "MD_MyOrganizePlans{party_id='" + party_id + "', title='" + title + "', season_id='" + season_id
				+ "', cid='" + cid + "', auth_mark='" + auth_mark + "', aids='" + aids + "', apply_endtime='"
				+ apply_endtime + "', start_time='" + start_time + "', end_time='" + end_time + "', city='" + city
				+ "', address='" + address + "', lng='" + lng + "', lat='" + lat + "', max_num='" + max_num
				+ "', plan_num='" + plan_num + "', apply_num='" + apply_num + "', cost_type='" + cost_type
				+ "', price='" + price + "', norank='" + norank + "', status=" + status + ", add_time='" + add_time
				+ "', reject='" + reject + "', uid='" + uid + "', baozou_match_id='" + baozou_match_id + "', hits='"
				+ hits + "', year='" + year + "', day='" + day + "', status_str='" + status_str + "', newuser_num='"
				+ newuser_num + "', prize_str='" + prize_str + "', user_num_str='" + user_num_str + "', photo=" + photo
				+ ", icons=" + icons + ", tips=" + tips + "}";
	}
}
