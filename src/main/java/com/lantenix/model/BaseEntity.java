/*
 * Serializable base for entities, carrying an id string and a view type that stays 0 until it is
 * set.
 */
package com.lantenix.model;

import java.io.Serializable;

public class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String oneId;
	private int viewType = 0;

	public String getOneId() {
		return oneId;
	}

	public int getViewType() {
		return viewType;
	}

	public void setOneId(String oneId) {
		this.oneId = oneId;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
}
