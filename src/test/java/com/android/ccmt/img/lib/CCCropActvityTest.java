/*
 * Runs two image-editing screens under Robolectric with native graphics. The first test writes an
 * 800x600 blue JPEG and opens the crop screen on it. It then clicks the text entry and polls the
 * main looper until a new activity starts. It checks that this is the text bubble editor and that
 * the handed-over file is square at the configured size. The second test opens the audio screen
 * and draws its frame-animation view once.
 */
package com.android.ccmt.img.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.android.ccmt.img.lib.util.DisplayMetricsHolder;
import com.lantenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CCCropActvityTest {

	/** A photo is cropped to the editor's square and handed to the bubble editor (文字). */
	@Test
	public void cropOpensTextEditorWithSquareImage() throws Exception {
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
		Bitmap source = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.BLUE);
		FileOutputStream out = new FileOutputStream(photo);
		source.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCCropActvity.class).putExtra("url", photo.getPath());
		CCCropActvity activity = Robolectric.buildActivity(CCCropActvity.class, intent).setup().get();
		// Polls for at most 30 seconds (1500 × 20ms) until the activity holds its decoded source
		// bitmap; the loop exits as soon as the field is set.
		for (int i = 0; i < 1500 && activity.sourceBitmap == null; i++) {
			Thread.sleep(20);
		}
		// Runs work already posted to the main thread before the window focus is reported to the
		// activity.
		shadowOf(Looper.getMainLooper()).idle();
		activity.onWindowFocusChanged(true);

		activity.findViewById(R.id.layout_wenzi).performClick();
		Intent next = null;
		// The next screen starts after asynchronous work, so each pass sleeps, idles the main
		// looper so posted results run, and then checks for a started activity.
		for (int i = 0; i < 1500 && next == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertNotNull(next);
		assertEquals(CCTextBubbleActivity.class.getName(), next.getComponent().getClassName());
		Bitmap cropped = BitmapFactory.decodeFile(next.getStringExtra("url"));
		// The expected side comes from the same DisplayMetricsHolder the activity reads, so the
		// check follows the test device's metrics rather than a fixed number.
		int size = DisplayMetricsHolder.getInstance(activity).imageSize;
		assertEquals(size, cropped.getWidth());
		assertEquals(size, cropped.getHeight());
	}

	/** The mouth animation shown after a voice is made draws its frames. */
	@Test
	public void voiceAnimationDrawsItsFrames() throws Exception {
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.jpg");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCAudioActivity.class).putExtra("url", photo.getPath());
		CCAudioActivity activity = Robolectric.buildActivity(CCAudioActivity.class, intent).setup().get();
		activity.showFrameAnimation();
		// The frame view is found by the tag 260. It is given a 600x600 layout so the draw below
		// has a size.
		View frames = activity.imgViewLayout.findViewWithTag(260);
		frames.layout(0, 0, 600, 600);
		// No pixel check: the test passes if drawing the frames completes without throwing.
		frames.draw(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)));
	}
}
