/*
 * Tests CropImageLayout and its top-square variant. The helper clip loads a 50 by 80 bitmap, lays
 * the layout out at a given size and returns its crop. The second test uses clip only for setup,
 * then plays a pinch whose first finger lifts before a one-finger drag, and compares the image
 * child's matrix translation before and after.
 */
package com.lantenix.view.cropimage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lantenix.view.cropimage.croptop.CropImageTopLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropImageLayoutTest {

	/**
	 * The same small source bitmap is used for every view size, so the crop's dimensions follow
	 * the view and not the picture.
	 */
	private Bitmap clip(CropImageLayout layout, int width, int height) {
		layout.setImageBitmap(Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888));
		layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, width, height);
		return layout.clip();
	}

	/** The crop is the whole view, or for the top variant the square at its top. */
	@Test
	public void clipsTheFrame() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bitmap whole = clip(new CropImageLayout(activity), 200, 120);
		assertEquals(200, whole.getWidth());
		assertEquals(120, whole.getHeight());
		// In a 200 by 300 view the top variant crops a square whose side is the width, giving 200
		// by 200.
		Bitmap top = clip(new CropImageTopLayout(activity), 200, 300);
		assertEquals(200, top.getWidth());
		assertEquals(200, top.getHeight());
	}

	/** One finger of a pinch lifted, the other drags on: the picture moves with it, by the drag alone. */
	@Test
	public void dragAfterAPinchMovesByTheDragAlone() {
		CropImageLayout layout = new CropImageLayout(Robolectric.buildActivity(Activity.class).setup().get());
		clip(layout, 200, 120);
		float[] before = new float[9], after = new float[9];
		((ImageView) layout.getChildAt(0)).getImageMatrix().getValues(before);
		layout.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
		// Pointer index 1 is shifted into the action's index bits, so this event reports the
		// second finger going down at x 150.
		layout.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 50, 150, 50));
		layout.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 50, 50, 150, 50)); // the first finger lifted
		// The move carries a single pointer at x 155, 5 px right of the remaining finger's last
		// position, so the picture should shift by 5.
		layout.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 155, 50));
		((ImageView) layout.getChildAt(0)).getImageMatrix().getValues(after);
		assertEquals(before[Matrix.MTRANS_X] + 5, after[Matrix.MTRANS_X], 0.01);
	}

	/** A touch of the given fingers, x and y of each in turn. */
	private static MotionEvent touch(int action, float... xy) {
		// The pointer count is half the coordinate list, and ids run 0, 1, ... in argument order.
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		// Times, meta and button state, device, edge flags, source and flags are all zero, and
		// precision is 1. Only the action, pointers and coordinates vary.
		return MotionEvent.obtain(0, 0, action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
