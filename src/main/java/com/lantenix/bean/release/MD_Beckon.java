/*
 * Holds a label and two paths, one for the icon and one for the sound, as strings through plain
 * accessors; none of them is checked for existence.
 */
package com.lantenix.bean.release;

/**
 * A call sound of the camera: its name, icon (in assets) and sound file.
 */
public class MD_Beckon {
	private String text;
	private String filePath;
	/**
	 * Separate from filePath, so setting one path leaves the other unchanged.
	 */
	private String audioPath;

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

	public String getAudioPath() {
		return audioPath;
	}

	public void setAudioPath(String audioPath) {
		this.audioPath = audioPath;
	}
}
