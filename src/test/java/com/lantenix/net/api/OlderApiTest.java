/*
 * Starts ApiServer on a free port, points the app at it through the lantenix.api system property,
 * and stores a fresh USER_LOCATION. Each test builds a request from an older API singleton, sends
 * it, and waits on the main looper until the NetCallback fills answer or failure.
 */
package com.lantenix.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.NetCallback;
import com.lantenix.util.SharePrefenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** An older screen's call goes through NetRequest to the API server and its callback gets the answer. */
@RunWith(RobolectricTestRunner.class)
public class OlderApiTest {
	ApiServer api;
	JSONObject answer;
	String failure;

	final NetCallback callback = new NetCallback() {
		@Override
		public void didSuccess(String url, JSONObject json) {
			answer = json;
		}

		@Override
		public void didFail(String url, String message) {
			failure = message;
		}
	};

	@Before
	public void start() throws Exception {
		api = new ApiServer().start(0);
		System.setProperty("lantenix.api", api.baseUrl());
		SharePrefenceUtil.defaultCenter().putKeyForValue("USER_LOCATION",
				"{\"lat\":\"29.5\",\"lng\":\"106.5\",\"last_update_time\":\"" + System.currentTimeMillis() + "\"}");
	}

	@After
	public void stop() {
		api.stop();
		System.clearProperty("lantenix.api");
	}

	void await() throws Exception {
		// Stops at the first of answer or failure, or after about 30 seconds. It asserts nothing
		// itself, so a timeout shows up as a null in the test's own check.
		for (int i = 0; i < 3000 && answer == null && failure == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void starPetsReachTheCallback() throws Exception {
		// The pet row is put straight into the server's store, and the test expects it as the
		// first entry of data.list.
		api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", "1").fluentPut("petname", "Bo"));
		StarApi.getInstance().createRequest("10", "1", callback, null).send();
		await();
		assertEquals("Bo", answer.getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("petname"));
	}

	@Test
	public void refusedCallReachesDidFail() throws Exception {
		// A code the store does not hold is refused by the server. The callback sees that as
		// didFail with a non-null message.
		AtMessageApi.getInstance().redeemCode("NO-SUCH-CODE", callback, null).send();
		await();
		assertNotNull(failure);
	}
}
