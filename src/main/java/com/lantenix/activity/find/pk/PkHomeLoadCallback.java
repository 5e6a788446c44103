/*
 * Parses "data" into PkMovable items and replaces the screen's items list, the list that
 * PkHomeItemClickListener indexes by position. A failure keeps the old list.
 */
package com.lantenix.activity.find.pk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.pk.PkMovable;
import com.lantenix.net.NetCallback;

import java.util.List;

/**
 * Fills the PK home list with the PKs the server holds.
 */
class PkHomeLoadCallback implements NetCallback {

    final PkHomeActivity activity;

    PkHomeLoadCallback(PkHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didSuccess(String url, JSONObject json) {
        List<PkMovable> list = JSON.parseArray(json.getString("data"), PkMovable.class);
        // Cleared before the null check, so an answer without "data" empties the list.
        activity.items.clear();
        if (list != null) {
            activity.items.addAll(list);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void didFail(String url, String message) {
    }
}
