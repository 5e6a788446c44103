/*
 * Builds three equal-width place pickers side by side and links them so each loads the children of
 * the place chosen one level up, starting from the top-level list under "0".
 */
package com.lantenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 省、市、县三级地点选择：每一级列出上一级所选地点的下级；setCityType(2) 时只选省和市
 */
public class CityPicker extends LinearLayout {

	public final PlacePicker provincePicker;
	public final PlacePicker cityPicker;
	public final PlacePicker counyPicker;

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		provincePicker = add(new PlacePicker(context));
		cityPicker = add(new PlacePicker(context));
		counyPicker = add(new PlacePicker(context));
		provincePicker.next = cityPicker;
		cityPicker.next = counyPicker;
		provincePicker.load("0");
	}

	private PlacePicker add(PlacePicker picker) {
		addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	public void setCityType(int type) {
		// Any type below 3 ends the chain at the second picker and hides the third, so a change
		// there loads nothing further; 3 or more restores the link.
		cityPicker.next = type < 3 ? null : counyPicker;
		counyPicker.setVisibility(type < 3 ? GONE : VISIBLE);
	}
}
