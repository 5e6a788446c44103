/*
 * One choice of a user or pet attribute, with a numeric id and the display text; it is
 * Serializable so it can be passed between screens.
 */
package com.lantenix.bean.user;

import java.io.Serializable;

/**
 * One choice of a user or pet attribute (gender, interest, ...): its id and the text shown.
 */
public class MD_Attribute implements Serializable {
	private int id;
	private String value;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
