/*
 * Holds one tab of expression data as two lists, a flat list of ItemBean entries and a list of
 * GroupBean groups, each of which carries its own ItemBean list.
 */
package com.lantenix.bean.faciexpression;

import java.util.ArrayList;

/**
 * 表情分组实体
 * */
public class FaciTabBean {

	/**
	 * Both lists stay null until their setters run, and the getters hand back the stored list
	 * itself, so edits by a caller change this bean.
	 */
	private ArrayList<ItemBean> avatar;
	
	private ArrayList<GroupBean> common;

	public ArrayList<ItemBean> getAvatar() {
		return avatar;
	}

	public ArrayList<GroupBean> getCommon() {
		return common;
	}

	public void setAvatar(ArrayList<ItemBean> avatar) {
		this.avatar = avatar;
	}

	public void setCommon(ArrayList<GroupBean> common) {
		this.common = common;
	}
}
