/*
 * Connects the pull list's gestures to FindStarPetActivity.loadPets through the shared page field.
 */
package com.lantenix.activity.find;

import com.lantenix.view.pullview.PullListener;

/**
 * Pulling down reloads the first page of star pets; reaching the end loads the next one.
 */
class StarPetRefreshListener implements PullListener {

    final FindStarPetActivity activity;

    StarPetRefreshListener(FindStarPetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadPets();
    }

    @Override
    public void onLoadMore() {
        // Raised before loadPets; StarPetsCallback lowers it if the request fails, so the same
        // page is retried.
        activity.page++;
        activity.loadPets();
    }
}
