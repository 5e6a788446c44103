/*
 * Checks, on a 360x640dp screen, that the receive screen's sticky head animates at most once after
 * the avatar loads. A level-2 user with a stored avatar goes from the find page to the exchange
 * screen and then to the receive screen. Choreographer frames are then paused so they follow the
 * clock. The sticky view's animation is sampled every 20 ms for 100 rounds, and distinct Animation
 * objects are counted by identity.
 */
package com.lantenix.activity.find;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.lantenix.R;
import com.lantenix.activity.find.duihuan.FindDuiHuanActivity;
import com.lantenix.start.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** The star exchange's receive screen on a phone-sized screen, from the find page's exchange entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FindReceiveTest extends ScreenTest {
	@Test
	public void receiveScreenSlidesItsStickyHeadUpOnceWhenTheAvatarShows() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 40x40 PNG stored on the fake server serves as the avatar.
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// a user of level 2 with an avatar (the screen appends a size to its address, which "#" keeps out of the request)
		user.fluentPut("level", "2").fluentPut("avatar", api.baseUrl() + "upload/" + api.store.saveFile(png.toByteArray()) + "#");
		login();
		FindActivity find = open(new Intent(RuntimeEnvironment.getApplication(), FindActivity.class));
		find.fragments.get(0).getView().findViewById(R.id.txt_duihuan).performClick();
		final FindDuiHuanActivity exchange = open(started(find));
		waitFor(() -> exchange.starsInfo != null);
		exchange.findViewById(R.id.lingqu_btn).performClick();
		// the screen stands before the server answers it; from then on frames follow the clock (a frame does not move
		// it on), so that a screen that slides again and again still lets each run of the looper end
		final Activity receive;
		// The receive screen is opened and frames paused under the store's monitor, as one step.
		synchronized (api.store) {
			receive = open(started(exchange));
			ShadowChoreographer.setPaused(true);
		}
		final View sticky = receive.findViewById(R.id.sticky);
		// An identity set: the same Animation seen in many samples counts once, while two separate
		// animations count twice even if they are equal.
		final Set<Animation> slides = Collections.newSetFromMap(new IdentityHashMap<Animation, Boolean>());
		waitFor(() -> ((ImageView) receive.findViewById(R.id.header)).getDrawable() != null);
		// Each round sleeps 20 ms and then runs the main looper.
		for (int i = 0; i < 100; i++) { // 2 s
			if (sticky.getAnimation() != null)
				slides.add(sticky.getAnimation());
			Thread.sleep(20);
			idle();
		}
		// The failure message carries the number of slides seen.
		assertTrue(slides.size() + " slides", slides.size() <= 1);
	}
}
