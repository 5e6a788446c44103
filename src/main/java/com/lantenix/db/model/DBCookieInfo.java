/*
 * Plain holder for one cookie as a key string and a value string, plus an int id, with bare
 * getters and setters and no checks.
 */
package com.lantenix.db.model;

public class DBCookieInfo {

	private int id;

	private String cookieKey;
	private String cookieValue;

	public String getCookieKey() {
		return cookieKey;
	}

	public String getCookieValue() {
		return cookieValue;
	}

	public int getId() {
		return id;
	}

	public void setCookieKey(String cookieKey) {
		this.cookieKey = cookieKey;
	}

	public void setCookieValue(String cookieValue) {
		this.cookieValue = cookieValue;
	}

	public void setId(int id) {
		this.id = id;
	}

}
