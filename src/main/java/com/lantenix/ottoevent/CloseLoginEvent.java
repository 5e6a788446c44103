package com.lantenix.ottoevent;

/**
 * Posted after a registration, so the login screen closes.
 */
public class CloseLoginEvent {
}
