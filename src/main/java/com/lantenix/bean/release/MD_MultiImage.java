/*
 * Bundles several MD_GridItem records into one entry with an integer type and order; getItems
 * returns the same list passed to setItems, and that list is null until set.
 */
package com.lantenix.bean.release;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

/**
 * 多个图片条目类
 */
public class MD_MultiImage extends BaseBean {

	private ArrayList<MD_GridItem> items; // 多个图片的集合
	private int type;
	private int order;

	public ArrayList<MD_GridItem> getItems() {
		return items;
	}

	public int getOrder() {
		return order;
	}

	public int getType() {
		return type;
	}

	public void setItems(ArrayList<MD_GridItem> items) {
		this.items = items;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setType(int type) {
		this.type = type;
	}

}
