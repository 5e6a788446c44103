/*
 * Bean for one health reminder entry (name, last date and message), read and written through
 * accessors.
 */
package com.lantenix.model.my;

import com.lantenix.model.BaseEntity;

/**
 * 健康提醒：驱虫或免疫的上次日期和提示
 */
public class HealthManagerEntity extends BaseEntity {

	/**
	 * Fixed version id for Java serialization of this bean.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	/**
	 * The underscore name gives accessors getLast_date and setLast_date, so a JSON key last_date
	 * binds to it by property name.
	 */
	private String last_date;
	private String message;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLast_date() {
		return last_date;
	}

	public void setLast_date(String last_date) {
		this.last_date = last_date;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
