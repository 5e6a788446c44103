package com.lantenix.ottoevent;

/**
 * Posted when a receiving address changed, so address lists reload.
 */
public class RefreshAddressEvent {
}
