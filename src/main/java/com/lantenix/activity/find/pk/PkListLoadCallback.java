/*
 * Pages the screen's entities list by its pageIndex: page 1 clears it and later pages add to it.
 * On failure only the pull spinner is stopped.
 */
package com.lantenix.activity.find.pk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.pk.MyPkListEntity;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Shows a page of entries: the first page replaces the grid, later pages are appended.
 */
class PkListLoadCallback implements NetCallback {

    final NextEntryActivity activity;

    PkListLoadCallback(NextEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didSuccess(String url, JSONObject json) {
        // Stopped first so the grid leaves its refreshing state whatever the answer holds.
        activity.gridRefresh.onRefreshComplete();
        List<MyPkListEntity> page = JSON.parseArray(json.getString("data"), MyPkListEntity.class);
        // Clearing only on page 1 keeps earlier pages when a load-more answer arrives. Example:
        // two pages of 20 give 40 entries.
        if (activity.pageIndex == 1) {
            activity.entities.clear();
        }
        if (page != null) {
            activity.entities.addAll(page);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void didFail(String url, String message) {
        activity.gridRefresh.onRefreshComplete();
    }
}
