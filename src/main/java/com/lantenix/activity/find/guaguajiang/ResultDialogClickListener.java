/*
 * Dismisses the activity's result dialog when its button is tapped.
 */
package com.lantenix.activity.find.guaguajiang;

import android.view.View;

/**
 * The result dialog's button closes it.
 */
class ResultDialogClickListener implements View.OnClickListener {

    final GuaGuaJiangActivity activity;

    ResultDialogClickListener(GuaGuaJiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Acts on whatever the alertDialog field holds at tap time, so that field must hold the
        // dialog this button sits in.
        activity.alertDialog.dismiss();
    }
}
