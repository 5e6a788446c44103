/*
 * Event for the face expression editor. The constructor fixes five values, while emoji, emoji type
 * and face path are optional extras set afterward.
 */
package com.lantenix.ottoevent;

/**
 * An action on a label of the face expression editor: type, content, recording time, label position and event (1 edit, 2 delete), with the label's emoji, emoji type and face image.
 */
public class FaciaEditEvent {
	private int type;
	private String content;
	private String time;
	private int position;
	private int event;
	/**
	 * These three stay null until their setters run, so a poster must set them before posting if
	 * receivers read them.
	 */
	private String emoji;
	private String etype;
	private String facePath;

	/**
	 * The constructor stores whatever int it gets for event without checking it against the values
	 * 1 and 2.
	 */
	public FaciaEditEvent(int type, String content, String time, int position, int event) {
		this.type = type;
		this.content = content;
		this.time = time;
		this.position = position;
		this.event = event;
	}

	public int getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public int getPosition() {
		return position;
	}

	public int getEvent() {
		return event;
	}

	public String getEmoji() {
		return emoji;
	}

	public void setEmoji(String emoji) {
		this.emoji = emoji;
	}

	public String getEtype() {
		return etype;
	}

	public void setEtype(String etype) {
		this.etype = etype;
	}

	public String getFacePath() {
		return facePath;
	}

	public void setFacePath(String facePath) {
		this.facePath = facePath;
	}
}
