package com.lantenix.view.lantenix.widget;

/**
 * selected is 0 for enrol and 1 for organisation.
 */
public interface SecondScreenView$SecondScreenClickListener{
		void itemClick(int selected);
	}
