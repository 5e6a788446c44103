/*
 * Holds three strings through plain accessors: text, icon and target, each null until set.
 */
package com.lantenix.bean.my;

/**
 * The state of a goods box item: its text, icon and the target it opens.
 */
public class MD_TargetInfo {
	private String text;
	private String icon;
	/**
	 * An opaque string; nothing here resolves or checks it.
	 */
	private String target;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
