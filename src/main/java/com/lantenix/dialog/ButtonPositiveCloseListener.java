/*
 * Handles the choice dialog's OK button by reporting DialogInterface.BUTTON_POSITIVE and then
 * dismissing the NiftyDialog.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

class ButtonPositiveCloseListener implements View.OnClickListener {

    final DialogFactory2 owner;

    final DialogClickListener listener;

    final NiftyDialog dialog;

    ButtonPositiveCloseListener(DialogFactory2 owner, DialogClickListener listener, NiftyDialog dialog) {
        this.owner = owner;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dismiss is inside the null check, so without a listener OK leaves the dialog open.
        if (null != listener) {
            listener.onClick(DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        }
    }
}
