/*
 * Shows the scratch card redeem result in the activity's result dialog. Success shows the server's
 * errorMsg text, clears the code input and reloads the prize list; failure shows the message with
 * the false flag.
 */
package com.lantenix.activity.find.guaguajiang;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.NetCallback;

/**
 * Shows whether the scratch card's code won a prize; a prize joins the list at once.
 */
class RedeemCodeCallback implements NetCallback {

    final GuaGuaJiangActivity activity;

    RedeemCodeCallback(GuaGuaJiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void didSuccess(String url, JSONObject json) {
        // The dialog text is the response's errorMsg field, even on success.
        activity.showResultDialog("领取成功", json.getString("errorMsg"), true);
        activity.codeInput.setText("");
        // onRefresh reloads the prize list, so the prize just won appears.
        activity.onRefresh();
    }

    @Override
    public void didFail(String url, String message) {
        activity.showResultDialog("领取失败", message, false);
    }
}
