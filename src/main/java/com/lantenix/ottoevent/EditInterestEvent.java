package com.lantenix.ottoevent;

/**
 * Posted when the interest list is to be edited.
 */
public class EditInterestEvent {
}
