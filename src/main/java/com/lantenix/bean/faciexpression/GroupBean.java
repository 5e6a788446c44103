/*
 * Describes a named group of ItemBean entries with an int default marker. The entries share the
 * ItemBean type used by the flat list in FaciTabBean.
 */
package com.lantenix.bean.faciexpression;

import java.util.ArrayList;

/**
 * 表情列表Bean
 * */
public class GroupBean {

	/** 分组名称 */
	private String group_name;
	
	/** 是否默认 */
	private int is_default;
	
	/** 表情列表 */
	private ArrayList<ItemBean> list;

	public String getGroup_name() {
		return group_name;
	}

	/**
	 * A plain int that reads 0 until set; nothing in this class gives meaning to other values.
	 */
	public int getIs_default() {
		return is_default;
	}

	/**
	 * Returns the stored list itself, or null if setList never ran.
	 */
	public ArrayList<ItemBean> getList() {
		return list;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public void setIs_default(int is_default) {
		this.is_default = is_default;
	}

	public void setList(ArrayList<ItemBean> list) {
		this.list = list;
	}
}
