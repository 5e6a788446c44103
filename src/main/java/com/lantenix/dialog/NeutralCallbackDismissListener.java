/*
 * Neutral-button click handler for a NiftyDialog. If a callback is set, it reports
 * DialogInterface.BUTTON_NEUTRAL and then dismisses; if the callback is null, the click does
 * nothing.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

/**
 * 忽略按钮的监听
 *
 */
class NeutralCallbackDismissListener implements View.OnClickListener {
    final DialogClickListener callback;
    final DialogFactory2 parent;
    final NiftyDialog dialog;
    NeutralCallbackDismissListener(DialogFactory2 parent,
                                   DialogClickListener callback, NiftyDialog dialog){
        this.parent=parent;
        this.callback=callback;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        if(null != callback) {
            // The callback runs first, while the dialog is still showing, and dismissal follows
            // it.
            callback.onClick(DialogInterface.BUTTON_NEUTRAL);
            dialog.dismiss();
        }
    }
}
