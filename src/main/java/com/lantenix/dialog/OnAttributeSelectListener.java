/*
 * Callback for AttributePickerDialog: value receives the chosen attribute's id and attributeName
 * receives its text.
 */
package com.lantenix.dialog;

public interface OnAttributeSelectListener {
    public void onClick(int value,String attributeName);
}
