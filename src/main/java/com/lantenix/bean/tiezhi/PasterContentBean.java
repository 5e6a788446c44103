/*
 * One sticker category for the sticker lists, a plain bean extending BaseBean that holds the
 * category title and the stickers its grid shows.
 */
package com.lantenix.bean.tiezhi;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

/**
 * One sticker category of the sticker lists: its title and the stickers shown in its grid.
 */
public class PasterContentBean extends BaseBean {
	private String lable;
	/**
	 * Holds the stickers in grid order; it stays null until setItems is called.
	 */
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
