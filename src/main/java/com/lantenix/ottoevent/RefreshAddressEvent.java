package com.lantenix.ottoevent;

/**
 * Posted after a receiving address is added, edited or deleted, so the address lists reload.
 */
public class RefreshAddressEvent {
}
