/*
 * Cancel button handler for AttributePickerDialog: it dismisses the dialog without calling the
 * select listener.
 */
package com.lantenix.dialog;

import android.view.View;

class AttributeCancelListener implements View.OnClickListener {
    final AttributePickerDialog dialog;
    AttributeCancelListener(AttributePickerDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
