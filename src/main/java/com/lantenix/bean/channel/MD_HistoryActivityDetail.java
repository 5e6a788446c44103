/*
 * A plain data holder for one user's photo entry in a past activity, per the class comment. It has
 * private fields with matching getters and setters and no other logic. Most values are kept as
 * String. is_zan is an int, and the nested user, pet, prize, photo and liker values are objects or
 * lists. Nothing is checked or converted, so any parsing or validation is up to the caller.
 */
package com.lantenix.bean.channel;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_Photo;
import com.lantenix.bean.MD_UserInfo;
import com.lantenix.bean.MD_Zan;
import com.lantenix.bean.user.MD_PetInfo;

import java.util.ArrayList;

/**
 * 往期活动用户照片详情
 * */
public class MD_HistoryActivityDetail extends BaseBean {

	/**
	 * 活动id
	 */
	private String activity_id;

	private String addtime;

	private String aid;

	/**
	 * 音频id
	 */
	private String audio_id;

	/**
	 * 频道id
	 */
	private String channel_id;

	private String digg;

	private String extra;

	private String fail;

	private String gutoumoney;

	private String icon_cd;

	private String is_send;

	/**
	 * 当前用户是否点赞
	 * （备注：1点赞，0没有点赞）
	 */
	private int is_zan;

	/**
	 * Holds a nested MD_Mprize object. It stays null until setMprize is called, because no
	 * constructor or initializer sets it.
	 */
	private MD_Mprize mprize;

	private MD_PetInfo pet_info;

	/**
	 * 照片
	 */
	private ArrayList<MD_Photo> photo;

	/**
	 * 上传照片描述
	 */
	private String photo_des;

	private String photo_size;

	private String pid;

	private String pknum;

	private String plnum;

	private String ppid;

	private String rank;

	private String score;

	/**
	 * 上传照片标题
	 */
	private String story_title;

	private String type;

	private String uid;

	private MD_UserInfo user_info;

	private String win;

	/**
	 * 票
	 */
	private String zan;

	/**
	 * 点赞人员列表
	 */
	private ArrayList<MD_Zan> zan_list;

	public String getActivity_id() {
		return activity_id;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getAid() {
		return aid;
	}

	public String getAudio_id() {
		return audio_id;
	}

	public String getChannel_id() {
		return channel_id;
	}

	public String getDigg() {
		return digg;
	}

	public String getExtra() {
		return extra;
	}

	public String getFail() {
		return fail;
	}

	public String getGutoumoney() {
		return gutoumoney;
	}

	public String getIcon_cd() {
		return icon_cd;
	}

	public String getIs_send() {
		return is_send;
	}

	/**
	 * Returns 0 when setIs_zan was never called, since int fields default to 0. By the field
	 * comment, 0 reads as not liked.
	 */
	public int getIs_zan() {
		return is_zan;
	}

	public MD_Mprize getMprize() {
		return mprize;
	}

	public MD_PetInfo getPet_info() {
		return pet_info;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that adds or removes photos changes
	 * this object's state. The result is null if setPhoto was never called.
	 */
	public ArrayList<MD_Photo> getPhoto() {
		return photo;
	}

	public String getPhoto_des() {
		return photo_des;
	}

	public String getPhoto_size() {
		return photo_size;
	}

	public String getPid() {
		return pid;
	}

	public String getPknum() {
		return pknum;
	}

	public String getPlnum() {
		return plnum;
	}

	public String getPpid() {
		return ppid;
	}

	public String getRank() {
		return rank;
	}

	public String getScore() {
		return score;
	}

	public String getStory_title() {
		return story_title;
	}

	public String getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public MD_UserInfo getUser_info() {
		return user_info;
	}

	public String getWin() {
		return win;
	}

	/**
	 * The vote count is kept as a String, unlike the int is_zan. A caller that needs a number must
	 * parse it, and an empty or non-numeric value would fail there.
	 */
	public String getZan() {
		return zan;
	}

	/**
	 * Returns the same list reference that was passed to setZan_list, or null if it was never set.
	 */
	public ArrayList<MD_Zan> getZan_list() {
		return zan_list;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public void setAudio_id(String audio_id) {
		this.audio_id = audio_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public void setDigg(String digg) {
		this.digg = digg;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setFail(String fail) {
		this.fail = fail;
	}

	public void setGutoumoney(String gutoumoney) {
		this.gutoumoney = gutoumoney;
	}

	public void setIcon_cd(String icon_cd) {
		this.icon_cd = icon_cd;
	}

	public void setIs_send(String is_send) {
		this.is_send = is_send;
	}

	/**
	 * Stores any int as given, with no check that it is 0 or 1.
	 */
	public void setIs_zan(int is_zan) {
		this.is_zan = is_zan;
	}

	public void setMprize(MD_Mprize mprize) {
		this.mprize = mprize;
	}

	public void setPet_info(MD_PetInfo pet_info) {
		this.pet_info = pet_info;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through getPhoto.
	 */
	public void setPhoto(ArrayList<MD_Photo> photo) {
		this.photo = photo;
	}

	public void setPhoto_des(String photo_des) {
		this.photo_des = photo_des;
	}

	public void setPhoto_size(String photo_size) {
		this.photo_size = photo_size;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPknum(String pknum) {
		this.pknum = pknum;
	}

	public void setPlnum(String plnum) {
		this.plnum = plnum;
	}

	public void setPpid(String ppid) {
		this.ppid = ppid;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setStory_title(String story_title) {
		this.story_title = story_title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUser_info(MD_UserInfo user_info) {
		this.user_info = user_info;
	}

	public void setWin(String win) {
		this.win = win;
	}

	public void setZan(String zan) {
		this.zan = zan;
	}

	public void setZan_list(ArrayList<MD_Zan> zan_list) {
		this.zan_list = zan_list;
	}

}
