/*
 * Wheel adapter for CharacterPickerDialog: each row shows a Character's value in the label of the
 * date picker item layout, and the row count is the size of the list.
 */
package com.lantenix.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lantenix.R;
import com.lantenix.adapter.wheelview.AbstractWheelTextAdapter;
import com.lantenix.bean.my.Character;

import java.util.ArrayList;

class CharacterAdapter extends AbstractWheelTextAdapter {
    final CharacterPickerDialog dialog;
    protected CharacterAdapter(CharacterPickerDialog parent,Context context, ArrayList items, int current,
                               int selectedTextSize, int normalTextSize) {
        super(context, R.layout.date_picker_item_layout, 0, current, selectedTextSize, normalTextSize);
        this.dialog = parent;
        // Keeps the list reference it is given; CharacterLoadCallback builds a new adapter each
        // time it replaces picker.characters.
        this.characters = items;
        setItemTextResource(R.id.date_item_label);
    }
    ArrayList<Character> characters;
    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }
    @Override
    protected CharSequence getItemText(int index) {
        // index must lie within the list; otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        return characters.get(index).getValue();
    }
    @Override
    public int getItemsCount() {
        return characters.size();
    }
}
