/*
 * Confirm button handler for CharacterPickerDialog: it hands the id and value of the character at
 * selectedIndex to the select listener, then closes the dialog.
 */
package com.lantenix.dialog;

import android.view.View;

import com.lantenix.bean.my.Character;

class CharacterConfirmListener implements View.OnClickListener {
    final CharacterPickerDialog picker;
    CharacterConfirmListener(CharacterPickerDialog picker) {
        this.picker = picker;
    }
    @Override
    public void onClick(View v) {
        // Both ends of the range are checked; if there is no listener, or the index falls outside
        // the list, the click does nothing and the dialog stays open.
        if (picker.onSelectListener != null && picker.selectedIndex >= 0 && picker.selectedIndex < picker.characters.size()) {
            // Reached only when the selected index is within the loaded characters.
            Character item = picker.characters.get(picker.selectedIndex);
            picker.onSelectListener.onClick(item.getId(),item.getValue());
            picker.dismiss();
        }
    }
}
