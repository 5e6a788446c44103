package com.lantenix.ottoevent;

/**
 * Posted when adding a pet is done, so the add-pet screens close.
 */
public class CloseAddPetEvent {
}
