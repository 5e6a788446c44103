package com.lantenix.view;

/**
 * Listener that a CCSideView row keeps for its slide.
 */
public interface SlideListener {
}
