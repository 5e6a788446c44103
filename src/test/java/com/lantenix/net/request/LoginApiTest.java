/*
 * Runs the app's registration, login, logout and home requests against a fresh ApiServer per test,
 * reached through the lantenix.api property. Each request gets an Answer that records the JSON and
 * whether it succeeded. await idles the main looper until that Answer is done. register walks the
 * registration steps in order: check the phone, have a code sent, then submit with the code the
 * server stored and an avatar file.
 */
package com.lantenix.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.JsonResponseListener;
import com.lantenix.net.NetManager;
import com.lantenix.net.cookie.UploadCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import server.ApiServer;

/** The app's own login and registration requests, sent by NetManager to the API server. */
@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {
	ApiServer server;
	Context context;

	/**
	 * Serves as both JSON listener and upload callback. ok is set only on success, and done on any
	 * end. A failure's code is put into a new JSON under errorCode, so tests read it like a server
	 * reply.
	 */
	static class Answer implements JsonResponseListener, UploadCallback {
		JSONObject json;
		boolean ok, done;

		public void didSuccess(String url, JSONObject object) {
			json = object;
			ok = done = true;
		}

		public void didFail(String url, String errorCode) {
			json = new JSONObject();
			// The code arrives as a string such as "101"; the test's getIntValue turns it back
			// into a number.
			json.put("errorCode", errorCode);
			done = true;
		}

		public void uploadSucess(CookieRequest request, JSONObject object) {
			didSuccess(null, object);
		}

		public void uploadFail(CookieRequest request, JSONObject object) {
			json = object;
			done = true;
		}

		public void uploadProgress(String filePath, CookieRequest request, long currentSize, long totalSize) {
		}

		public void allUploadComplate(int count) {
		}
	}

	@Before
	public void start() throws Exception {
		server = new ApiServer().start(0);
		System.setProperty("lantenix.api", server.baseUrl());
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void stop() {
		server.stop();
		System.clearProperty("lantenix.api");
	}

	/** Runs the main looper, where NetManager hands the answers on, until the answer comes. */
	Answer await(Answer answer) throws InterruptedException {
		// Up to 3000 rounds of idling the main looper and sleeping 10 ms, about 30 seconds. The
		// assertTrue fails the test when no answer came.
		for (int i = 0; i < 3000 && !answer.done; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(answer.done);
		return answer;
	}

	void register(String phone, String password) throws Exception {
		Answer answer = new Answer();
		RegisterRequests.postPhone(context, phone, answer).execute();
		// The phone must come back with phone_status "0" before a code is requested for it.
		assertEquals("0", await(answer).json.getJSONObject("data").getString("phone_status"));
		answer = new Answer();
		RegisterRequests.sendRegisterCode(context, phone, answer).execute();
		assertTrue(await(answer).ok);
		// The three-byte avatar file is written and closed before its path is given to
		// submitRegister.
		File avatar = File.createTempFile("avatar", ".jpg");
		FileOutputStream out = new FileOutputStream(avatar);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		answer = new Answer();
		// server.store.code reads the code the server recorded for this phone, so the test needs
		// no delivered message.
		RegisterRequests.submitRegister(context, phone, password, server.store.code(phone), phone, null, "0",
				avatar.getPath(), "1", answer).execute();
		assertTrue(await(answer).ok);
	}

	String homeUsername() throws Exception {
		Answer answer = new Answer();
		UserRequests.getHome(context, null, answer).execute();
		// user_info.username equals the phone number registered, which shows whose session the
		// home request used.
		return await(answer).json.getJSONObject("data").getJSONObject("user_info").getString("username");
	}

	Answer login(String phone, String password) throws Exception {
		Answer answer = new Answer();
		LoginApi.normalLogin(context, phone, password, null, "1", null, null, null, null, answer).execute();
		return await(answer);
	}

	@Test
	public void registrationLogsTheNewUserIn() throws Exception {
		register("13900000001", "secret");
		assertEquals("13900000001", homeUsername());
	}

	@Test
	public void loginChecksThePasswordAndItsSessionCookieFollows() throws Exception {
		register("13900000002", "secret");
		Answer answer = new Answer();
		// Logging out first means the later successful login has to set up its own session.
		LoginApi.logout(context, answer).execute();
		assertTrue(await(answer).ok);

		Answer wrong = login("13900000002", "wrong");
		assertFalse(wrong.ok);
		// The wrong password fails with errorCode 101, read back from the JSON that didFail built.
		assertEquals(101, wrong.json.getIntValue("errorCode"));

		assertTrue(login("13900000002", "secret").ok);
		// After the successful login NetManager holds an ssid cookie, and the home request that
		// follows answers for this user.
		assertNotNull(NetManager.getInstance().getCookieValue("ssid"));
		assertEquals("13900000002", homeUsername());
	}
}
