/*
 * Groups a list of channel items with a count, an index, a note and a target string. The setters
 * store references as given, so getList returns the same list object that was passed to setList.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.ChannelItemData;

import java.util.ArrayList;

public class MD_FollowChannel extends BaseBean {
	/**
	 * count is kept separately from list and is not derived from it, so the two can differ unless
	 * callers keep them in step.
	 */
	private int count;
	private int index;
	private String note;
	private String target;
	private ArrayList<ChannelItemData> list;
	public int getCount() {
		return count;
	}
	public int getIndex() {
		return index;
	}
	public ArrayList<ChannelItemData> getList() {
		return list;
	}
	public String getNote() {
		return note;
	}
	public String getTarget() {
		return target;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setList(ArrayList<ChannelItemData> list) {
		this.list = list;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public void setTarget(String target) {
		this.target = target;
	}

}
