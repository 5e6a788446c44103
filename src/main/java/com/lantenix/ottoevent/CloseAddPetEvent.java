package com.lantenix.ottoevent;

/**
 * Posted when the last add-pet step has saved the pet, so the earlier steps close.
 */
public class CloseAddPetEvent {
}
