/*
 * Drives XUserMannager through logout, a full login reply and a partial one. While logged out,
 * isLogin with an activity returns false and starts LoginActivity from that activity. While logged
 * in, it returns true and starts nothing. The stored reply keeps its full structure, so
 * getUserInfoObj still holds data.user.uid.
 */
package com.lantenix.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lantenix.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The user counts as logged in while a stored login reply with a uid can be read. */
@RunWith(RobolectricTestRunner.class)
public class XUserMannagerTest {

	@Test
	public void loginStateFollowsTheStoredUser() {
		XUserMannager users = XUserMannager.getInstance();
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		users.logout();
		assertFalse(users.isLogin(activity));
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		users.doLogin(JSON.parseObject("{\"data\":{\"user\":{\"uid\":\"7\"},"
				+ "\"pets\":[{\"pid\":\"1\",\"is_main\":0},{\"pid\":\"2\",\"is_main\":1}],\"bind\":{}}}"));
		assertTrue(users.isLogin(activity));
		// Null shows the successful isLogin started nothing; the earlier LoginActivity intent was
		// already taken off by getNextStartedActivity above.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("2", users.getMainPet().getPid());
		assertEquals("7", users.getUserInfoObj().getJSONObject("data").getJSONObject("user").getString("uid"));

		// a reply that cannot be read in full leaves nobody logged in
		users.doLogin(JSON.parseObject("{\"data\":{\"user\":{\"uid\":\"8\"}}}"));
		assertFalse(users.isLogin(null, false));
	}
}
