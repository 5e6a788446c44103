/*
 * Positive-button click handler for a NiftyDialog: a present callback receives BUTTON_POSITIVE,
 * and only a missing callback makes the click close the dialog.
 */
package com.lantenix.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.lantenix.dialog.niftydialogeffects.NiftyDialog;

/**
 * 确定按钮的监听
 *
 */
class PositiveCallbackElseDismissListener implements View.OnClickListener {
    final DialogClickListener callback;
    final DialogFactory2 parent;
    final NiftyDialog dialog;

    PositiveCallbackElseDismissListener(DialogFactory2 parent,
                                        DialogClickListener callback, NiftyDialog dialog) {
        this.parent = parent;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The two branches exclude each other, so after calling the callback the dialog remains
        // showing until something else dismisses it.
        if (callback != null) {
            callback.onClick(DialogInterface.BUTTON_POSITIVE);
        } else {
            dialog.dismiss();
        }
    }

}
