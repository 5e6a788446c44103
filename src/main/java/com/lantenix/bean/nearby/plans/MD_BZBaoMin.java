/*
 * Holds month, day and daytime strings together with a list of MD_BZBaoMinItem entries, each set
 * and read through plain accessors.
 */
package com.lantenix.bean.nearby.plans;

import com.lantenix.bean.BaseBean;

import java.util.ArrayList;

/**
 * 保证类报名 历史月份天数，时间列表 
 * 
 * 
 */
public class MD_BZBaoMin extends BaseBean {

	private String month = "";
	private String day = "";
	private String daytime = "";
	/**
	 * Starts null while the strings start empty, so check for null before iterating.
	 */
	private ArrayList<MD_BZBaoMinItem> list = null;

	public String getDay() {
		return day;
	}

	public String getDaytime() {
		return daytime;
	}

	public ArrayList<MD_BZBaoMinItem> getList() {
		return list;
	}

	public String getMonth() {
		return month;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setDaytime(String daytime) {
		this.daytime = daytime;
	}

	public void setList(ArrayList<MD_BZBaoMinItem> list) {
		this.list = list;
	}

	public void setMonth(String month) {
		this.month = month;
	}
}
