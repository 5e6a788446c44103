/*
 * Fills the story reader from a load response. The parsed story becomes activity.storyContent, and
 * its content entries replace storyEntities. showStoryContent then draws the story before the
 * praise count and icon are set.
 */
package com.lantenix.activity.story;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allavio.bonesocial.activity.R;
import com.lantenix.model.story.StoryContentEntity;
import com.lantenix.net.JsonResponseListener;

/**
 * Story reader's load: the story's entries fill the list between cover and end, and the praise
 * count and icon follow the story. A failure shows the empty view, whose tap loads again.
 */
public class StoryContentResponseListener implements JsonResponseListener {
	StoryContentActivity activity;

	public StoryContentResponseListener(StoryContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void didSuccess(String status, JSONObject result) {
		StoryContentEntity t = JSON.parseObject(result.getString("data"), StoryContentEntity.class);
		// Data that does not parse to a story is handled like a failure, through the same
		// onDataLoaded path.
		if (t == null) {
			activity.onDataLoaded();
			return;
		}
		activity.emptyView.setVisibility(View.GONE);
		activity.storyContent = t;
		// storyEntities is cleared and refilled in place, not replaced, so anything holding that
		// list sees the new entries.
		activity.storyEntities.clear();
		if (t.getContent() != null)
			activity.storyEntities.addAll(t.getContent());
		activity.showStoryContent(t);
		activity.priseNum.setText(t.getZan());
		// Only the string "1" in iszan shows the praised icon; any other value, including null,
		// shows the plain one.
		activity.praiseBtn.setImageResource("1".equals(t.getIszan()) ? R.drawable.praise_already : R.drawable.praise_nomal);
	}

	@Override
	public void didFail(String status, String info) {
		activity.onDataLoaded();
	}
}
