/*
 * A pure calculation that places a rotated, scaled picture by its centre.
 */
package com.android.ccmt.img.lib.util;

import android.graphics.Point;

public class PointCalculator {

	/**
	 * Top-left corner that centres an image of width x height, turned by rotation degrees, on the
	 * given centre point after the centre is scaled by scale.
	 */
	public static Point computeOffset(float scale, float rotation, int width, int height, Point center) {
		double rad = Math.toRadians(rotation);
		double cos = Math.abs(Math.cos(rad));
		double sin = Math.abs(Math.sin(rad));
		// This is the bounding box of the rotated rectangle. A 100x50 image gives a 50x100 box at
		// 90° and stays 100x50 at 0°; the offset is the scaled centre minus half of this box.
		double boxWidth = width * cos + height * sin;
		double boxHeight = width * sin + height * cos;
		int x = (int) (center.x * scale - boxWidth / 2);
		int y = (int) (center.y * scale - boxHeight / 2);
		return new Point(x, y);
	}
}
