/*
 * Value holder for one toolbar function. The constructor fixes all three values, nothing changes
 * them afterwards, and null strings are kept as given.
 */
package com.android.ccmt.img.lib.model;

/**
 * One function of the image editor's toolbar: its type key, the name shown, and whether it is
 * left off the toolbar.
 */
public class EffectItem {
	private String type;
	private String name;
	private boolean hidden;

	public EffectItem(String type, String name, boolean hidden) {
		this.type = type;
		this.name = name;
		this.hidden = hidden;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public boolean isHidden() {
		return hidden;
	}
}
