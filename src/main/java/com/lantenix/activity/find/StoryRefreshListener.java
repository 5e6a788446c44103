/*
 * Connects the pull list's gestures to StoryActivity.loadStories through the shared page field.
 */
package com.lantenix.activity.find;

import com.lantenix.view.pullview.PullListener;

/**
 * Pulling down reloads the first page of stories; reaching the end loads the next one.
 */
class StoryRefreshListener implements PullListener {

    final StoryActivity activity;

    StoryRefreshListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadStories();
    }

    @Override
    public void onLoadMore() {
        // Raised before loadStories; StoryListCallback lowers it if the request fails.
        activity.page++;
        activity.loadStories();
    }
}
