/*
 * One finished audio download, found by its file path, with an int id used as the stored row's
 * key.
 */
package com.lantenix.db.model;

/**
 * 下载完成的音频，按路径存取
 */
public class DBMediaPlay {

	private int id;
	private String path;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
