/*
 * Called by EventCenter.post with the UpdateEvent for each post under the name it was registered
 * for.
 */
package com.lantenix.event;

/**
 * Receives the events posted on the EventCenter under the name it is registered for.
 */
public interface EventListener {

	void notifyUpdate(UpdateEvent eventData);
}
