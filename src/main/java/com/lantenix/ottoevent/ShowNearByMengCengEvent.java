package com.lantenix.ottoevent;

/**
 * Posted to show the nearby tab's guide overlay.
 */
public class ShowNearByMengCengEvent {
}
