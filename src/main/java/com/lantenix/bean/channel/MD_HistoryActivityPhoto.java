/*
 * Holds a photo string and its ppid. Both stay null until their setters run, as the constructor
 * only calls the BaseBean constructor.
 */
package com.lantenix.bean.channel;

import com.lantenix.bean.BaseBean;

/**
 * 活动往期照片
 * **/
public class MD_HistoryActivityPhoto extends BaseBean{

	private String photo;
	
	private String ppid;
	
	public MD_HistoryActivityPhoto() {
		super();
	}

	public String getPhoto() {
		return photo;
	}

	public String getPpid() {
		return ppid;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPpid(String ppid) {
		this.ppid = ppid;
	}
	
	
}
