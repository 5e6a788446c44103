/*
 * Holds the sticker's type, id and image string as given to the constructor; the getters return
 * the id and image unchanged.
 */
package com.lantenix.ottoevent;

/**
 * A sticker chosen: its type, id and image.
 */
public class TiZhiSelectEvent {
	private int type;
	private int tiezhi_id;
	private String photo;

	public TiZhiSelectEvent(int type, int tiezhi_id, String photo) {
		this.type = type;
		this.tiezhi_id = tiezhi_id;
		this.photo = photo;
	}

	public int getTiezhi_id() {
		return tiezhi_id;
	}

	public String getPhoto() {
		return photo;
	}
}
