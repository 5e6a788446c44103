/*
 * Splits a fixed 120dp width into spaceCount item widths, leaving a 10dp gap around each item.
 */
package com.lantenix.util.tiezhi;

import android.content.Context;

import com.lantenix.util.ViewUtil;

/****
 * 根据间隔数来计算显示每个view的宽度
 */
public class FaciImageWidthUtil {

	public static int getWidth(int spaceCount,Context context) {
		int itemWidth;
		int hSpace = ViewUtil.dip2px(context, 10);
		int max = hSpace * (spaceCount + 1);
		int width = ViewUtil.dip2px(context, 120);
		// E.g. 3 items: (120 − 40) / 3 ≈ 26dp in pixels; a spaceCount of 0 throws
		// ArithmeticException.
		itemWidth = (width - max) / spaceCount;
		return itemWidth;
	}
}
