package com.lantenix.event;

import java.util.Map;

/**
 * Carries the values of one update to the listeners registered for it.
 */
public class UpdateEvent {
	private Map<String, Object> data;

	public UpdateEvent(Map<String, Object> data) {
		this.data = data;
	}

	public Map<String, Object> getData() {
		return data;
	}

}
