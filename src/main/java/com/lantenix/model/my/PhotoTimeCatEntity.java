/*
 * Holds a group of MainEntity items for one day with its key, count and page, on BaseEntity.
 */
package com.lantenix.model.my;

import com.lantenix.model.BaseEntity;
import com.lantenix.model.MainEntity;

import java.util.ArrayList;

public class PhotoTimeCatEntity extends BaseEntity {

	private String day;
	private String key;
	/**
	 * Null until setList is called, and the getter returns the same list object. num is stored
	 * separately and is not derived from the list size, so the two can differ.
	 */
	private ArrayList<MainEntity> list;
	private int num;
	/**
	 * Both ints start at 0 until set.
	 */
	private int page;

	public String getDay() {
		return day;
	}

	public String getKey() {
		return key;
	}

	public ArrayList<MainEntity> getList() {
		return list;
	}

	public int getNum() {
		return num;
	}

	public int getPage() {
		return page;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setList(ArrayList<MainEntity> list) {
		this.list = list;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setPage(int page) {
		this.page = page;
	}

}
