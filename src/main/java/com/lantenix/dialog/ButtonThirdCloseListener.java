/*
 * Handles the third intent-dialog button: it reports DialogInterface.BUTTON_NEUTRAL and then
 * dismisses the NiftyDialog.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

class ButtonThirdCloseListener implements View.OnClickListener {

    final DialogFactory2 owner;

    final DialogClickListener listener;

    final NiftyDialog dialog;

    ButtonThirdCloseListener(DialogFactory2 owner, DialogClickListener listener, NiftyDialog dialog) {
        this.owner = owner;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissal is tied to the listener, so a null listener leaves the tap without effect.
        if (null != listener) {
            listener.onClick(DialogInterface.BUTTON_NEUTRAL);
            dialog.dismiss();
        }
    }
}
