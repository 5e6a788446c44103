/*
 * Plain settings bean: height is read in unitType units, width as a LayoutParams value, and color
 * as a resource id rather than a colour value.
 */
package com.lantenix.bean;

import android.util.TypedValue;
import android.view.ViewGroup;
import com.allavio.bonesocial.activity.R;

/**
 * A divider row of the lists: its height (in dp when unitType is 1, as TypedValue's units), width, colour resource, and whether the list's default look is kept.
 */
public class MD_Driver extends BaseBean {
	/**
	 * The defaults give a 10dp bar across the full width of the list, in driver_color.
	 */
	private int height = 10;
	private int width = ViewGroup.LayoutParams.MATCH_PARENT;
	private int color = R.color.driver_color;
	/**
	 * With COMPLEX_UNIT_PX instead, the same height of 10 means 10 pixels.
	 */
	private int unitType = TypedValue.COMPLEX_UNIT_DIP;
	private boolean isUseDefault = true;

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getUnitType() {
		return unitType;
	}

	public void setUnitType(int unitType) {
		this.unitType = unitType;
	}

	/**
	 * isUseDefault starts as true until it is set here.
	 */
	public void setIsUseDefault(boolean isUseDefault) {
		this.isUseDefault = isUseDefault;
	}
}
