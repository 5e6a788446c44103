/*
 * Callback for a menu tap; the argument is the tapped entry's visible text.
 */
package com.lantenix.popup;

/**
 * Told which entry of a pop-up menu was chosen, by its title.
 */
public interface MenuSelectListener {
	void onMenuSelected(String type);
}
