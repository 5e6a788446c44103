package com.lantenix.activity.find;

import android.content.Intent;
import android.view.View;

import com.lantenix.activity.story.StoryEditActivity;

/**
 * The nav bar's right button starts writing a new story.
 */
class AddStoryClickListener implements View.OnClickListener {

    final StoryActivity activity;

    AddStoryClickListener(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, StoryEditActivity.class));
    }
}
