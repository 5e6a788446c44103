/*
 * Called after the header has already recoloured the tapped tab.
 */
package com.lantenix.view;

/**
 * Told which tab of the pet home view was tapped: 0 records, 1 stories.
 */
public interface TabSelectListener {
	void onTabSelected(int position);
}
