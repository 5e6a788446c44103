/*
 * Runs a com.sun.net.httpserver server on a free loopback port. It records the method, raw query
 * and body of each request, and answers with the text in reply and the status in status. Each test
 * sends one NetRequest through send, waits on the main looper for a callback, and checks what the
 * server saw and which listener method ran. The tests cover GET and POST parameters, errorCode 100
 * as success, other codes and transport errors as failures, downloads served again from disk, and
 * the logout on errorCode 303.
 */
package com.lantenix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.manager.XUserMannager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;

/** Requests carry their parameters and the _gcode; the errorCode of the reply picks the callback. */
@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

	private HttpServer server;
	private String base;
	private String reply;
	/**
	 * Written by the server's handler thread and read by the test only after a callback has come,
	 * which follows the response.
	 */
	private String seenMethod, seenQuery, seenBody;
	private int status = 200;
	/**
	 * Extra parameters a test adds before send. They are put after uid and empty, so a same-named
	 * key would replace those.
	 */
	private final HashMap<String, String> extra = new HashMap<String, String>();

	/**
	 * Both callbacks set url, so a non-null url is the signal send polls for. json or failCode
	 * tells which one ran.
	 */
	static class Result implements JsonResponseListener {
		String url, failCode;
		JSONObject json;

		@Override
		public void didSuccess(String url, JSONObject object) {
			this.url = url;
			json = object;
		}

		@Override
		public void didFail(String url, String errorCode) {
			this.url = url;
			failCode = errorCode;
		}
	}

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				seenMethod = exchange.getRequestMethod();
				seenQuery = exchange.getRequestURI().getRawQuery();
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				// Reads the request body to -1 so seenBody holds the whole POST form; for a GET it
				// ends up empty.
				for (int b; (b = in.read()) != -1; ) {
					body.write(b);
				}
				seenBody = body.toString("UTF-8");
				byte[] bytes = reply.getBytes("UTF-8");
				// The length given is the byte count of the UTF-8 encoding, which differs from the
				// character count for non-ASCII replies.
				exchange.sendResponseHeaders(status, bytes.length);
				OutputStream out = exchange.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		// Port 0 above lets the system pick a free port, so the real one is read back from the
		// server; the /v3/ path matches the app's API URLs.
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/v3/";
		// a known position, so that sending does not start locating
		com.lantenix.util.SharePrefenceUtil.defaultCenter().putKeyForValue("USER_LOCATION",
				"{\"lat\":\"29.5\",\"lng\":\"106.5\",\"last_update_time\":\"" + System.currentTimeMillis() + "\"}");
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Sends uid=5, a blank "empty" parameter and any extra ones. It then polls up to 3000 times,
	 * 10 ms apart (about 30 s), idling the main looper so the callback posted there runs. The
	 * Result is returned even if no callback came, with url still null.
	 */
	private Result send(Context context, String url, NetRequestMethod method, String reply) throws Exception {
		this.reply = reply;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uid", "5");
		params.put("empty", " ");
		params.putAll(extra);
		Result result = new Result();
		NetRequest request = new NetRequest(url, context, params, result);
		request.setMethod(method);
		request.execute();
		for (int i = 0; i < 3000 && result.url == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result;
	}

	@Test
	public void getCarriesParamsAndSuccessReachesTheListener() throws Exception {
		Result result = send(null, base + "user.html?do=info", NetRequestMethod.get,
				"{\"errorCode\":100,\"staticUrl\":\"http://img.local/\",\"data\":{\"name\":\"Bo\"}}");
		assertEquals("GET", seenMethod);
		assertTrue(seenQuery, seenQuery.startsWith("do=info&") && seenQuery.contains("uid=5") && seenQuery.contains("_gcode="));
		// A parameter whose value is only a space is left out of the query altogether.
		assertFalse(seenQuery.contains("empty"));
		assertEquals(base + "user.html?do=info", result.url);
		assertEquals("Bo", result.json.getJSONObject("data").getString("name"));
		assertNull(result.failCode);
		// A successful reply's staticUrl is kept in preferences under STATIC_URL.
		assertEquals("http://img.local/", com.lantenix.util.SharePrefenceUtil.defaultCenter().getValueForKey("STATIC_URL"));
	}

	@Test
	public void downloadSavesTheFileAndLaterServesItWithoutTheServer() throws Exception {
		reply = "voice";
		final File[] got = new File[1];
		DownloadListener listener = new DownloadListener() {
			@Override
			public void didDownLoadSuccess(String url, File file) {
				got[0] = file;
			}

			@Override
			public void didDownLoadFail(String url, int errorCode, String errorMessage) {
			}
		};
		// nanoTime makes a URL that no earlier run has saved on disk.
		String url = base + "voice" + System.nanoTime() + ".amr";
		// Round one fetches from the server and then stops it. Round two has no server and must
		// still yield the file, so it is served from the saved copy.
		for (int round = 0; round < 2; round++) {
			got[0] = null;
			new NetRequest(url, listener).download();
			for (int i = 0; i < 3000 && got[0] == null; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// 5 is the byte length of the reply "voice".
			assertEquals(5, got[0].length());
			server.stop(0);
		}
	}

	@Test
	public void postSendsAForm() throws Exception {
		Result result = send(null, base + "user.html?do=edit", NetRequestMethod.post, "{\"errorCode\":100}");
		assertEquals("POST", seenMethod);
		assertTrue(seenBody, seenBody.contains("uid=5") && seenBody.contains("_gcode="));
		assertEquals(100, result.json.getIntValue("errorCode"));
	}

	@Test
	public void otherCodesAndUnreachableServersFail() throws Exception {
		// An errorCode other than 100 reaches didFail as its string. Once the server is stopped,
		// the refused connection fails with 999.
		assertEquals("400", send(null, base + "a.html", NetRequestMethod.get, "{\"errorCode\":400,\"errorMsg\":\"x\"}").failCode);
		server.stop(0);
		assertEquals("999", send(null, base + "a.html", NetRequestMethod.get, "").failCode);
	}

	@Test
	public void getSendsAValueWithAnAmpersandWhole() throws Exception {
		extra.put("title", "Q&A");
		send(null, base + "user.html?do=info", NetRequestMethod.get, "{\"errorCode\":100}");
		// The & inside the value is sent as %26, so the value is not split into a second
		// parameter.
		assertTrue(seenQuery, seenQuery.contains("title=Q%26A"));
	}

	@Test
	public void anErrorStatusReachesTheListenerAsAFailure() throws Exception {
		status = 500;
		// A 500 status fails with 999 although the body is valid JSON, the same code as an
		// unreachable server.
		assertEquals("999", send(null, base + "a.html", NetRequestMethod.get, "{}").failCode);
	}

	@Test
	public void expiredLoginLogsOutAndOpensLogin() throws Exception {
		XUserMannager.getInstance().doLogin(JSON.parseObject(
				"{\"data\":{\"user\":{\"uid\":\"7\"},\"pets\":[],\"bind\":{}}}"));
		assertTrue(XUserMannager.getInstance().isLogin(null, false));
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();

		// errorCode 303 logs the user out and starts LoginActivity from the request's context.
		// That is why a created activity is passed here instead of null.
		Result result = send(activity, base + "a.html", NetRequestMethod.get, "{\"errorCode\":303}");
		assertEquals("303", result.failCode);
		assertFalse(XUserMannager.getInstance().isLogin(null, false));
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
