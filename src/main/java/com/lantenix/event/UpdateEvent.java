/*
 * An EventCenter event: the name it was posted under and the data map, which may be null.
 */
package com.lantenix.event;

import java.util.Map;

/**
 * An event of the EventCenter: its name and the data posted with it.
 */
public class UpdateEvent {

	private final String name;
	private final Map<String, Object> data;

	public UpdateEvent(String name, Map<String, Object> data) {
		this.name = name;
		this.data = data;
	}

	public Map<String, Object> getData() {
		return data;
	}
}
