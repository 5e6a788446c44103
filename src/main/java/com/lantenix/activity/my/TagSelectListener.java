/*
 * Reacts to a kind picked in the collection filter menu of CollectionActivity.
 */
package com.lantenix.activity.my;

import com.lantenix.model.TagEntity;

/**
 * Shows the collections of the picked kind (tag id 0 all, 1 photos, 2 stories) from the first
 * page; the picked kind stays marked for the next opening of the menu.
 */
public class TagSelectListener implements com.lantenix.popup.TagSelectListener {

	CollectionActivity activity;

	public TagSelectListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTagSelected(TagEntity tag) {
		for (TagEntity t : activity.tags) {
			// Objects are compared by identity, so tag must be one of the objects in activity.tags
			// for exactly one entry to be marked.
			t.setIsSelected(t == tag);
		}
		// tag_id must parse as an integer, or this throws before any load starts.
		activity.start = Integer.parseInt(tag.getTag_id());
		activity.page = 1;
		activity.loadList();
	}
}
