/*
 * Cancel button handler for CharacterPickerDialog: it dismisses the dialog without calling the
 * select listener.
 */
package com.lantenix.dialog;

import android.view.View;

class CharacterCancelListener implements View.OnClickListener {
    final CharacterPickerDialog dialog;
    CharacterCancelListener(CharacterPickerDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
