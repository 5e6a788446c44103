/*
 * Extends BaseBean with one placed element: float x and y positions, an int orientation, the
 * strings title, emoji, audio and audio_time, and an int etype. Only etype has a non-default
 * starting value. The strings start null and the other numbers start at 0.
 */
package com.lantenix.bean;

/**
 * 
 * 音文件，文字，表情，属性
 *
 */
public class MD_BQ_Txt_Audio extends BaseBean {
	
	/**
	 * Positions are floats; nothing here limits their range or fixes their unit.
	 */
	private float xposition;
	private float yposition;
	private int orientation;
	
	private String title;
	private String emoji;
	private String audio;
	private String audio_time;
	
	/**
	 * Starts at 1 rather than 0.
	 */
	private int etype = 1;
	
	public String getAudio() {
		return audio;
	}
	public String getAudio_time() {
		return audio_time;
	}
	public String getEmoji() {
		return emoji;
	}
	
	public int getEtype() {
		return etype;
	}

	public int getOrientation() {
		return orientation;
	}
	public String getTitle() {
		return title;
	}
	public float getXposition() {
		return xposition;
	}

	public float getYposition() {
		return yposition;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setAudio_time(String audio_time) {
		this.audio_time = audio_time;
	}

	public void setEmoji(String emoji) {
		this.emoji = emoji;
	}

	public void setEtype(int etype) {
		this.etype = etype;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setXposition(float xposition) {
		this.xposition = xposition;
	}

	public void setYposition(float yposition) {
		this.yposition = yposition;
	}
	
	

}
