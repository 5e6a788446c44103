/*
 * Keeps AttributePickerDialog's choice in step with its wheel: when scrolling ends, it records the
 * current item as selectedIndex and enlarges that item's text.
 */
package com.lantenix.dialog;

import com.lantenix.bean.user.MD_Attribute;
import com.lantenix.view.wheelview.OnWheelScrollListener;
import com.lantenix.view.wheelview.WheelView;

class AttributeScrollListener implements OnWheelScrollListener {
    final AttributePickerDialog picker;
    AttributeScrollListener(AttributePickerDialog picker) {
        this.picker = picker;
    }
    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Reads the attribute before saving the index, so an index outside attributes throws
        // before selectedIndex changes.
        MD_Attribute attr = picker.attributes.get(wheel.getCurrentItem());
        picker.selectedIndex = wheel.getCurrentItem();
        picker.highlightSelected(attr.getValue(),picker.adapter);
    }
}
