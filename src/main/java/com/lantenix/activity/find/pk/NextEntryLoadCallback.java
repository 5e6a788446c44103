/*
 * Parses the PK detail from "data" into the screen's pkInfo, then draws the title and adds the
 * timeline items; a failure is ignored.
 */
package com.lantenix.activity.find.pk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.model.find.pk.PkInfo;
import com.lantenix.net.NetCallback;

/**
 * Shows the loaded PK detail: its title block and its timeline.
 */
class NextEntryLoadCallback implements NetCallback {

    final NextEntryActivity activity;

    NextEntryLoadCallback(NextEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didSuccess(String url, JSONObject json) {
        PkInfo info = JSON.parseObject(json.getString("data"), PkInfo.class);
        // Returns early when the answer or its info block is missing. showTitle is then never
        // given null, and pkInfo keeps its last value.
        if (info == null || info.getInfo() == null) {
            return;
        }
        activity.pkInfo = info;
        activity.showTitle(info.getInfo());
        activity.addTimelineItems(info.getTimeline());
    }

    @Override
    public void didFail(String url, String message) {
    }
}
