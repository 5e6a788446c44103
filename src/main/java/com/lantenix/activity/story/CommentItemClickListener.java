/*
 * Handles taps on the comment list of StoryPinlunActivity.
 */
package com.lantenix.activity.story;

import android.view.View;
import android.widget.AdapterView;

import com.lantenix.model.main.PinlunEntity;

/**
 * A tap on a comment of a story makes it the target of the next reply; header rows give no item.
 */
public class CommentItemClickListener implements AdapterView.OnItemClickListener {
	StoryPinlunActivity activity;

	public CommentItemClickListener(StoryPinlunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the parent's getItemAtPosition rather than from an index into a
		// list, so header rows are already counted. Anything that is not a PinlunEntity is
		// ignored.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof PinlunEntity) {
			activity.setReplyTarget((PinlunEntity) item);
		}
	}
}
