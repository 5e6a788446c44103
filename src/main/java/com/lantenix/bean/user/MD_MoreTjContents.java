/*
 * Pairs an int index with a list of MD_TJ_Content; it has the same field layout as MD_TJ_Contents.
 */
package com.lantenix.bean.user;

import com.lantenix.bean.BaseBean;
import com.lantenix.bean.MD_TJ_Content;

import java.util.ArrayList;

public class MD_MoreTjContents extends BaseBean {
	private int index;
	/**
	 * Null until set; the setter keeps the caller's list itself, so later changes to that list
	 * show through.
	 */
	private ArrayList<MD_TJ_Content> list;
	public int getIndex() {
		return index;
	}
	public ArrayList<MD_TJ_Content> getList() {
		return list;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setList(ArrayList<MD_TJ_Content> list) {
		this.list = list;
	}
}
