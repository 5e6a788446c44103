/*
 * Positive-button click handler for a NiftyDialog: it tells any callback BUTTON_POSITIVE and
 * always dismisses afterwards.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

class PositiveAlwaysDismissListener implements View.OnClickListener {
    final DialogClickListener callback;
    final DialogFactory2 parent;
    final NiftyDialog dialog;
    PositiveAlwaysDismissListener(DialogFactory2 parent,
                                  DialogClickListener callback, NiftyDialog dialog){
        this.parent=parent;
        this.callback=callback;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        // The null check covers only the callback, so a click with no callback still closes the
        // dialog.
        if(null != callback) callback.onClick(DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
