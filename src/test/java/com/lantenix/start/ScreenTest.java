/*
 * Base for the screen tests: before each test it reopens ButterKnife's click guard, starts the API
 * server on a free loopback port, points the app at it through system properties, gives
 * Robolectric a device id and service binders, and seeds one user. Tests open activities through
 * open, which records each controller so the teardown can pause, stop and destroy them after
 * logging out. Moving from screen to screen goes through started, which waits for the next started
 * intent, and waitFor, which runs the main looper in 20 ms steps while a rule's thread moves the
 * shadow clock along with real time. login builds on these to reach a logged-in tab host.
 */
package com.lantenix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.fragment.login.LoginNormalFragment;
import com.lantenix.manager.XUserMannager;
import com.lantenix.service.DownloadService;
import com.lantenix.service.UploadOfflineService;
import com.lantenix.service.UploadService;
import com.lantenix.service.XmppChatService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import server.ApiServer;

/**
 * The start's screens against the server replacement on loopback, which holds one registered user;
 * screens are opened by the intent that the app starts and driven by clicks on the views it wires.
 */
public abstract class ScreenTest {
	/**
	 * The seeded user's phone and password; login types exactly these.
	 */
	protected static final String PHONE = "13800000000", PASSWORD = "123456";
	protected ApiServer api;
	/**
	 * The seeded row as the store returned it; tests read its fields after screens have changed
	 * them.
	 */
	protected JSONObject user;
	/**
	 * Every controller that open built, in the order built; the teardown walks this list.
	 */
	protected final List<ActivityController<? extends Activity>> opened = new ArrayList<ActivityController<? extends Activity>>();

	/**
	 * The clock goes with the real one while a test runs: the pull-to-refresh frame's scroll posts
	 * itself anew until its scroller's time is up, which a looper run at a standing clock never
	 * reaches.
	 */
	@Rule
	public final ExternalResource realClock = new ExternalResource() {
		// Each 10 ms of real sleep moves the shadow clock 10 ms, so clock time keeps pace with the
		// sleeps in waitFor.
		final Thread clock = new Thread(() -> {
			try {
				while (true) {
					Thread.sleep(10);
					ShadowSystemClock.advanceBy(Duration.ofMillis(10));
				}
			} catch (InterruptedException e) {
			}
		});

		protected void before() {
			// As a daemon the thread cannot hold the JVM open at exit.
			clock.setDaemon(true);
			clock.start();
		}

		protected void after() {
			// The interrupt breaks the sleep, and the caught exception ends the loop and the
			// thread.
			clock.interrupt();
		}
	};

	@Before
	public void startServer() throws Exception {
		clickGuard().setBoolean(null, true); // a click of the test before may have left ButterKnife's guard shut
		// Port 0 lets the system choose a free port; baseUrl carries it to the app through the
		// property.
		api = new ApiServer().start(0);
		System.setProperty("lantenix.api", api.baseUrl());
		System.setProperty("lantenix.xmpp", "localhost:5222");
		// The binders must be in place before any screen opens and binds a service.
		host();
		// The returned row is kept in user so tests can check what the screens changed.
		user = api.store.insert("users", "uid", new JSONObject().fluentPut("username", "wangcai").fluentPut("nickname", "旺财")
				.fluentPut("phone", PHONE).fluentPut("password", PASSWORD).fluentPut("gender", "1").fluentPut("avatar", "")
				.fluentPut("level", "0").fluentPut("score", 0).fluentPut("sign_content", "").fluentPut("cover", "")
				.fluentPut("label", ""));
	}

	/** ButterKnife's click guard: one static flag that a runnable posted to the clicked view opens again. */
	static java.lang.reflect.Field clickGuard() throws Exception {
		// The flag is private and static: setAccessible opens it, and callers set it with a null
		// instance.
		java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		return enabled;
	}

