package com.lantenix.ottoevent;

import java.util.ArrayList;

/**
 * The urls of the images chosen in the preview.
 */
public class MultiSelectedChangeEvent {
	private ArrayList<String> selecteds;

	public MultiSelectedChangeEvent(ArrayList<String> selecteds) {
		this.selecteds = selecteds;
	}
}
