/*
 * Confirm button handler for AttributePickerDialog: it hands the id and value of the attribute at
 * selectedIndex to the select listener, then closes the dialog.
 */
package com.lantenix.dialog;

import android.view.View;

import com.lantenix.bean.user.MD_Attribute;

class AttributeConfirmListener implements View.OnClickListener {
    final AttributePickerDialog picker;
    AttributeConfirmListener(AttributePickerDialog picker) {
        this.picker = picker;
    }
    @Override
    public void onClick(View v) {
        // If no listener is set, or the index is at or past the list size, nothing happens and the
        // dialog stays open.
        if (picker.onSelectListener != null && picker.selectedIndex < picker.attributes.size()) {
            // Reached only when the selected index is within the loaded attributes.
            MD_Attribute item = picker.attributes.get(picker.selectedIndex);
            picker.onSelectListener.onClick(item.getId(),item.getValue());
            picker.dismiss();
        }
    }
}
