/*
 * Positive-button click handler for a NiftyDialog: when a callback exists it receives
 * BUTTON_POSITIVE and the dialog then closes.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

class PositiveCallbackIfSetDismissListener implements View.OnClickListener {
    final DialogClickListener callback;
    final DialogFactory2 parent;
    final NiftyDialog dialog;
    PositiveCallbackIfSetDismissListener(DialogFactory2 parent,
                                         DialogClickListener callback, NiftyDialog dialog){
        this.parent=parent;
        this.callback=callback;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // Without a callback nothing happens, and the dialog is not dismissed.
        if(null != callback) {
            callback.onClick(DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        }
    }
}
