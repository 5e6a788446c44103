/*
 * setMaskMargins stores four margins, and onDraw paints four non-overlapping rectangles:
 * full-width strips at the top and bottom, then side strips between them. The window stays clear
 * and no area is darkened twice. All margins start at 0, which draws nothing.
 */
package com.android.ccmt.img.lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 遮罩: dims everything outside the window left by the four margins, e.g. around the crop
 * square or below the square camera preview.
 */
public class LayerMaskView extends View {
	private Paint paint = new Paint();
	private int left, top, right, bottom;

	public LayerMaskView(Context context) {
		this(context, null);
	}

	public LayerMaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.parseColor("#99000000"));
	}

	public void setMaskMargins(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		canvas.drawRect(0, 0, w, top, paint);
		// bottom and right are distances from the far edges, not coordinates. For example, height
		// 1280 with bottom 200 paints from 1080 to 1280.
		canvas.drawRect(0, h - bottom, w, h, paint);
		canvas.drawRect(0, top, left, h - bottom, paint);
		canvas.drawRect(w - right, top, w, h - bottom, paint);
	}
}
