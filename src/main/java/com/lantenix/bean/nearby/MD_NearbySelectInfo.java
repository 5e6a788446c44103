/*
 * Holds one filter section: a list of MD_NearbyScreenItem plus a title, sel_type, param and an int
 * cont, all set and read through plain accessors.
 */
package com.lantenix.bean.nearby;

import com.lantenix.bean.BaseBean;

import java.util.List;

/**
 * 筛选数据
 * 
 * 
 */
public class MD_NearbySelectInfo extends BaseBean {

	/**
	 * Starts null rather than empty; cont is stored on its own and is not computed from this list,
	 * so the two can differ.
	 */
	private List<MD_NearbyScreenItem> list = null;
	private int cont = 0;
	private String title = "";
	private String sel_type = "";
	private String param = "";

	public int getCont() {
		return cont;
	}

	public List<MD_NearbyScreenItem> getList() {
		return list;
	}

	public String getParam() {
		return param;
	}

	public String getSel_type() {
		return sel_type;
	}

	public String getTitle() {
		return title;
	}

	public void setCont(int cont) {
		this.cont = cont;
	}

	public void setList(List<MD_NearbyScreenItem> list) {
		this.list = list;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setSel_type(String sel_type) {
		this.sel_type = sel_type;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
