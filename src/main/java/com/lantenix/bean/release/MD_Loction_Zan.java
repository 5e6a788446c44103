/*
 * Describes one location or sponsor entry: a type, an icon code, coordinates and address text,
 * channel and bid ids, a label, and images for the selected state and the sponsor. All values are
 * kept as given; lat and lng stay strings, so any numeric parsing happens in callers.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

/** 条目类型 */
public class MD_Loction_Zan extends BaseBean {
	
	private int type; // 地点or赞助
	private int tubiao;  // 这是标题前面的图标(热门等)
	/**
	 * isDefault starts true, so a new entry counts as default until setIsDefault(false) is called.
	 */
	private boolean isDefault = true;
	private String lat; // 纬度
	private String lng; // 经度
	private String loction; // 地址
	
	/**
	 * channel_id, bid and sycchannel_id are plain strings, stored and returned with no format or
	 * existence check.
	 */
	private String channel_id;
	private String bid;
	private String sycchannel_id;
	private String lable;
	
	private int imgResId; // 文件路径的ID(只是条目是选中的时候)
	private String zanImgPath; // 赞助的图片路径
	
	public String getBid() {
		return bid;
	}
	public String getChannel_id() {
		return channel_id;
	}
	public int getImgResId() {
		return imgResId;
	}
	public String getLable() {
		return lable;
	}
	public String getLat() {
		return lat;
	}
	public String getLng() {
		return lng;
	}
	public String getLoction() {
		return loction;
	}
	public String getSycchannel_id() {
		return sycchannel_id;
	}
	public int getTubiao() {
		return tubiao;
	}
	public int getType() {
		return type;
	}
	public String getZanImgPath() {
		return zanImgPath;
	}
	public boolean isDefault() {
		return isDefault;
	}
	public void setBid(String bid) {
		this.bid = bid;
	}
	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}
	public void setImgResId(int imgResId) {
		this.imgResId = imgResId;
	}
	/**
	 * The setter is named setIsDefault while the getter is isDefault, so the pair doesn't follow
	 * the usual isX/setX naming.
	 */
	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public void setLoction(String loction) {
		this.loction = loction;
	}
	public void setSycchannel_id(String sycchannel_id) {
		this.sycchannel_id = sycchannel_id;
	}
	public void setTubiao(int tubiao) {
		this.tubiao = tubiao;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setZanImgPath(String zanImgPath) {
		this.zanImgPath = zanImgPath;
	}


}
