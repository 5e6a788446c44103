/*
 * Retry action for StoryActivity's empty view: it resets paging to the first page and reloads.
 */
package com.lantenix.activity.find;

import android.view.View;

/**
 * A tap on the empty view loads the first page of stories again.
 */
class EmptyViewClickListener implements View.OnClickListener {

    final StoryActivity activity;

    EmptyViewClickListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before loadStories so that StoryListCallback treats the result as page 1 and
        // replaces the list.
        activity.page = 1;
        activity.loadStories();
    }
}
