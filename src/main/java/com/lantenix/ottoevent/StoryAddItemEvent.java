/*
 * Built with the item map and the type. Position is set afterwards through setPosition and
 * otherwise stays 0. The map is held by reference and returned as is by getmItem.
 */
package com.lantenix.ottoevent;

import java.util.HashMap;

/**
 * Items to add to the story, by cell type, and the type to add (negative values are commands of the story screen).
 */
public class StoryAddItemEvent {
	private HashMap<Integer, Object> mItem;
	private int mType;
	private int position;

	public StoryAddItemEvent(HashMap<Integer, Object> mItem, int mType) {
		this.mItem = mItem;
		this.mType = mType;
	}

	public HashMap<Integer, Object> getmItem() {
		return mItem;
	}

	public int getmType() {
		return mType;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
