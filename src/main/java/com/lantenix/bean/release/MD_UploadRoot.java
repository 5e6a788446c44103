package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

/**
 * The head row of one queued release in the draft box: its title, time, type (0 a photo record,
 * else a story), id as tag, and how many of its files are sent or failed.
 */
public class MD_UploadRoot extends BaseBean {
	private String tag;
	private String title;
	private String time;
	private int type;
	private int total;
	private String currentNum = "0";
	private String failNum = "0";

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getCurrentNum() {
		return currentNum;
	}

	public void setCurrentNum(String currentNum) {
		this.currentNum = currentNum;
	}

	public String getFailNum() {
		return failNum;
	}

	public void setFailNum(String failNum) {
		this.failNum = failNum;
	}
}