	/** What a device gives the app: its id, and the binders of the services that the splash, the tab host and the
	 * posting screens bind (Robolectric binds none unless handed one). */
	static void host() {
		Application app = RuntimeEnvironment.getApplication();
		// A fixed id, so the app reads the same device id in every test.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
		// Each service is built once and its binder taken; a bindService for an intent naming that
		// class then receives this binder.
		for (Class<? extends Service> type : Arrays.asList(DownloadService.class, XmppChatService.class, UploadService.class,
				UploadOfflineService.class))
			shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type), new ComponentName(app, type),
					Robolectric.setupService(type).onBind(null));
	}

	/** Logs out and closes the screens while the tab host still stands, so the next test starts anew. */
	@After
	public void stopServer() {
		// The user manager is a singleton that outlives the activities, so the login is dropped
		// here for the next test.
		XUserMannager.getInstance().logout();
		// Each controller is paused, stopped and destroyed, the calls a leaving screen would get.
		for (ActivityController<? extends Activity> c : opened)
			c.pause().stop().destroy();
		api.stop();
	}

	protected <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup runs create, start, resume and makes the window visible; a screen that finished
		// during create is given no focus.
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		if (!c.get().isFinishing())
			c.windowFocusChanged(true); // a shown window has the focus
		// Recorded even when already finishing, so the teardown destroys it too.
		opened.add(c);
		return c.get();
	}

	/** The tab host, then the login screen with the registered user's name and password, logged in. */
	protected TabActivity login() throws Exception {
		// The tab host is opened first and returned, standing under the login screen.
		TabActivity tabs = open(TabActivity.class, null);
		final LoginActivity login = open(LoginActivity.class, null);
		// both login pages stand in the pager, the code page's views first: fill in the password page
		View page = page(login, LoginNormalFragment.class);
		((TextView) page.findViewById(R.id.edt_name)).setText(PHONE);
		((TextView) page.findViewById(R.id.edt_pwd)).setText(PASSWORD);
		// The login button sends the form; the login screen finishing marks success.
		page.findViewById(R.id.txt_login).performClick();
		waitFor(login::isFinishing);
		return tabs;
	}

	/** The view of the activity's fragment of the given type (e.g. a pager's page). */
	protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
		// The first fragment of the type wins; a fragment whose view is not yet made gives null.
		for (Fragment f : activity.getSupportFragmentManager().getFragments())
			if (type.isInstance(f))
				return f.getView();
		// Fails the test at once when the activity holds no fragment of that type.
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** Types into a field as a user does: the field takes the focus (Robolectric's activity keeps its own), then the text. */
	protected static void type(Activity activity, View field, String text) {
		field.requestFocus();
		shadowOf(activity).setCurrentFocus(field);
		((TextView) field).setText(text);
	}

	/** Opens the screen that the intent names. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T open(Intent intent) throws Exception {
		// The class comes from the intent's component, so the intent must be explicit; the intent
		// is passed on so the screen reads its extras.
		return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	/** The next screen that the activity (or the app) started, waiting for the server's answer. */
	protected static Intent started(final Activity from) throws Exception {
		// A one-element array lets the lambda hand back the intent it found.
		final Intent[] next = new Intent[1];
		// The activity's own queue is read first, then the application's; each read takes the
		// intent off its queue, which is why waitFor asks a condition once per round.
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
				|| (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Runs what is due on the main looper. */
	protected static void idle() {
		// Runs only tasks due now; the clock is not moved.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper, its clock going with the real one, until the condition holds (at most 30 s: a cold
	 * machine's first run loads much). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		boolean done = condition.call(); // asked once per round: a condition may take what it finds
		// 1500 rounds of 20 ms give the 30 s limit; each round sleeps for real so server threads
		// can answer, then runs 20 ms of looper time.
		for (int i = 0; i < 1500 && !done; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			done = condition.call();
		}
		if (!done)
			throw new AssertionError("timed out");
	}
}
