/*
 * Receives the story list request for StoryActivity and updates its stories, adapter, pull list
 * and empty view. After a success, an empty list hands over to onDataRefresh and a filled one
 * hides the empty view. A failure calls onDataLoaded only while nothing is shown, and it steps the
 * page counter back.
 */
package com.lantenix.activity.find;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.MainEntity;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Shows a loaded page of stories: the first page replaces the list, later pages are appended.
 */
class StoryListCallback implements NetCallback {

    final StoryActivity activity;

    StoryListCallback(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didSuccess(String url, JSONObject json) {
        activity.storyList.stopRefresh();
        activity.storyList.stopLoadMore();
        // Reads data.list as a string; a null parse adds nothing and turns load-more off.
        List<MainEntity> page = JSON.parseArray(json.getJSONObject("data").getString("list"), MainEntity.class);
        if (activity.page == 1) {
            activity.stories.clear();
        }
        if (page != null) {
            activity.stories.addAll(page);
        }
        // A page shorter than the page size is the last one.
        activity.storyList.setPullLoadEnable(page != null && page.size() >= activity.pageSize);
        activity.adapter.notifyDataSetChanged();
        // Checks the whole list after merging, so an empty page 2 after a filled page 1 still
        // hides the empty view.
        if (activity.stories.isEmpty()) {
            activity.onDataRefresh();
        } else {
            activity.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void didFail(String url, String message) {
        activity.storyList.stopRefresh();
        activity.storyList.stopLoadMore();
        // A failed load-more keeps the rows already on screen; onDataLoaded is called only when
        // the list is empty.
        if (activity.stories.isEmpty()) {
            activity.onDataLoaded();
        }
        // The step back runs after the empty check, so both happen for a failed page beyond the
        // first.
        if (activity.page > 1) {
            activity.page--;
        }
    }
}
