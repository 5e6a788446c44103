/*
 * Keeps an image resource id, a label and a time string for a recording entry; each setter stores
 * its value as given.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

public class MD_Record extends BaseBean {

	private int imgResId;
	private String lable;
	private String time;

	public int getImgResId() {
		return imgResId;
	}

	public String getLable() {
		return lable;
	}

	public String getTime() {
		return time;
	}

	public void setImgResId(int imgResId) {
		this.imgResId = imgResId;
	}

	public void setLable(String lable) {
		this.lable = lable;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
