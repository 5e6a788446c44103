/*
 * Passes the prize list response to loadPrizes on GuaGuaJiangActivity, which does the parsing and
 * list updates. On failure this callback stops the pull list spinners itself and steps pageIndex
 * back.
 */
package com.lantenix.activity.find.guaguajiang;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.NetCallback;

/**
 * Hands a loaded page of prizes to the screen.
 */
class PrizeListCallback implements NetCallback {

    final GuaGuaJiangActivity activity;

    PrizeListCallback(GuaGuaJiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didSuccess(String url, JSONObject json) {
        // The spinners are not stopped here, so loadPrizes has to stop them.
        activity.loadPrizes(json);
    }

    @Override
    public void didFail(String url, String message) {
        activity.prizeListView.stopRefresh();
        activity.prizeListView.stopLoadMore();
        // Example: a load-more from 2 to 3 fails, pageIndex returns to 2, and the next pull asks
        // for page 3 again.
        if (activity.pageIndex > 1) {
            activity.pageIndex--;
        }
    }
}
