/*
 * Holds a task group's four strings and an int type, extending BaseBean, all through plain
 * accessors with no checks.
 */
package com.lantenix.bean.my.mytask;

import com.lantenix.bean.BaseBean;

/**
 * A task group of the task list: title, icon, description, colour ("#rrggbb") and task type.
 */
public class MD_TaskItem extends BaseBean {
	private String title;
	private String icon;
	private String description;
	/**
	 * A colour like "#33aa55" kept as text; if it is null or badly formed, any parsing of it has
	 * to be guarded by the caller.
	 */
	private String col_color;
	/**
	 * Defaults to 0 when never set, so a 0 can mean either no type or a real type 0.
	 */
	private int type;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCol_color() {
		return col_color;
	}

	public void setCol_color(String col_color) {
		this.col_color = col_color;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
