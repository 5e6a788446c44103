package com.lantenix.ottoevent;

/**
 * Posted when the signed-in user's data changed, so screens showing it reload.
 */
public class RefreshUserDataEvent {
}
