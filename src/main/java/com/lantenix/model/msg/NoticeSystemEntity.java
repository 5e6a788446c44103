/*
 * Holds a system notice as three public text fields with plain getters and setters; nothing is
 * parsed or checked.
 */
package com.lantenix.model.msg;

public class NoticeSystemEntity {
	
	/**
	 * Public, so direct writes and setter calls change the same value; unset fields read as null.
	 */
	public String avatar;
	
	public String dateline;
	
	public String include_word;

	public String getAvatar() {
		return avatar;
	}

	public String getDateline() {
		return dateline;
	}

	public String getInclude_word() {
		return include_word;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public void setInclude_word(String include_word) {
		this.include_word = include_word;
	}

}
