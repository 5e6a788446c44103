/*
 * Wheel adapter for AttributePickerDialog: each row shows an MD_Attribute's value in the label of
 * the date picker item layout, and the row count is the size of the list.
 */
package com.lantenix.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lantenix.R;
import com.lantenix.adapter.wheelview.AbstractWheelTextAdapter;
import com.lantenix.bean.user.MD_Attribute;

import java.util.ArrayList;

class AttributeAdapter extends AbstractWheelTextAdapter {
    final AttributePickerDialog dialog;
    protected AttributeAdapter(AttributePickerDialog parent,Context context, ArrayList items, int current,
                               int selectedTextSize, int normalTextSize) {
        super(context, R.layout.date_picker_item_layout, 0, current, selectedTextSize, normalTextSize);
        this.dialog = parent;
        // Holds the dialog's own list, not a copy, so the wheel reflects changes made to
        // dialog.attributes.
        this.attributes = items;
        setItemTextResource(R.id.date_item_label);
    }
    ArrayList<MD_Attribute> attributes;
    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }
    @Override
    protected CharSequence getItemText(int index) {
        // index must lie within the list; otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        return attributes.get(index).getValue();
    }
    @Override
    public int getItemsCount() {
        return attributes.size();
    }
}
