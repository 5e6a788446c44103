/*
 * Holds a release's text fields, its int type and total, and two progress counts kept as strings,
 * extending BaseBean.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

/** 上传队列的一条发布: its type, title and time, and how many of its images are done or failed. */
public class MD_UploadRoot extends BaseBean {
	private String time;
	private String title;
	private String tag; // 发布在本地库中的id
	private int type;
	/**
	 * An int that defaults to 0 when unset.
	 */
	private int total;
	/**
	 * Both counts start as "0" rather than null, so they can be shown before any image finishes.
	 * They are text, so parse them with Integer.parseInt before comparing with total; with total
	 * 5, currentNum "3" and failNum "1", that gives 3 done and 1 failed, leaving 1 neither.
	 */
	private String currentNum = "0";
	private String failNum = "0";

	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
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
