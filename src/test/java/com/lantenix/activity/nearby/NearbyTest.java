/*
 * Base for the nearby screen tests, building on ScreenTest's server, store and login. near() fixes
 * the device position and waits for the location manager to report it. It then gives the logged-in
 * user and a second user that position and one pet each, and only then logs in. The helpers drive
 * the paused main looper: run() steps its tasks while moving the clock, waitFor() repeats run()
 * until a condition holds, and opened() waits for the next started screen and builds it. find(),
 * shows() and clickRow() search the shown view tree by text.
 */
package com.lantenix.activity.nearby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.activity.TabActivity;
import com.lantenix.manager.XLocationMannager;
import com.lantenix.start.ScreenTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The nearby screens against the server replacement on loopback: two users with a pet each at a
 * fixed position, the first logged in through the login screen over the tab host; screens open by
 * the intents that the app builds, on a tall screen that shows a few of the lists' large cells.
 */
@Config(qualifiers = "h1600dp")
public abstract class NearbyTest extends ScreenTest {
	/**
	 * The second user, who is not logged in; its pet is named after its nickname like the
	 * logged-in user's.
	 */
	JSONObject other;
	/**
	 * Tab host returned by login, kept for tests that start from the app's main tabs.
	 */
	TabActivity tabs;

	@Before
	public void near() throws Exception {
		// Set before the location client starts, so the fix it reports is this position and place.
		System.setProperty("location.fixed", "39.94,116.47,北京,朝阳区,朝阳公园");
		// the position that the forms start from, located anew (an earlier test's stays for three minutes)
		XLocationMannager.getInstance().starLocalClient();
		// Waits on the place name, not just any fix, so a position left by an earlier test doesn't
		// pass the check.
		waitFor(() -> XLocationMannager.getInstance().getLocation() != null && "朝阳公园".equals(XLocationMannager.getInstance().getLocation().getLocation()));
		// Same coordinates as the fixed position, so the user stands exactly where the device is.
		pet(user.fluentPut("lng", "116.47").fluentPut("lat", "39.94"));
		other = pet(api.store.insert("users", "uid", new JSONObject().fluentPut("username", "xiaobai").fluentPut("nickname", "小白")
				.fluentPut("phone", "13900000000").fluentPut("password", PASSWORD).fluentPut("gender", "1").fluentPut("avatar", "")
				.fluentPut("sign_content", "").fluentPut("lng", "116.47").fluentPut("lat", "39.94")));
		// Login comes last, once the store holds both users and their pets.
		tabs = login();
	}

	/**
	 * Inserts one main pet named after the nickname plus a fixed suffix, so a user with nickname
	 * 旺财 gets the pet shown as 旺财的狗; it returns the user for chaining.
	 */
	JSONObject pet(JSONObject u) {
		api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", u.getString("uid")).fluentPut("petname", u.getString("nickname") + "的狗")
				.fluentPut("avatar", "").fluentPut("is_main", 1));
		return u;
	}

	/** The screen that the activity (or the app) started, opened once what runs at once has run. */
	<T extends Activity> T opened(Activity from) throws Exception {
		// One-slot array so the lambda can hand out the intent it found.
		final Intent[] next = new Intent[1];
		// Reads the activity's own queue first, then the application's for screens started through
		// the application context. Each read takes the intent off its queue, so the same start is
		// never found twice.
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
				|| (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		// Runs the tasks due now, so work that the start posted has run before the new screen is
		// built.
		run(0);
		return open(next[0]);
	}

	/** Runs the main looper until the condition holds (at most 30 s). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// Checked once before waiting, so a condition that already holds costs no sleep.
		boolean done = condition.call();
		// 1500 rounds of 20 ms give the 30 s bound; the real sleep lets the server thread answer,
		// and the run lets the looper deliver its reply.
		for (int i = 0; i < 1500 && !done; i++) {
			Thread.sleep(20);
			run(20);
			done = condition.call();
		}
		if (!done)
			throw new AssertionError("timed out");
	}

	/**
	 * Runs the main looper's tasks due within ms, a task at a time, the clock going on by a
	 * millisecond every ten tasks as it does while a device works: the refresh header's scroller
	 * posts its next step at once, which a looper idling at one instant (as an activity's setup
	 * does) runs forever.
	 */
	static void run(long ms) {
		// The paused looper lets tasks run one at a time against the fake clock.
		ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
		// end is fixed from the clock at entry: at 1000 ms, run(20) runs the tasks due by 1020.
		long end = SystemClock.uptimeMillis() + ms;
		// A zero next time means nothing is queued. Once the clock passes end, max keeps running
		// tasks due by now, so a task that reposts itself keeps running while the clock moves 1 ms
		// every ten runs. The cap of 99999 tasks limits that to about 10 s of clock.
		for (int n = 1; n < 100000 && !looper.getNextScheduledTaskTime().isZero()
				&& looper.getNextScheduledTaskTime().toMillis() <= Math.max(end, SystemClock.uptimeMillis()); n++) {
			looper.runOneTask();
			if (n % 10 == 0)
				ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		}
		// When the queue empties early, the clock moves on to end so that delayed tasks come due
		// later: at 1005 with end at 1020 it goes forward 15 ms.
		if (SystemClock.uptimeMillis() < end)
			ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
	}

	/** The view that shows text, or null. */
	static View find(View root, String text) {
		// Matches a substring on shown views only, so hidden text doesn't count and a short text
		// also matches a longer one that contains it.
		if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown())
			return root;
		// Searches depth first in child order and returns the first match.
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Searches the activity's whole window from its decor view.
	 */
	static boolean shows(Activity a, String text) {
		return find(a.getWindow().getDecorView(), text) != null;
	}

	/** Clicks the list row that shows text. */
	static void clickRow(Activity a, String text) {
		// The text must be shown, or row is null and the walk below fails.
		View row = find(a.getWindow().getDecorView(), text);
		// Walks up to the view held directly by a RecyclerView, which is the row itself.
		while (!(row.getParent() instanceof RecyclerView))
			row = (View) row.getParent();
		row.performClick();
	}

	static String toast() {
		// Each check reads the most recent toast, so an earlier toast stays readable until a new
		// one is shown.
		return ShadowToast.getTextOfLatestToast();
	}
}
