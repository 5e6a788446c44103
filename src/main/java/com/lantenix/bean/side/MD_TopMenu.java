/*
 * Describes one tab as strings, an int zoom and a list of child tabs of the same type, which makes
 * the menus a tree of any depth. All fields go through plain accessors without checks.
 */
package com.lantenix.bean.side;

import java.util.ArrayList;

/**
 * A tab of the nearby map: its id, title and icon, the map zoom it shows, the names and targets of
 * its left and right buttons, and its sub menus.
 */
public class MD_TopMenu {
	private String menu_id;
	private String title;
	private String icon;
	/**
	 * Defaults to 0 when not set, so a tab without a zoom reads as 0 rather than missing.
	 */
	private int zoom_level;
	private String left_target_name;
	private String left_target;
	private String right_target_name;
	private String right_target;
	/**
	 * Null until set, so check for null before walking it; each child can hold its own sub_menu,
	 * so a full walk must recurse.
	 */
	private ArrayList<MD_TopMenu> sub_menu;

	public String getMenu_id() {
		return menu_id;
	}

	public void setMenu_id(String menu_id) {
		this.menu_id = menu_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getZoom_level() {
		return zoom_level;
	}

	public void setZoom_level(int zoom_level) {
		this.zoom_level = zoom_level;
	}

	public String getLeft_target_name() {
		return left_target_name;
	}

	public void setLeft_target_name(String left_target_name) {
		this.left_target_name = left_target_name;
	}

	public String getLeft_target() {
		return left_target;
	}

	public void setLeft_target(String left_target) {
		this.left_target = left_target;
	}

	public String getRight_target_name() {
		return right_target_name;
	}

	public void setRight_target_name(String right_target_name) {
		this.right_target_name = right_target_name;
	}

	public String getRight_target() {
		return right_target;
	}

	public void setRight_target(String right_target) {
		this.right_target = right_target;
	}

	/**
	 * Returns the held list itself, so adding to or removing from it changes this menu.
	 */
	public ArrayList<MD_TopMenu> getSub_menu() {
		return sub_menu;
	}

	/**
	 * Stores the given list as is, so later changes the caller makes to that list show up here.
	 */
	public void setSub_menu(ArrayList<MD_TopMenu> sub_menu) {
		this.sub_menu = sub_menu;
	}
}
