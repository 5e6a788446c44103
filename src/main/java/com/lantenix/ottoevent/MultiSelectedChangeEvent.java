/*
 * Passes the list reference straight through: the getter returns the same ArrayList object the
 * constructor got, so a change made on either side shows on the other.
 */
package com.lantenix.ottoevent;

import java.util.ArrayList;

/** Posted by the preview with the image paths still checked, so the picker can match it. */
public class MultiSelectedChangeEvent {
	private ArrayList<String> selecteds;

	public MultiSelectedChangeEvent(ArrayList<String> selecteds) {
		this.selecteds = selecteds;
	}

	public ArrayList<String> getSelecteds() {
		return selecteds;
	}
}
