/*
 * Holds a title, a year, a month and a selection flag through plain accessors, extending BaseBean.
 */
package com.lantenix.bean.pet;

import com.lantenix.bean.BaseBean;

/**
 * A month of the pet home's record drawer: its title ("-1" for a blank row), year and month.
 */
public class MD_PetHomeMonth extends BaseBean {
	/**
	 * Compare with "-1".equals(getTitle()) to spot a blank row; that returns false on null rather
	 * than throwing.
	 */
	private String title;
	private int year;
	/**
	 * An int with no range check; nothing here limits it to 1..12 or to 0..11.
	 */
	private int month;
	/**
	 * Starts false, so a new month is unselected until setIsSelected(true) is called.
	 */
	private boolean isSelected;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
