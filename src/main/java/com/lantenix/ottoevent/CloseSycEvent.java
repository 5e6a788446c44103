package com.lantenix.ottoevent;

/** Posted when the channel sync screen should close. */
public class CloseSycEvent {
}
