/*
 * Event passing the chosen MD_EpetThingsType reference, unchanged, from the constructor to
 * subscribers.
 */
package com.lantenix.ottoevent;

import com.lantenix.bean.nearby.epetthings.MD_EpetThingsType;

/**
 * The pet-thing type chosen in the type list.
 */
public class EpetThingsNotifyEvent {
	private MD_EpetThingsType type;

	public EpetThingsNotifyEvent(MD_EpetThingsType type) {
		this.type = type;
	}

	public MD_EpetThingsType getType() {
		return type;
	}
}
