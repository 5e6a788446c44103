/*
 * Wraps one string, the day text, with a getter and a setter; it is null until set.
 */
package com.lantenix.bean.my;

/**
 * The day of a health record, as shown.
 */
public class MD_HealthDay {
	private String day;

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}
}
