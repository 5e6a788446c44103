/*
 * Serializable record for one feed item, built on BaseEntity's id and view type. Most content
 * values are strings, and several of them are public fields that also have getters and setters, so
 * either path reads the same data. Two members are not plain storage: getDownLoadInfo creates its
 * object lazily, and isDc starts at 1. Lists and views are stored by reference and handed back as
 * the same objects.
 */
package com.lantenix.model;

import com.lantenix.model.find.FindStarPetEntity;
import com.lantenix.model.main.PinlunEntity;
import com.lantenix.net.DownLoadInfo;
import com.lantenix.view.CCSideView;

import java.util.ArrayList;

public class MainEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts at 0; this class has no code that changes it.
	 */
	public int progressState=0;
	public int progressValue;     //显示进度
	
	private int rlstatus;
	private int rankNum;
	private String extra;
	public String addtime;
	public String isfav;
	public String photo;
	public String time;
	public String plnum;
	public String day;
	public String photo_des;
	public String picheight;
	public String type;
	public String picwidth;
	/**
	 * These values are stored and returned as strings without parsing, so callers that need
	 * numbers must convert them.
	 */
	public String zan,ppid,uid,tlid,disname,avatar,iszan,title,audio,sex,audio_time,audio_id;
	public String size;
	private ArrayList<FindStarPetEntity> starPetEntitys;
	private boolean showMore=false;
	public String pid;
	/**
	 * Starts at 1 rather than the int default of 0, so a new instance reports 1 until setIsDc is
	 * called.
	 */
	private int isDc = 1;
	private int is_top;
	private int own_best;
	private int is_best;
	
	private String icon;
	
	/**
	 * This object sits inside a Serializable entity, so Java serialization of an instance with it
	 * set needs CCSideView to be serializable too; the same holds for downLoadInfo.
	 */
	private CCSideView ccSideView;
	private String topline_status;
	
	private  int  is_topline;
	
	private DownLoadInfo downLoadInfo;
	
	private String user_level;
	/**
	 * Package-private, unlike the other non-public fields, so classes in com.lantenix.model can
	 * reach it without the accessors.
	 */
	ArrayList<PinlunEntity> comments;
	
	public String getAddtime() {
		return addtime;
	}	
	public String getAudio() {
		return audio;
	}	
	public String getAudio_id() {
		return audio_id;
	}	
	public String getAudio_time() {
		return audio_time;
	}	
	public String getAvatar() {
		return avatar;
	}
	public CCSideView getCcSideView() {
		return ccSideView;
	}
	/**
	 * Returns the stored list itself, or null if setComments was never called.
	 */
	public ArrayList<PinlunEntity> getComments() {
		return comments;
	}
	public String getDay() {
		return day;
	}
	public String getDisname() {
		return disname;
	}
	/**
	 * Creates an empty DownLoadInfo on first use, so this never returns null. After
	 * setDownLoadInfo(null), the next call builds a fresh object and does not reuse the one it
	 * replaced.
	 */
	public DownLoadInfo getDownLoadInfo() {
		if(downLoadInfo==null){
			downLoadInfo=new DownLoadInfo();
		}
		return downLoadInfo;
	}
	public String getExtra() {
		return extra;
	}
	public String getIcon() {
		return icon;
	}
	public int getIsDc() {
		return isDc;
	}
	public int getIs_best() {
		return is_best;
	}
	public int getIs_top() {
		return is_top;
	}
	public int getIs_topline() {
		return is_topline;
	}
	public String getIsfav() {
		return isfav;
	}
	public String getIszan() {
		return iszan;
	}
	public int getOwn_best() {
		return own_best;
	}
	public String getPhoto() {
		return photo;
	}
	public String getPhoto_des() {
		return photo_des;
	}
	public String getPicheight() {
		return picheight;
	}
	public String getPicwidth() {
		return picwidth;
	}
	public String getPid() {
		return pid;
	}
	public String getPlnum() {
		return plnum;
	}
	public String getPpid() {
		return ppid;
	}
	public int getRankNum() {
		return rankNum;
	}
	public int getRlstatus() {
		return rlstatus;
	}
	public String getSex() {
		return sex;
	}
	public String getSize() {
		return size;
	}
	/**
	 * May be null, because no default list is created here, unlike getDownLoadInfo.
	 */
	public ArrayList<FindStarPetEntity> getStarPetEntitys() {
		return starPetEntitys;
	}
	
	
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public String getTlid() {
		return tlid;
	}
	public String getTopline_status() {
		return topline_status;
	}
	public String getType() {
		return type;
	}
	public String getUid() {
		return uid;
	}
	
	public String getUser_level() {
		return user_level;
	}
	public String getZan() {
		return zan;
	}
	/**
	 * False until setShowMore(true) is called.
	 */
	public boolean isShowMore() {
		return showMore;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setAudio(String audio) {
		this.audio = audio;
	}
	
	public void setAudio_id(String audio_id) {
		this.audio_id = audio_id;
	}
	
	public void setAudio_time(String audio_time) {
		this.audio_time = audio_time;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setCcSideView(CCSideView ccSideView) {
		this.ccSideView = ccSideView;
	}
	public void setComments(ArrayList<PinlunEntity> comments) {
		this.comments = comments;
	}
	
	public void setDay(String day) {
		this.day = day;
	}
	public void setDisname(String disname) {
		this.disname = disname;
	}
	public void setDownLoadInfo(DownLoadInfo downLoadInfo) {
		this.downLoadInfo = downLoadInfo;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setIsDc(int isDc) {
		this.isDc = isDc;
	}
	public void setIs_best(int is_best) {
		this.is_best = is_best;
	}
	public void setIs_top(int is_top) {
		this.is_top = is_top;
	}
	public void setIs_topline(int is_topline) {
		this.is_topline = is_topline;
	}	
	public void setIsfav(String isfav) {
		this.isfav = isfav;
	}
	public void setIszan(String iszan) {
		this.iszan = iszan;
	}
	public void setOwn_best(int own_best) {
		this.own_best = own_best;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setPhoto_des(String photo_des) {
		this.photo_des = photo_des;
	}
	public void setPicheight(String picheight) {
		this.picheight = picheight;
	}
	public void setPicwidth(String picwidth) {
		this.picwidth = picwidth;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setPlnum(String plnum) {
		this.plnum = plnum;
	}
	public void setPpid(String ppid) {
		this.ppid = ppid;
	}
	
	public void setRankNum(int rankNum) {
		this.rankNum = rankNum;
	}	
	public void setRlstatus(int rlstatus) {
		this.rlstatus = rlstatus;
	}	
	public void setSex(String sex) {
		this.sex = sex;
	}	
	public void setShowMore(boolean showMore) {
		this.showMore = showMore;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public void setStarPetEntitys(ArrayList<FindStarPetEntity> starPetEntitys) {
		this.starPetEntitys = starPetEntitys;
	}
	
	public void setTime(String time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTlid(String tlid) {
		this.tlid = tlid;
	}
	public void setTopline_status(String topline_status) {
		this.topline_status = topline_status;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}
	
	public void setZan(String zan) {
		this.zan = zan;
	}	
	
}
