/*
 * Groups a list of MD_EpetThingsType under one type string; both start null, and the getter
 * returns the stored list itself.
 */
package com.lantenix.bean.nearby.epetthings;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

/**
 * 宠物圈事件列表
 * 
 * 
 */
public class MD_EpetThingsTypeList extends BaseBean {

	private ArrayList<MD_EpetThingsType> list;
	private String type;
	public ArrayList<MD_EpetThingsType> getList() {
		return list;
	}
	public String getType() {
		return type;
	}
	public void setList(ArrayList<MD_EpetThingsType> list) {
		this.list = list;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
