package com.lantenix.bean;

import java.util.ArrayList;

/**
 * 贴纸对象
 */
public class PasterBean {
	private String cat_name;
	private ArrayList<CatBean> cat_list;
	private ArrayList<NoteBean> list;

	/**
	 * @return the cat_list
	 */
	public ArrayList<CatBean> getCat_list() {
		return cat_list;
	}

	/**
	 * @return the cat_name
	 */
	public String getCat_name() {
		return cat_name;
	}

	/**
	 * @return the list
	 */
	public ArrayList<NoteBean> getList() {
		return list;
	}

	/**
	 * @param cat_list
	 *            the cat_list to set
	 */
	public void setCat_list(ArrayList<CatBean> cat_list) {
		this.cat_list = cat_list;
	}

	/**
	 * @param cat_name
	 *            the cat_name to set
	 */
	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

	/**
	 * @param list
	 *            the list to set
	 */
	public void setList(ArrayList<NoteBean> list) {
		this.list = list;
	}
}
