/*
 * Positive-button click handler for a NiftyDialog that either notifies or closes, never both.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

class PositiveCallbackElseDismissAltListener implements View.OnClickListener {
    final DialogClickListener callback;
    final DialogFactory2 parent;
    final NiftyDialog dialog;
    PositiveCallbackElseDismissAltListener(DialogFactory2 parent,
                                           DialogClickListener callback, NiftyDialog dialog){
        this.parent=parent;
        this.callback=callback;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // With a callback set, the dialog stays open after the click unless the callback closes
        // it; only a null callback leads to dismissal here.
        if(null != callback) {
            callback.onClick(DialogInterface.BUTTON_POSITIVE);
        } else {
            dialog.dismiss();
        }
    }
}
