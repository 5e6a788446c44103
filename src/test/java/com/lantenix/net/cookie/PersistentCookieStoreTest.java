/*
 * Adds an ssid cookie to one PersistentCookieStore and reads it from a second store built on the
 * same application, so the cookie is kept beyond the object that added it. Adding the same cookie
 * again with max age 0 removes it, and a third store then finds none.
 */
package com.lantenix.net.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantenix.LanteNixApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpCookie;
import java.net.URI;

/** The login session (the ssid cookie) must outlive the process; an expired cookie must not. */
@RunWith(RobolectricTestRunner.class)
public class PersistentCookieStoreTest {

	@Test
	public void cookiesSurviveANewStoreAndExpiredOnesAreDropped() {
		LanteNixApplication app = (LanteNixApplication) RuntimeEnvironment.getApplication();
		URI uri = URI.create("http://127.0.0.1/v3/user.html");
		HttpCookie ssid = new HttpCookie("X15t_ssid", "abc");
		ssid.setDomain("127.0.0.1");
		ssid.setPath("/");
		ssid.setMaxAge(3600);
		new PersistentCookieStore(app).add(uri, ssid);

		PersistentCookieStore reopened = new PersistentCookieStore(app);
		assertEquals(1, reopened.getCookies().size());
		assertEquals("abc", reopened.getCookies().get(0).getValue());

		HttpCookie gone = new HttpCookie("X15t_ssid", "");
		gone.setDomain("127.0.0.1");
		gone.setPath("/");
		// Same name, domain and path as ssid, so it replaces that cookie; max age 0 makes it
		// expire at once.
		gone.setMaxAge(0);
		reopened.add(uri, gone);
		assertTrue(new PersistentCookieStore(app).getCookies().isEmpty());
	}
}
