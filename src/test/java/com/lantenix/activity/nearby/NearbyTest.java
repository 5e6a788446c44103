package com.lantenix.activity.nearby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.LoginApi;
import com.lantenix.service.UploadService;
import com.lantenix.start.ScreenTest;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The nearby screens against the server replacement on loopback: two users with a pet each at a
 * fixed position, the first logged in by the app's password login; screens open by the intents
 * that the app builds.
 */
public abstract class NearbyTest extends ScreenTest {
	JSONObject other;

	@Before
	public void near() throws Exception {
		System.setProperty("location.fixed", "39.94,116.47,北京,朝阳区,朝阳公园");
		// the release form binds the upload service (ScreenTest's binders answer every other bind)
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(new Intent(app(), UploadService.class),
				new ComponentName(app(), UploadService.class), Robolectric.setupService(UploadService.class).onBind(null));
		pet(user.fluentPut("lng", "116.47").fluentPut("lat", "39.94"));
		other = pet(api.store.insert("users", "uid", new JSONObject().fluentPut("username", "xiaobai").fluentPut("nickname", "小白")
				.fluentPut("phone", "13900000000").fluentPut("password", PASSWORD).fluentPut("gender", "1").fluentPut("avatar", "")
				.fluentPut("sign_content", "").fluentPut("lng", "116.47").fluentPut("lat", "39.94")));
		// the session as the login screen stores it (LoginNormalFragment)
		final boolean[] done = new boolean[1];
		LoginApi.normalLogin(app(), PHONE, PASSWORD, "0", "1", "", "", "", "", new UploadCallback() {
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

	JSONObject pet(JSONObject u) {
		api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", u.getString("uid")).fluentPut("petname", u.getString("nickname") + "的狗")
				.fluentPut("avatar", "").fluentPut("is_main", 1));
		return u;
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The screen that the app (or the activity) started last, opened. */
	@SuppressWarnings("unchecked")
	<T extends Activity> T opened(Activity from) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(() -> next[0] != null || (from != null && (next[0] = shadowOf(from).getNextStartedActivity()) != null)
				|| (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
		return open(type, next[0]);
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
}
