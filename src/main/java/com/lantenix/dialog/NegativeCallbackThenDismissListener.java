/*
 * Negative-button click handler for a NiftyDialog: it tells any callback BUTTON_NEGATIVE and
 * closes the dialog whether or not a callback exists.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

class NegativeCallbackThenDismissListener implements View.OnClickListener {
    final DialogClickListener callback;
    final DialogFactory2 parent;
    final NiftyDialog dialog;
    NegativeCallbackThenDismissListener(DialogFactory2 parent,
                                        DialogClickListener callback, NiftyDialog dialog){
        this.parent=parent;
        this.callback=callback;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        if(null != callback) {
            callback.onClick(DialogInterface.BUTTON_NEGATIVE);
        }
        // Sits outside the null check, so a null callback still closes the dialog.
        dialog.dismiss();
    }
}
