/*
 * Callback for CharacterPickerDialog: value receives the chosen character's id and character
 * receives its text.
 */
package com.lantenix.dialog;

public interface OnCharacterSelectListener {
    public void onClick(int value,String character);
}
