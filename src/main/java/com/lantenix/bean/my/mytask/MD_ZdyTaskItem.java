/*
 * Holds a task's description, a progress string and an int status, extending BaseBean, all through
 * plain accessors.
 */
package com.lantenix.bean.my.mytask;

import com.lantenix.bean.BaseBean;

/**
 * A task of a task group: description, progress text and status (2 done).
 */
public class MD_ZdyTaskItem extends BaseBean {
	private String description;
	/**
	 * Progress is text, not a number, so it shows as given.
	 */
	private String progress;
	/**
	 * Starts at 0 when never set, which differs from the done value 2, so an unset task reads as
	 * not done.
	 */
	private int status;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
