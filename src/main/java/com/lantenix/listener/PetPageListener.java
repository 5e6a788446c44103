package com.lantenix.listener;

/**
 * Told by the offline upload service when its queue changes: the kind of the item ("PHOT" for a
 * record, else a story).
 */
public interface PetPageListener {
	void refreshByType(String type);
}
