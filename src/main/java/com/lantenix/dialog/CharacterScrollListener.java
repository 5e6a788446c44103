/*
 * Keeps CharacterPickerDialog's choice in step with its wheel: when scrolling ends, it records the
 * current item as selectedIndex and enlarges that item's text.
 */
package com.lantenix.dialog;

import com.lantenix.bean.my.Character;
import com.lantenix.view.wheelview.OnWheelScrollListener;
import com.lantenix.view.wheelview.WheelView;

class CharacterScrollListener implements OnWheelScrollListener {
    final CharacterPickerDialog picker;
    CharacterScrollListener(CharacterPickerDialog picker) {
        this.picker = picker;
    }
    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Reads the character before saving the index, so an index outside characters throws
        // before selectedIndex changes.
        Character character = picker.characters.get(wheel.getCurrentItem());
        picker.selectedIndex = wheel.getCurrentItem();
        picker.highlightSelected(character.getValue(),picker.adapter);
    }
}
