/*
 * A DBMessage that also carries a fromAndTo string and separate unread counters for text and
 * audio. Both counters start at 0 and change only through their setters.
 */
package com.lantenix.db.model;

public class DBChatGroup extends DBMessage {

	private static final long serialVersionUID = 1L;
	private String fromAndTo;
	private int noReadNumText = 0;
	private int noReadNumAudio = 0;

	public String getFromAndTo() {
		return fromAndTo;
	}

	public int getNoReadNumAudio() {
		return noReadNumAudio;
	}

	public int getNoReadNumText() {
		return noReadNumText;
	}

	public void setFromAndTo(String fromAndTo) {
		this.fromAndTo = fromAndTo;
	}

	public void setNoReadNumAudio(int noReadNumAudio) {
		this.noReadNumAudio = noReadNumAudio;
	}

	public void setNoReadNumText(int noReadNumText) {
		this.noReadNumText = noReadNumText;
	}

}
