package com.lantenix.ottoevent;

/**
 * Posted after an account is bound or unbound, so the settings screen reloads its bindings.
 */
public class BindRefreshEvent {
}
