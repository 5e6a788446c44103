/*
 * Click handler for the custom-view dialog's confirm button. It reports BUTTON_POSITIVE to the
 * DialogClickListener when one is set, then always dismisses the NiftyDialog, so the callback runs
 * while the dialog is still showing.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

/**
 * Custom-view dialog's OK button: reports BUTTON_POSITIVE when a listener is set, then dismisses.
 */
class CustomViewPositiveListener implements View.OnClickListener {

    final DialogFactory2 owner;

    final DialogClickListener listener;

    final NiftyDialog dialog;

    CustomViewPositiveListener(DialogFactory2 owner, DialogClickListener listener, NiftyDialog dialog) {
        this.owner = owner;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onClick(DialogInterface.BUTTON_POSITIVE);
        }
        dialog.dismiss();
    }
}
