/*
 * One cached network response entry, found by its key, with an int id used as the stored row's
 * key.
 */
package com.lantenix.db.model;

/**
 * 一条网络请求缓存，按key存取
 */
public class DBHttpCache {

	private int id;
	private String key;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
