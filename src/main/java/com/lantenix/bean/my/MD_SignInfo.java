/*
 * Combines day, message and photo_id strings with the three MD_Sign values, each behind a plain
 * getter and setter.
 */
package com.lantenix.bean.my;

/**
 * Holds three MD_Sign slots: lantenix, lantenix_agg and score.
 */
public class MD_SignInfo {
	private String day;
	private MD_Sign lantenix;
	private MD_Sign lantenix_agg;
	private String message;
	private String photo_id;
	 public String getDay() {
		return day;
	}
	public MD_Sign getLantenix() {
		return lantenix;
	}
	public MD_Sign getLantenix_agg() {
		return lantenix_agg;
	}
	public String getMessage() {
		return message;
	}
	public String getPhoto_id() {
		return photo_id;
	}
	/**
	 * score is declared at the end of the class; Java lets methods written earlier use a field
	 * declared later, so this getter compiles and returns null until setScore runs.
	 */
	public MD_Sign getScore() {
		return score;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public void setLantenix(MD_Sign lantenix) {
		this.lantenix = lantenix;
	}
	public void setLantenix_agg(MD_Sign lantenix_agg) {
		this.lantenix_agg = lantenix_agg;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setPhoto_id(String photo_id) {
		this.photo_id = photo_id;
	}
	public void setScore(MD_Sign score) {
		this.score = score;
	}
	private MD_Sign score;
}
