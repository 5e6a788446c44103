/*
 * Narrows the crop frame to a square at the top and shades the part of the view below it.
 */
package com.lantenix.view.cropimage.croptop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.lantenix.view.cropimage.CropImageLayout;

/**
 * Crop view whose frame is the square at its top, as wide as the view; the rest is shaded.
 */
public class CropImageTopLayout extends CropImageLayout {

	private final Paint mShade = new Paint();

	public CropImageTopLayout(Context context) {
		this(context, null);
	}

	public CropImageTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mShade.setColor(0x99000000);
		setWillNotDraw(false);
	}

	@Override
	protected Rect getCropRect() {
		// The side equals the width, capped by the height, e.g. a 1080×1600 view gives a 1080×1080
		// frame.
		return new Rect(0, 0, getWidth(), Math.min(getWidth(), getHeight()));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the children so that the shade covers the image below the frame.
		canvas.drawRect(0, getCropRect().bottom, getWidth(), getHeight(), mShade);
	}
}
