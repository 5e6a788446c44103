package com.lantenix.bean.pet;

import com.lantenix.bean.BaseBean;

/**
 * A month of the pet home's drawer: its title ("-1" for a blank row), the year and month that
 * selecting it loads, the record type it belongs to and whether it is selected.
 */
public class MD_PetHomeMonth extends BaseBean {
	private String title;
	private String year;
	private String month;
	private String type;
	private boolean isSelected;
	public String getTitle() {
		return title;
	}
	public String getYear() {
		return year;
	}
	public String getMonth() {
		return month;
	}
	public String getType() {
		return type;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public void setType(String type) {
		this.type = type;
	}
}
