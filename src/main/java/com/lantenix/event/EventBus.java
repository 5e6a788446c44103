package com.lantenix.event;

/**
 * The EventCenter under the name some screens use: EventBus.getInstance() is the same center.
 */
public class EventBus extends EventCenter {
}
