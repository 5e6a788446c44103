package com.lantenix.ottoevent;

/**
 * Posted when a pet was deleted, so its pages close.
 */
public class DelPetClosePageEvent {
}
