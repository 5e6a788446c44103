/*
 * Click handler for the custom-view dialog's second button. It only dismisses the NiftyDialog and
 * makes no callback, so callers that must react to this button do it through their own listeners.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

/**
 * Custom-view dialog's second button: only dismisses (the callers' listeners act on any click).
 */
class CustomViewNegativeListener implements View.OnClickListener {

    final DialogFactory2 owner;

    final DialogClickListener listener;

    final NiftyDialog dialog;

    CustomViewNegativeListener(DialogFactory2 owner, DialogClickListener listener, NiftyDialog dialog) {
        this.owner = owner;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
