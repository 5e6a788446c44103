/*
 * Holds three strings through plain accessors: a label, a colour and a target, all null until set
 * and stored without checks.
 */
package com.lantenix.bean.msg;

/**
 * A button of a notice: its text, colour ("#rrggbb") and the target it opens.
 */
public class MD_NotifyButton {
	private String text;
	/**
	 * A value like "#ff8800" is kept as text, and nothing here checks its form.
	 */
	private String color;
	private String target;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
