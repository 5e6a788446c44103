/*
 * Reports DialogInterface.BUTTON_POSITIVE to the listener and holds no dialog reference, so it
 * never dismisses anything.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

class ButtonPositiveListener implements View.OnClickListener {

    final DialogFactory2 owner;

    final DialogClickListener listener;

    ButtonPositiveListener(DialogFactory2 owner, DialogClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener gets only the button constant; closing the dialog falls to code that kept
        // the returned Dialog.
        if (null != listener) {
            listener.onClick(DialogInterface.BUTTON_POSITIVE);
        }
    }
}
