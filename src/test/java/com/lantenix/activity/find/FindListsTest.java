/*
 * Drives FindActivity's own tabs and the screens they open under Robolectric, after a login and a
 * FindActivity opened fresh for each test. Tests seed photos through post, which files every post
 * under the logged-in user with pid "1", add zans rows from user "9" to order lists by likes, then
 * click through and wait until lists, text views or store rows show the expected result. des reads
 * a row's bound MainEntity and text reads a row's text view; rows counts data rows only. drag
 * fakes a long press and a move with raw touch events, for the category grid's reordering.
 */
package com.lantenix.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.fragment.find.adorable.SevenFragment;
import com.lantenix.fragment.find.adorable.ThirtyFragment;
import com.lantenix.model.MainEntity;
import com.lantenix.model.find.FindStarCamraEntity;
import com.lantenix.service.UploadOfflineService;
import com.lantenix.start.ScreenTest;
import com.lantenix.view.CCAudioMainProgress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The find tab's lists against the server replacement, from the find tab's own clicks, logged in through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class FindListsTest extends ScreenTest {
	/**
	 * Opened again before every test, so each test starts from the find tab's first page.
	 */
	FindActivity find;

	@Before
	public void logIn() throws Exception {
		login();
		find = open(new Intent(RuntimeEnvironment.getApplication(), FindActivity.class));
	}

	@Test
	public void categoriesKeepTheDraggedOrderAndListTheirPostsHotOrNewToLike() throws Exception {
		// Tag "7" is the dog category clicked later; the older post gets the only like.
		JSONObject older = post("狗狗老照片", "7", "2026-12-01 10:00:00");
		post("狗狗新照片", "7", "2026-12-02 10:00:00");
		post("猫咪", "8", "2026-12-03 10:00:00");
		// A like from user "9" puts the older post ahead of the newer one under 最热.
		api.store.insert("zans", "id", new JSONObject().fluentPut("ppid", older.getString("ppid")).fluentPut("uid", "9"));
		find.findViewById(R.id.txt_fenlei).performClick();
		final GridView grid = (GridView) find.fragments.get(2).getView().findViewById(R.id.gridView);
		// The grid must be laid out as well as filled, since drag reads its children's positions.
		waitFor(() -> grid.getCount() == api.store.find("tags", "find", "1").size() && grid.getChildCount() > 0);
		// a long press on the first category, dragged onto the third: the order is the user's from now on
		drag(grid, grid.getChildAt(0), grid.getChildAt(2));
		// Dragging the first category onto the third turns the order 7, 8, 9 into 8, 9, 7, stored
		// on the user as tag_key.
		waitFor(() -> "8,9,7,".equals(user.getString("tag_key")));
		// After the drag, position 2 holds tag "7", the dog category.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Activity dogs = open(started(find));
		final ListView posts = (ListView) dogs.findViewById(R.id.listview);
		// 最热 first: the liked post heads the list; 最新: the newest does
		waitFor(() -> rows(posts) == 2 && "狗狗老照片".equals(des(posts, 0)));
		posts.performItemClick(null, posts.getHeaderViewsCount(), 0);
		final Activity detail = open(started(dogs));
		waitFor(() -> ((TextView) detail.findViewById(R.id.description_txt)).getText().toString().contains("狗狗老照片"));
		// its like goes through the upload service to the server
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		detail.findViewById(R.id.layout_add_friend).performClick();
		// Robolectric records started services rather than running them, so the test builds the
		// upload service from that intent and runs its start command itself.
		Robolectric.buildService(UploadOfflineService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
		// The like is on the server once a zans row carries the logged-in user's uid.
		waitFor(() -> api.store.first("zans", "uid", user.getString("uid")) != null);
		// the detail keeps the like that the server took: two likes
		for (int i = 0; i < 25; i++) {
			// Checks for about half a second of idling that the count stays at 2, user "9"'s like
			// plus the user's, and is not changed back afterwards.
			Thread.sleep(20);
			idle();
			assertEquals("2", ((TextView) detail.findViewById(R.id.txt_like_num)).getText().toString());
		}
		// txt_2 switches the list to 最新, so the newer dog post heads it.
		dogs.findViewById(R.id.txt_2).performClick();
		waitFor(() -> "狗狗新照片".equals(des(posts, 0)));
		// the ranking screen, which nothing in the program opens: its 最新 tab turns to the second page
		SortActivity sort = open(new Intent(RuntimeEnvironment.getApplication(), SortActivity.class));
		// txt_send turns the pager to index 1, the 最新 page.
		sort.findViewById(R.id.txt_send).performClick();
		assertEquals(1, sort.slidingTabView.getViewPager().getCurrentItem());
	}

	@Test
	public void photographersShowTheChosenCityAndApplyOpensTheUsersApplyPage() throws Exception {
		// The star tab's first data row opens the photographers' screen, as in FindJobsTest.
		find.findViewById(R.id.txt_star).performClick();
		final ListView stars = (ListView) find.fragments.get(3).getView().findViewById(R.id.list_star);
		waitFor(() -> rows(stars) > 0);
		stars.performItemClick(null, stars.getHeaderViewsCount(), 0);
		CamerramanActivity cameramen = open(started(find));
		final ListView men = (ListView) cameramen.findViewById(R.id.list_star_pets);
		waitFor(() -> rows(men) == api.store.table("cameramen").size());
		// the city button lists the photographers' cities; the one chosen narrows the list to its photographers
		cameramen.findViewById(R.id.txt).performClick();
		Activity cities = open(started(cameramen));
		final ListView list = (ListView) cities.findViewById(R.id.list);
		// Two entries are expected in the city list.
		waitFor(() -> list.getCount() == 2);
		// Picks position 1, which the next wait expects to be 上海.
		list.performItemClick(null, 1, 1);
		cities.findViewById(R.id.enter).performClick();
		// Once the choice is confirmed, only that city's one photographer is left, read from the
		// list's first data item.
		waitFor(() -> rows(men) == 1 && "上海".equals(((FindStarCamraEntity) men.getItemAtPosition(men.getHeaderViewsCount())).getCity_name()));
		// applying opens the server's apply page for photographers (type 1) as this user; the page's handler closes it when sent
		cameramen.findViewById(R.id.apply).performClick();
		Activity apply = open(started(cameramen));
		String page = shadowOf((WebView) apply.findViewById(R.id.web_view)).getLastLoadedUrl();
		// The apply page URL names type 1 and carries the user's auth.
		assertTrue(page, page.contains("do=pageapply&type=1&auth="));
		((JsBridge) shadowOf((WebView) apply.findViewById(R.id.web_view)).getJavascriptInterface("handler")).onFinish();
		// Lets the finish that the handler's onFinish posts run before the check.
		idle();
		assertTrue(apply.isFinishing());
	}

	@Test
	public void voicePostsPlayAndStoriesOpenFromTheChannelPage() throws Exception {
		String voice = api.baseUrl() + "upload/voice.amr";
		// Registers a 60-second duration for the voice URL so that ShadowMediaPlayer can prepare
		// and play that source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(60000, 0));
		post("汪汪叫", "1", "2026-12-01 10:00:00").put("audio", voice);
		post("不出声", "1", "2026-12-02 10:00:00");
		// An untagged post with a story title, the only story for the story channel's list.
		JSONObject story = post("小白的一天", "", "2026-12-03 10:00:00").fluentPut("story_title", "小白的一天").fluentPut("title", "小白的一天");
		// One like from user "9", so the opened story should show 1.
		api.store.insert("zans", "id", new JSONObject().fluentPut("ppid", story.getString("ppid")).fluentPut("uid", "9"));
		View channels = find.fragments.get(0).getView();
		// the voice channel lists the posts with a voice; the one opened plays its voice
		channels.findViewById(R.id.txt_audio).performClick();
		Activity audio = open(started(find));
		final ListView voices = (ListView) audio.findViewById(R.id.list);
		// Only the first post has audio, so the voice channel lists just that one.
		waitFor(() -> rows(voices) == 1 && "汪汪叫".equals(des(voices, 0)));
		voices.performItemClick(null, voices.getHeaderViewsCount(), 0);
		final CCAudioMainProgress player = (CCAudioMainProgress) open(started(audio)).findViewById(R.id.voice_progress);
		player.findViewById(R.id.img).performClick();
		// The player's state 2 is what the test waits for after tapping the play image.
		waitFor(() -> player.getState() == 2);
		// the story channel lists the stories; the one opened shows its likes from the server
		idle();
		// The channel page reached before is reused to open the story channel.
		channels.findViewById(R.id.txt_story).performClick();
		Activity stories = open(started(find));
		final ListView list = (ListView) stories.findViewById(R.id.list_story);
		waitFor(() -> rows(list) == 1);
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		final Activity read = open(started(stories));
		// The story's like count, "1", comes from the server's answer.
		waitFor(() -> "1".equals(((TextView) read.findViewById(R.id.prise_num)).getText().toString()));
	}

	@Test
	public void petRankingListsTheMostLikedPostsOfEachSpan() throws Exception {
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long day = 86400000L, now = System.currentTimeMillis();
		// Posts from 2, 1 and 20 days ago: the first two fall in the last 7 days, all three in the
		// last 30.
		post("前天", "", time.format(new Date(now - 2 * day)));
		JSONObject liked = post("昨天", "", time.format(new Date(now - day)));
		post("上个月", "", time.format(new Date(now - 20 * day)));
		// The liked post is the yesterday one, which should head both rankings.
		api.store.insert("zans", "id", new JSONObject().fluentPut("ppid", liked.getString("ppid")).fluentPut("uid", "9"));
		// The ranking entry on the find tab's first page.
		find.fragments.get(0).getView().findViewById(R.id.txt_mcb).performClick();
		FragmentActivity ranking = open(started(find));
		// 近7天: the two posts of this week, the liked one first; 近30天 adds last month's
		final ListView week = (ListView) page(ranking, SevenFragment.class).findViewById(R.id.list);
		// The 7-day page holds two rows, the top one showing one like.
		waitFor(() -> rows(week) == 2 && "赞 1".equals(text(week, 0)));
		// The 30-day tab also shows the 20-day-old post, for three rows.
		ranking.findViewById(R.id.txt_thety).performClick();
		final ListView month = (ListView) page(ranking, ThirtyFragment.class).findViewById(R.id.list);
		waitFor(() -> rows(month) == 3);
		// a tapped entry opens its post
		week.performItemClick(null, week.getHeaderViewsCount(), 0);
		// A tapped entry starts an intent whose "tarid" extra is the liked post's ppid.
		assertEquals(liked.getString("ppid"), started(ranking).getStringExtra("tarid"));
	}

	/**
	 * Every post goes to the logged-in user with pid "1"; tags is a comma-free single tag id or
	 * empty.
	 */
	JSONObject post(String des, String tags, String time) {
		return api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("pid", "1").fluentPut("photo_des", des)
				.fluentPut("tags", tags).fluentPut("addtime", time));
	}

	static String des(ListView list, int row) {
		// Offsets the row by the header count, since adapter positions include the headers.
		return ((MainEntity) list.getItemAtPosition(row + list.getHeaderViewsCount())).getPhoto_des();
	}

	static String text(ListView list, int row) {
		// Child views are indexed from the first visible one; for row 0 with one header and
		// nothing scrolled the child is at index 1.
		return ((TextView) list.getChildAt(row + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.find_row_text)).getText().toString();
	}

	static int rows(ListView list) {
		// Same as FindJobsTest.rows: count less header and footer views.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** A finger held on one view until the drag starts, moved onto the other and lifted. */
	static void drag(View grid, View from, View to) throws Exception {
		long t = SystemClock.uptimeMillis();
		// Touches the centre of the source view, in the grid's coordinates, which child left and
		// top are given in.
		float x = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Holds the finger for 1200 ms of real time and runs the main thread so the long press
		// that starts the drag fires.
		Thread.sleep(1200);
		idle();
		// Moves and lifts one pixel inside the target's top-left corner, so the drop lands on the
		// target.
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, to.getLeft() + 1, to.getTop() + 1, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, to.getLeft() + 1, to.getTop() + 1, 0));
	}
}
