package com.lantenix.ottoevent;

/**
 * Posted when an account binding changed, so the binding list reloads.
 */
public class BindRefreshEvent {
}
