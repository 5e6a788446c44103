package com.lantenix.activity.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The declared screens that nothing opens, each by its intent: pet friends from the server, the events' publish title and web page. */
@RunWith(RobolectricTestRunner.class)
public class NearbyUnopenedTest extends NearbyTest {

	@Test
	public void screensOpenedByTheirIntents() throws Exception {
		NearbyPetFriendsActivity friends = open(NearbyPetFriendsActivity.class, new Intent());
		waitFor(() -> shows(friends, "小白"));

		NearbyPlansPublishActivity publish = open(NearbyPlansPublishActivity.class, new Intent());
		assertTrue(shows(publish, "身边的活动"));

		NearbyPlansWebActivity web = open(NearbyPlansWebActivity.class, new Intent().putExtra("channel_id", "1").putExtra("url", "about:blank"));
		web.getBtn_right_rv().performClick();
		assertEquals("1", ((Intent) opened(web).getIntent()).getStringExtra("channel_id"));
	}
}
