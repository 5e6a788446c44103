/*
 * Starts the story title editor from the story list screen when the nav bar button is tapped. The
 * intent carries no extras, so nothing from the list screen is passed on.
 */
package com.lantenix.activity.find;

import android.content.Intent;
import android.view.View;

import com.lantenix.activity.story.StoryEditTitleActivity;

/**
 * The nav bar's right button starts a new story at its title page.
 */
class AddStoryClickListener implements View.OnClickListener {

    final StoryActivity activity;

    AddStoryClickListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, StoryEditTitleActivity.class));
    }
}
