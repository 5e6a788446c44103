/*
 * Draws a fixed column of 27 index labels, each centred in a cell of equal height, and maps touch
 * Y positions to cells. onTouchEvent remembers the last chosen cell in mChoose. The listener is
 * therefore told about a letter only when the finger enters a different cell, not on every move
 * event.
 */
package com.lantenix.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar of the letters A to Z and #: touching or sliding over a letter tells the
 * OnTouchLetterChangeLister that letter, once each time it changes.
 */
public class LetterListView extends View {

	static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
			"P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchLetterChangeLister mListener;
	private int mChoose = -1;

	public LetterListView(Context context) {
		this(context, null);
	}

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.parseColor("#666666"));
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each label gets height/27 of the view. Adding half a cell and subtracting the mean of
		// descent and ascent centres the glyphs vertically in their cell.
		float cell = getHeight() / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Proportional mapping: on a 540px-tall view, y=100 gives 100/540*27 = 5, which is "F". A
		// y at or past the bottom gives 27 or more, which the bounds check below ignores.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		int action = event.getAction();
		// The end of a gesture resets mChoose to -1 without notifying, so touching the same letter
		// in a new gesture reports it again.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mChoose = -1;
		} else if (index != mChoose && index >= 0 && index < LETTERS.length) {
			mChoose = index;
			if (mListener != null) {
				mListener.onTouchLetterLister(LETTERS[index]);
			}
		}
		// Consumes every event, so the move and up events of the gesture keep arriving here.
		return true;
	}

	public void setOnTouchLetterChangeLister(OnTouchLetterChangeLister listener) {
		mListener = listener;
	}

	public interface OnTouchLetterChangeLister {
		void onTouchLetterLister(String letter);
	}
}
