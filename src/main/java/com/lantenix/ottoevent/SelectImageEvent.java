package com.lantenix.ottoevent;

/**
 * Posted to open the image picker of the release screen.
 */
public class SelectImageEvent {
}
