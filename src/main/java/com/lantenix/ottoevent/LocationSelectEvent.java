/*
 * Holds the choice exactly as the constructor received it, with the coordinates kept as strings
 * and never parsed. Every value except path is fixed once the event is built. Path stays null
 * unless setPath is called after construction.
 */
package com.lantenix.ottoevent;

/**
 * A choice made for the release form: the name, id, latitude, longitude, the release cell type it is for, and the channel id
 * (for a cover, the image path).
 */
public class LocationSelectEvent {
	private String name;
	private String id;
	private String lat;
	private String lng;
	private int type;
	private String channel_id;
	private String path;

	public LocationSelectEvent(String name, String id, String lat, String lng, int type, String channel_id) {
		this.name = name;
		this.id = id;
		this.lat = lat;
		this.lng = lng;
		this.type = type;
		this.channel_id = channel_id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public int getType() {
		return type;
	}

	public String getChannel_id() {
		return channel_id;
	}

	/**
	 * Called after construction for a cover choice; the constructor never sets this field.
	 */
	public void setPath(String path) {
		this.path = path;
	}
}
