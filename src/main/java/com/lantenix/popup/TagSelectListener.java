/*
 * Callback from the tag list popup; it receives the entity of the tapped row.
 */
package com.lantenix.popup;

import com.lantenix.model.TagEntity;

/**
 * Told which tag of a tag popup was picked.
 */
public interface TagSelectListener {
	void onTagSelected(TagEntity tag);
}
