package com.lantenix.activity.nearby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.LoginApi;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.ApiServer;

/**
 * The nearby screens against the server replacement on loopback: two users with a pet each at a
 * fixed position, the first logged in by the app's password login; screens open by the intents
 * that the app builds.
 */
public abstract class NearbyTest {
	ApiServer api;
	JSONObject user, other;

	@Before
	public void startServer() throws Exception {
		api = new ApiServer().start(0);
		System.setProperty("lantenix.api", api.baseUrl());
		System.setProperty("location.fixed", "39.94,116.47,北京,朝阳区,朝阳公园");
		user = person("13800000000", "旺财");
		other = person("13900000000", "小白");
		final boolean[] done = new boolean[1];
		LoginApi.normalLogin(app(), "13800000000", "123456", "0", "1", "", "", "", "", new UploadCallback() {
			public void uploadSucess(CookieRequest request, JSONObject json) {
				XUserMannager.getInstance().doLogin(json);
				done[0] = true;
			}

			public void uploadProgress(String path, CookieRequest request, long current, long total) {
			}

			public void uploadFail(CookieRequest request, JSONObject json) {
			}

			public void allUploadComplate(int count) {
			}
		}).execute();
		waitFor(() -> done[0]);
	}

	@After
	public void stopServer() {
		api.stop();
	}

	JSONObject person(String phone, String name) {
		JSONObject u = api.store.insert("users", "uid", new JSONObject().fluentPut("username", phone).fluentPut("nickname", name)
				.fluentPut("phone", phone).fluentPut("password", "123456").fluentPut("gender", "1").fluentPut("avatar", "")
				.fluentPut("sign_content", "").fluentPut("lng", "116.47").fluentPut("lat", "39.94"));
		api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", u.getString("uid")).fluentPut("petname", name + "的狗")
				.fluentPut("avatar", "").fluentPut("is_main", 1));
		return u;
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The screen that the app (or the activity) started last, opened. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T opened(Activity from) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(() -> (from != null && (next[0] = shadowOf(from).getNextStartedActivity()) != null)
				|| (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, next[0]).setup().get();
	}

	/** The view that shows text, or null. */
	static View find(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown())
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	static boolean shows(Activity a, String text) {
		return find(a.getWindow().getDecorView(), text) != null;
	}

	/** Clicks the list row that shows text. */
	static void clickRow(Activity a, String text) {
		View row = find(a.getWindow().getDecorView(), text);
		while (!(row.getParent() instanceof RecyclerView))
			row = (View) row.getParent();
		row.performClick();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Runs the main looper, its clock going with the real one, until the condition holds (at most 10 s). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		if (!condition.call())
			throw new AssertionError("timed out");
	}
}
