/*
 * Immutable holder whose title is fixed at construction and only read back.
 */
package com.lantenix.model;

/**
 * An entry of a pop-up menu: its title.
 */
public class MenuItem {

	private final String title;

	public MenuItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
