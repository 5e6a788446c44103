/*
 * Sends the scratch card code through the activity's submitCode when the receive button is tapped.
 */
package com.lantenix.activity.find.guaguajiang;

import android.view.View;

/**
 * The receive button sends the typed scratch card code.
 */
class ReceiveClickListener implements View.OnClickListener {

    final GuaGuaJiangActivity activity;

    ReceiveClickListener(GuaGuaJiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitCode();
    }
}
