package com.lantenix.bean.tiezhi;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

/**
 * A grid row of the sticker lists: a category's label and its stickers.
 */
public class PasterContentBean extends BaseBean {
	private String lable;
	private ArrayList<PasterItemBean> items;

	public String getLable() {
		return lable;
	}

	public void setLable(String lable) {
		this.lable = lable;
	}

	public ArrayList<PasterItemBean> getItems() {
		return items;
	}

	public void setItems(ArrayList<PasterItemBean> items) {
		this.items = items;
	}
}
