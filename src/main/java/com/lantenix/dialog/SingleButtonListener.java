/*
 * Handles the single-button list dialog by doing exactly one of two things: report
 * BUTTON_POSITIVE, or dismiss.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

class SingleButtonListener implements View.OnClickListener {

    final DialogFactory2 owner;

    final DialogClickListener listener;

    final NiftyDialog dialog;

    SingleButtonListener(DialogFactory2 owner, DialogClickListener listener, NiftyDialog dialog) {
        this.owner = owner;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // When a listener exists, the dialog is left open for that listener to close; only a null
        // listener makes the tap dismiss.
        if (null != listener) {
            listener.onClick(DialogInterface.BUTTON_POSITIVE);
        } else {
            dialog.dismiss();
        }
    }
}
