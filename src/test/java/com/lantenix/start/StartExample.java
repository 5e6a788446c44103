/*
 * Walks the app from its launcher intent through splash, guide, a second splash, tab host and
 * login, then back to the tab host's my tab, saving a PNG of each screen as it goes. Unlike the
 * screen tests it also starts the chat server, and it waits by fixed rounds of idle, which sleeps
 * for real and then runs the same span of looper time, so network answers and image threads can
 * land. next finds the intent a screen started, open builds and shows that activity and shoots it,
 * and a counter numbers the files in the order taken.
 */
package com.lantenix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.fragment.login.LoginNormalFragment;

import com.alibaba.fastjson.JSONObject;

import imserver.ImServer;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: Robolectric hosts the app. It launches the manifest's launcher and goes the way a
 * user goes (splash, guide, tab host, login with a registered user, tab host), each screen opened
 * by the intent the app starts, and saves a screenshot of each screen in target/start. The server
 * replacement (stubs/server) and the chat server (stubs/imserver) run on loopback; the user is
 * registered with the server before the start.
 * Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartExample {
	/**
	 * The output folder and the credentials can be set as system properties; the defaults equal
	 * the screen tests' PHONE and PASSWORD.
	 */
	static final File SHOTS = new File(System.getProperty("start.shots", "target/start"));
	static final String USER = System.getProperty("start.user", "13800000000");
	static final String PASSWORD = System.getProperty("start.password", "123456");
	/**
	 * Counts the shots so the file names sort in the order taken.
	 */
	int shots;
	ApiServer api;
	ImServer im;

	@Before
	public void servers() throws Exception {
		api = new ApiServer().start(0);
		System.setProperty("lantenix.api", api.baseUrl());
		// The chat server is handed the API server's store, into which the user is inserted below.
		im = new ImServer(api.store).start(0);
		System.setProperty("lantenix.im", im.url());
		// Keeps a value given on the command line, else falls back to the local address.
		System.setProperty("lantenix.xmpp", System.getProperty("lantenix.xmpp", "localhost:5222"));
		ScreenTest.host();
		// Inserted after host; username, nickname and phone are all the same value.
		api.store.insert("users", "uid", new JSONObject().fluentPut("username", USER).fluentPut("nickname", USER)
				.fluentPut("phone", USER).fluentPut("password", PASSWORD).fluentPut("gender", "0").fluentPut("avatar", "")
				.fluentPut("level", "0").fluentPut("score", 0).fluentPut("sign_content", "").fluentPut("cover", "")
				.fluentPut("label", ""));
	}

	@After
	public void stop() throws Exception {
		// Stopped in the reverse of the order started.
		im.stop();
		api.stop();
	}

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent is the one a home screen sends; open fails if the package has none.
		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// first launch: the splash opens the guide; its last page starts the app
		Activity guide = open(next(splash));
		ViewPager pages = (ViewPager) guide.findViewById(R.id.viewPager);
		// Jumps straight to the last page without animation, the page whose button leaves the
		// guide.
		pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
		idle(0);
		shot(guide);
		guide.findViewById(R.id.img_star).performClick();
		Activity splash2 = open(next(guide));
		// The second splash goes on to the tab host by itself, so next waits out its timer.
		Activity tabs = open(next(splash2));
		// the "my" tab asks a logged-out user to log in
		tabs.findViewById(R.id.layout_tab_4).performClick();
		// The my tab starts the login screen for a logged-out user.
		Activity login = open(next(tabs));
		View page = ScreenTest.page((FragmentActivity) login, LoginNormalFragment.class);
		((TextView) page.findViewById(R.id.edt_name)).setText(USER);
		((TextView) page.findViewById(R.id.edt_pwd)).setText(PASSWORD);
		shot(login);
		page.findViewById(R.id.txt_login).performClick();
		// Up to 600 rounds of 50 ms, about 30 s, for the server's login answer.
		for (int i = 0; i < 600 && !login.isFinishing(); i++)
			idle(50);
		// A login screen still open after all rounds fails the walk.
		if (!login.isFinishing())
			throw new AssertionError("the login did not go through");
		shot(tabs);
		// logged in, the "my" tab shows the user
		tabs.findViewById(R.id.layout_tab_4).performClick();
		// Half a second for the my tab's page to load the user before its shot.
		idle(500);
		shot(tabs);
	}

	/** Starts the activity that the intent names, brings it to the front and saves its screen. */
	Activity open(Intent intent) throws Exception {
		// A null intent is what next returns when no screen was started.
		if (intent == null)
			throw new AssertionError("no screen was opened");
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
		// A screen that finished during setup is given no focus.
		if (!c.get().isFinishing())
			c.windowFocusChanged(true);
		for (int i = 0; i < 4; i++)
			idle(200); // images (Picasso, Fresco) come back from their own threads
		shot(c.get());
		return c.get();
	}

	/** The next screen that the activity (or the app) started, waiting out its timers. */
	Intent next(Activity from) throws Exception {
		// Up to 100 rounds of 50 ms, five seconds, to cover a splash's timer; each round tries the
		// activity's queue, then the application's.
		for (int i = 0; i < 100; i++) {
			Intent intent = shadowOf(from).getNextStartedActivity();
			if (intent == null)
				intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (intent != null)
				return intent;
			idle(50);
		}
		// null is left to open, which turns it into a failure.
		return null;
	}

	/** Lets the server's answers arrive and runs what is due on the main looper. */
	void idle(long ms) throws Exception {
		Thread.sleep(ms);
		// Sleeping first lets other threads deliver; the looper then runs what that same span of
		// clock time has made due.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
	}

	void shot(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		// A view not yet laid out has a width or height of 0, which createBitmap does not accept,
		// so each side is at least 1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		SHOTS.mkdirs();
		// The counter is raised first, so the first file is 01-<activity class name>.png.
		File file = new File(SHOTS, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
		try (OutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value plays no part.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
