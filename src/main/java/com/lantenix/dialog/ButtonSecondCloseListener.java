/*
 * Handles the second intent-dialog button: it reports DialogInterface.BUTTON_NEGATIVE and then
 * dismisses the NiftyDialog.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

class ButtonSecondCloseListener implements View.OnClickListener {

    final DialogFactory2 owner;

    final DialogClickListener listener;

    final NiftyDialog dialog;

    ButtonSecondCloseListener(DialogFactory2 owner, DialogClickListener listener, NiftyDialog dialog) {
        this.owner = owner;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With a null listener neither the callback nor the dismiss runs, so the dialog stays up.
        if (null != listener) {
            listener.onClick(DialogInterface.BUTTON_NEGATIVE);
            dialog.dismiss();
        }
    }
}
