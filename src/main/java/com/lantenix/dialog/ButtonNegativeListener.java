/*
 * Handles the second button of the two-button dialog: it reports DialogInterface.BUTTON_NEGATIVE
 * when a listener exists.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

class ButtonNegativeListener implements View.OnClickListener {

    final DialogFactory2 owner;

    final DialogClickListener listener;

    final NiftyDialog dialog;

    ButtonNegativeListener(DialogFactory2 owner, DialogClickListener listener, NiftyDialog dialog) {
        this.owner = owner;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onClick(DialogInterface.BUTTON_NEGATIVE);
        }
        // Outside the null check, so the dialog closes whether or not a listener was given.
        dialog.dismiss();
    }
}
