/*
 * Holds an int state and a file path through plain accessors, extending BaseBean.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

/** 上传队列中的一张图片: its file path and upload state (2 done, 3 failed, 4 queued, 5 uploading). */
public class MD_UploadChild extends BaseBean {
	/**
	 * Starts at 0, which is none of 2, 3, 4 or 5, so a new child has no listed state until
	 * setState is called.
	 */
	private int state;
	private String path;

	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
}
