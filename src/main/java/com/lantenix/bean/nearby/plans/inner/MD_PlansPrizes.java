/*
 * Holds four strings (background, title, value and target) through plain accessors, extending
 * BaseBean; all are null until set.
 */
package com.lantenix.bean.nearby.plans.inner;

import com.lantenix.bean.BaseBean;

/**
 * A prize of a plan: background image, title, value and the target it opens.
 */
public class MD_PlansPrizes extends BaseBean {
	private String background;
	private String title;
	/**
	 * The value is text, so it shows as given and needs parsing before any arithmetic.
	 */
	private String value;
	/**
	 * Kept as an opaque string; nothing here resolves it.
	 */
	private String target;

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
