/*
 * Holds a label, a file path and a selection flag through plain accessors; the flag starts false,
 * so a new item is unchosen until setSelected(true) is called.
 */
package com.lantenix.bean.faciexpression;

/**
 * A voice effect of the face expressions: its name, icon (in assets) and whether it is chosen.
 */
public class AudioItem {
	private String text;
	private String filePath;
	private boolean selected;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * Nothing in this class clears the flag on other items, so keeping a single choice is the
	 * caller's job.
	 */
	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
