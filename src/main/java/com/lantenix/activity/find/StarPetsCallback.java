/*
 * Receives the star pet list request for FindStarPetActivity and updates its pets list, adapter
 * and pull list. Page 1 replaces the list and later pages are added to it. A page shorter than
 * pageSize turns load-more off. On failure the page counter steps back.
 */
package com.lantenix.activity.find;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.FindStarPetEntity;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Shows a loaded page of star pets: the first page replaces the list, later pages are appended.
 */
class StarPetsCallback implements NetCallback {

    final FindStarPetActivity activity;

    StarPetsCallback(FindStarPetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didSuccess(String url, JSONObject json) {
        activity.petList.stopRefresh();
        activity.petList.stopLoadMore();
        // Reads data.list as a string and parses it into entities; a null result adds nothing.
        List<FindStarPetEntity> page = JSON.parseArray(json.getJSONObject("data").getString("list"),
                FindStarPetEntity.class);
        if (activity.page == 1) {
            activity.pets.clear();
        }
        if (page != null) {
            activity.pets.addAll(page);
        }
        // Load-more stays on only after a full page; if pageSize were 10, a page of 7 would turn
        // it off, and so would a null page.
        activity.petList.setPullLoadEnable(page != null && page.size() >= activity.pageSize);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void didFail(String url, String message) {
        activity.petList.stopRefresh();
        activity.petList.stopLoadMore();
        // Page 1 is never lowered, so a failed refresh keeps the counter at 1.
        if (activity.page > 1) {
            activity.page--;
        }
    }
}
