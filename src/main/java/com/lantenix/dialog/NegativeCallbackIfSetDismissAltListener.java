/*
 * Negative-button click handler for a NiftyDialog: it reports BUTTON_NEGATIVE to the callback and
 * then dismisses, but only when a callback was given.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

class NegativeCallbackIfSetDismissAltListener implements View.OnClickListener {
    final DialogClickListener callback;
    final DialogFactory2 parent;
    final NiftyDialog dialog;

    NegativeCallbackIfSetDismissAltListener(DialogFactory2 parent,
                                            DialogClickListener callback, NiftyDialog dialog) {
        this.parent = parent;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With a null callback the dialog stays open, because dismissal also sits inside this
        // check.
        if (null != callback) {
            callback.onClick(DialogInterface.BUTTON_NEGATIVE);
            dialog.dismiss();
        }
    }
}
