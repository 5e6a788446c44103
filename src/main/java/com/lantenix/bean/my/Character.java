/*
 * Pairs an int id, 0 by default, with a display string through plain accessors.
 */
package com.lantenix.bean.my;

/**
 * One choice of the character picker: its id and the text shown.
 */
public class Character {
	/**
	 * Inside this package, a bare Character means this class and not java.lang.Character, because
	 * same-package types take precedence over java.lang.
	 */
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
