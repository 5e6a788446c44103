package com.lantenix.view.lantenix.widget;

/**
 * selected is the index of the row in the select list.
 */
public interface ThreeScreenView$SecondScreenClickListener {
		void itemClick(int selected);
	}
