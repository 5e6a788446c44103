package com.lantenix.ottoevent;

/**
 * Posted to close the channel sync screen.
 */
public class CloseSycEvent {
}
