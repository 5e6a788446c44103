package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

/**
 * One file of a queued release in the draft box: its path and upload state.
 */
public class MD_UploadChild extends BaseBean {
	private String path;
	private int state;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
