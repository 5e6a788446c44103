/*
 * Describes one entry that is either a channel or a post: isChannel tells which, channleName holds
 * the channel name and bid the post id.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

/** 条目类型 */
public class MD_SycChannle extends BaseBean {
	
	private int type; // 地点or赞助
	/**
	 * isChannel defaults to false, so an entry counts as a non-channel until setIsChannel(true) is
	 * called.
	 */
	private boolean isChannel = false; // 是否为频道
	
	private String channleName; // 频道名
	private String bid; // 帖子ID
	private String lable; // 关键词
	
	private int imgResId; // 文件路径的ID(只是条目是选中的时候)
	public String getBid() {
		return bid;
	}
	public String getChannleName() {
		return channleName;
	}
	public int getImgResId() {
		return imgResId;
	}
	public String getLable() {
		return lable;
	}
	public int getType() {
		return type;
	}
	public boolean isChannel() {
		return isChannel;
	}
	public void setBid(String bid) {
		this.bid = bid;
	}
	public void setChannleName(String channleName) {
		this.channleName = channleName;
	}
	public void setImgResId(int imgResId) {
		this.imgResId = imgResId;
	}
	public void setIsChannel(boolean isChannel) {
		this.isChannel = isChannel;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public void setType(int type) {
		this.type = type;
	}

}
