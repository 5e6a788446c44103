/*
 * Holds five string fields, last_date, message, next_day, status and target, which are set and
 * read without any parsing or checks.
 */
package com.lantenix.bean.my;

public class MD_HealthInfo {
	/**
	 * last_date and next_day are plain strings with no date format enforced, so parsing them and
	 * handling a failed parse is left to the caller.
	 */
	private String last_date;
	private String message;
	private String next_day;
	private String status;
	private String target;
	public String getLast_date() {
		return last_date;
	}
	public String getMessage() {
		return message;
	}
	public String getNext_day() {
		return next_day;
	}
	public String getStatus() {
		return status;
	}
	public String getTarget() {
		return target;
	}
	public void setLast_date(String last_date) {
		this.last_date = last_date;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setNext_day(String next_day) {
		this.next_day = next_day;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	
	
}
