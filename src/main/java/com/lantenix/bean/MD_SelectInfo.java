package com.lantenix.bean;

import java.util.ArrayList;

/**
 * sel_type and selected are Strings, so compare "0" and "1" as text. list stays null until set.
 */
public class MD_SelectInfo extends BaseBean {

	private String sel_type = "";// 选择类型：单选(0)，多选（1）
	private String param = "";// 选择的参数
	/**
	 * Commas separate the items, so an item value that contains a comma would split into two.
	 */
	private String selected = "";// 选中项，数组（客户端拼接，通过逗号分割）
	private ArrayList<MD_SelectInfoItem> list = null;

	
	/**
	 * @return the list
	 */
	public ArrayList<MD_SelectInfoItem> getList() {
		return list;
	}

	/**
	 * @return the param
	 */
	public String getParam() {
		return param;
	}

	/**
	 * @return the sel_type
	 */
	public String getSel_type() {
		return sel_type;
	}

	/**
	 * @return the selected
	 */
	public String getSelected() {
		return selected;
	}

	/**
	 * @param list
	 *            the list to set
	 */
	public void setList(ArrayList<MD_SelectInfoItem> list) {
		this.list = list;
	}

	/**
	 * @param param
	 *            the param to set
	 */
	public void setParam(String param) {
		this.param = param;
	}

	/**
	 * @param sel_type
	 *            the sel_type to set
	 */
	public void setSel_type(String sel_type) {
		this.sel_type = sel_type;
	}

	/**
	 * @param selected
	 *            the selected to set
	 */
	public void setSelected(String selected) {
		this.selected = selected;
	}

}
