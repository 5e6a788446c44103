package com.lantenix.view.cropimage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.lantenix.view.cropimage.croptop.CropImageTopLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropImageLayoutTest {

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
		Bitmap top = clip(new CropImageTopLayout(activity), 200, 300);
		assertEquals(200, top.getWidth());
		assertEquals(200, top.getHeight());
	}
}
