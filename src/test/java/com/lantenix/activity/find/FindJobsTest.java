/*
 * Drives the app's find-page screens under Robolectric against the server that `api` runs, whose
 * tables `api.store` holds. Each test seeds rows, opens a screen, acts on it, then polls with
 * `waitFor` until the screen or the store shows the result. `logIn` runs before every test and
 * leaves `tabs` holding the screen that `login` returns. Screens are reached through `entry`,
 * which clicks a view on the find page's first fragment, or by starting an intent directly; `open`
 * and `started` follow the intent that the last screen launched. The static helpers `rows`,
 * `texts` and `row` read list contents, and `FindPkTest` reuses them.
 */
package com.lantenix.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.find.duihuan.FindDuiHuanActivity;
import com.lantenix.activity.find.pk.CurrentPollActivity;
import com.lantenix.activity.find.pk.IWantSignupActivity;
import com.lantenix.activity.pk.PetPkActivity;
import com.lantenix.fragment.pet.PetHomeRecordFragment;
import com.lantenix.start.ScreenTest;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.pullview.lib.PullToRefreshGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import server.ApiServer;

/** The find page's jobs against the server replacement, from the find page's entries, logged in through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest extends ScreenTest {
	/**
	 * The screen that `login` returns; the user-home and pet-home tests use it as the context that
	 * pushes their intents.
	 */
	TabActivity tabs;

	@Before
	public void logIn() throws Exception {
		// The task page test later expects its header to start with this score of 7.
		user.fluentPut("score", 7).fluentPut("gutoumoney", 50);
		// The seeding happens before login, so the user's main pet already exists when a screen
		// asks for it. The user-home test finds this pet's row by its name.
		api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("petname", "小白").fluentPut("is_main", 1));
		// Login comes last so that it sees the extra score and the pet.
		tabs = login();
	}

	@Test
	public void pkHomeOpensTheCurrentPollWhereAVoteCounts() throws Exception {
		// a PK in its final vote (phase 3) with one entry of another user's pet
		JSONObject pk = api.store.insert("activities", "activity_id", new JSONObject().fluentPut("channel_id", "1").fluentPut("title", "决赛")
				.fluentPut("type", "pk").fluentPut("bianhao", "3").fluentPut("status", "1"));
		JSONObject entry = api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", "9").fluentPut("pid", "9").fluentPut("photo_des", "看我")
				.fluentPut("activity_id", pk.getString("activity_id")).fluentPut("channel_id", "1").fluentPut("addtime", "2026-12-01 10:00:00"));
		// Clicking the PK entry on the find page opens the PK home, whose `list` shows one row per
		// PK.
		Activity home = open(entry(R.id.txt_pk));
		final AdapterView<?> list = (AdapterView<?>) home.findViewById(R.id.list);
		// The count comes from the store, so the wait covers PKs that other seeding added as well
		// as this one.
		final int pks = api.store.find("activities", "type", "pk").size();
		waitFor(() -> list.getCount() == pks);
		// Position `pks - 1` assumes the list keeps store order, so the PK just inserted is last.
		// For example, if the store holds 3 PKs, position 2 is clicked.
		list.performItemClick(null, pks - 1, 0);
		// A PK whose `bianhao` is "3" opens the poll screen; if a different screen started, the
		// cast fails.
		CurrentPollActivity poll = (CurrentPollActivity) open(started(home));
		final AdapterView<?> grid = ((PullToRefreshGridView) poll.findViewById(R.id.pull_refresh_grid)).getRefreshableView();
		waitFor(() -> grid.getCount() == 1);
		// `onVote(0)` votes for the grid's only entry without tapping its button.
		poll.onVote(0);
		// The vote must reach the store as a support row for the entry and also raise the success
		// toast.
		waitFor(() -> api.store.first("pksupports", "ppid", entry.getString("ppid")) != null);
		waitFor(() -> "投票成功！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void signUpPostsThePetsPhotoIntoTheOpenPk() throws Exception {
		// A PK with `bianhao` "0" is still taking entries.
		JSONObject pk = api.store.insert("activities", "activity_id", new JSONObject().fluentPut("channel_id", "1").fluentPut("title", "海选")
				.fluentPut("type", "pk").fluentPut("bianhao", "0").fluentPut("status", "1"));
		// a second PK open for entries: the sign-up takes the one whose entries the next entry's page lists
		api.store.insert("activities", "activity_id", pk.clone().fluentPut("title", "第二场海选"));
		// an entry of another user's pet, whose photo is the PK's picture
		File photo = File.createTempFile("entry", ".png");
		// The 4×4 PNG is written to a file. The same bytes are saved on the server as the entry's
		// picture and later handed to `setImage` as the picked photo.
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The entry's photo URL points at the server's upload path for the saved bytes, so the
		// sign-up screen can load it into `doing_img`.
		api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", "9").fluentPut("pid", "9").fluentPut("photo_des", "看我").fluentPut("activity_id", pk.getString("activity_id"))
				.fluentPut("photo", new JSONArray().fluentAdd(new JSONObject().fluentPut("url", api.baseUrl() + "upload/" + api.store.saveFile(java.nio.file.Files.readAllBytes(photo.toPath()))))));
		Activity home = open(entry(R.id.txt_pk));
		final AdapterView<?> list = (AdapterView<?>) home.findViewById(R.id.list);
		final int pks = api.store.find("activities", "type", "pk").size();
		waitFor(() -> list.getCount() == pks);
		// Under the same store ordering, `pks - 2` is the first of the two open PKs, which is
		// `pk`.
		list.performItemClick(null, pks - 2, 0);
		Activity entries = open(started(home));
		// The right button on the entries page opens the sign-up screen.
		entries.findViewById(R.id.btn_right).performClick();
		IWantSignupActivity signUp = open(started(entries));
		// The picture only appears after the screen's first answer arrives; the test waits for it
		// before submitting.
		waitFor(() -> ((ImageView) signUp.findViewById(R.id.doing_img)).getDrawable() != null);
		// Submitting without a picked photo only raises the warning toast checked next; nothing is
		// posted.
		signUp.findViewById(R.id.btn_right).performClick();
		assertEquals("请选择参赛图片！", ShadowToast.getTextOfLatestToast());
		// the photo as the picker hands it back: uploaded, then shown from the server
		final ImageView shown = (ImageView) signUp.findViewById(R.id.sign_up_add_img);
		// The old drawable is kept so that a change can be detected by identity once the uploaded
		// photo is shown.
		final Drawable before = shown.getDrawable();
		// The path is passed as the picker's result: the screen uploads the file, then shows it
		// from the server.
		signUp.setImage(photo.getPath());
		waitFor(() -> shown.getDrawable() != before);
		((TextView) signUp.findViewById(R.id.description)).setText("看我跳");
		// the sign-up goes to the PK that the screen's first answer names, which it shows nowhere
		final java.lang.reflect.Field applyInfo = IWantSignupActivity.class.getDeclaredField("applyInfo");
		// The field is private, so reflection is needed. Polling until it is non-null ensures the
		// submit has a PK to post to.
		applyInfo.setAccessible(true);
		waitFor(() -> applyInfo.get(signUp) != null);
		// Pressing submit again now sends the photo and the description "看我跳".
		signUp.findViewById(R.id.btn_right).performClick();
		waitFor(() -> api.store.first("photos", "photo_des", "看我跳") != null);
		// The new photo must belong to the first open PK, not to the second one.
		assertEquals(pk.getString("activity_id"), api.store.first("photos", "photo_des", "看我跳").getString("activity_id"));
	}

	@Test
	public void taskPageShowsTheUsersScoreTasksAndRecords() throws Exception {
		// The first key in the tasks table's iteration order is used; any task would serve.
		String done = api.store.table("tasks").keySet().iterator().next();
		// One done record for that task gives the records page exactly one row.
		api.store.insert("taskdone", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("task_id", done)
				.fluentPut("addtime", "2026-12-01 10:00:00"));
		final Activity tasks = open(entry(R.id.txt_task));
		// The header text begins with the score of 7 set in `logIn`.
		waitFor(() -> ((TextView) tasks.findViewById(R.id.txt_content)).getText().toString().startsWith("经验：7"));
		final ListView list = (ListView) tasks.findViewById(R.id.list_task);
		// `rows` drops header and footer views, so this compares only task rows with the store's
		// task count.
		waitFor(() -> rows(list) == api.store.table("tasks").size());
		tasks.findViewById(R.id.jilu_btn).performClick();
		// The records button starts the records screen, which holds its own list.
		final ListView records = (ListView) open(started(tasks)).findViewById(R.id.list_task_recorde);
		waitFor(() -> rows(records) == 1);
		// A record row reads "+", then the task's score, two spaces and the record's add time. For
		// example, a task worth 5 gives "+5  " followed by the time.
		assertEquals(Arrays.asList("+" + api.store.get("tasks", done).getString("score") + "  2026-12-01 10:00:00"), texts(records, R.id.find_row_text));
	}

	@Test
	public void scratchCardRedeemsACodeIntoThePrizeList() throws Exception {
		// The scratch-card screen opens from the find page's entry.
		Activity card = open(entry(R.id.guaguajiang));
		((TextView) card.findViewById(R.id.input_code)).setText("GGJ001");
		card.findViewById(R.id.btn_linqu).performClick();
		// The code GGJ001 must already be in `prizecodes`; the wait ends when that row's `uid`
		// becomes the user's.
		waitFor(() -> user.getString("uid").equals(api.store.first("prizecodes", "code", "GGJ001").getString("uid")));
		// the prize joins the user's list
		final ListView prizes = (ListView) card.findViewById(R.id.list_jp);
		// The prize list fills from the server after the redeem.
		waitFor(() -> rows(prizes) == 1);
	}

	@Test
	public void homeCardBindsWithTheSmsCode() throws Exception {
		// The home-card screen opens from the find page's entry.
		Activity cards = open(entry(R.id.txt_huijiaka));
		// The bind row starts the bind screen.
		cards.findViewById(R.id.layout_bid_homecard).performClick();
		Activity bind = open(started(cards));
		// With every field empty, bind stops at the first check and raises the missing-code toast.
		bind.findViewById(R.id.btn_bind).performClick();
		assertEquals("请输入回家码", ShadowToast.getTextOfLatestToast());
		((TextView) bind.findViewById(R.id.input_homecard_code)).setText("HC999");
		((TextView) bind.findViewById(R.id.input_my_phone)).setText(PHONE);
		// The SMS code is requested only after the card number and phone are filled in; the code
		// used next is read back from the store for `PHONE`.
		bind.findViewById(R.id.btn_send_code).performClick();
		waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		((TextView) bind.findViewById(R.id.input_code)).setText(api.store.code(PHONE));
		// a number that no card was issued with binds nothing (the screen shows the answer's code); an issued one binds
		bind.findViewById(R.id.btn_bind).performClick();
		// The wait accepts either outcome so it ends as soon as the screen reacts. The assertion
		// that follows requires the failure path, whose toast is the server's `FAIL` code as text.
		waitFor(() -> bind.isFinishing() || String.valueOf(ApiServer.FAIL).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(bind.isFinishing());
		((TextView) bind.findViewById(R.id.input_homecard_code)).setText("HC001");
		// `idle` lets pending work from the failed bind finish before the second try.
		idle();
		bind.findViewById(R.id.btn_bind).performClick();
		// "HC001" is a card number already issued in the store; after the bind, its row carries
		// the user's `uid`.
		waitFor(() -> api.store.get("homecards", "HC001") != null);
		assertEquals(user.getString("uid"), api.store.get("homecards", "HC001").getString("uid"));
		// the manage button lists the user's cards
		cards.findViewById(R.id.btn_right).performClick();
		// The manage button opens the card manager, whose list must hold exactly the one bound
		// card.
		final ListView mine = (ListView) open(started(cards)).findViewById(R.id.list_manager);
		waitFor(() -> rows(mine) == 1);
	}

	@Test
	public void oneYuanOffersAndExchangeGoodsShowWhatTheServerHolds() throws Exception {
		final AdapterView<?> offers = (AdapterView<?>) open(entry(R.id.txt_yizhe)).findViewById(R.id.list);
		// The one-yuan list must show every row of `onediscount`.
		waitFor(() -> offers.getCount() == api.store.table("onediscount").size());
		FindDuiHuanActivity exchange = open(entry(R.id.txt_duihuan));
		final AdapterView<?> goods = (AdapterView<?>) exchange.findViewById(R.id.list_duihuan);
		// the goods come with the list's pull to refresh
		exchange.onRefresh();
		// `goods` is cast to `ListView` so that `rows` can discount header and footer views.
		waitFor(() -> rows((ListView) goods) == api.store.table("goods").size());
	}

	@Test
	public void exchangeLevelTabAsksForThatLevelsGoods() throws Exception {
		final String[] asked = new String[1];
		// The handler for star/goods is replaced; it records the `level` parameter it was asked
		// for and answers with an empty list.
		api.on("star", "goods", c -> {
			asked[0] = c.get("level");
			return new JSONObject().fluentPut("list", new JSONArray());
		});
		FindDuiHuanActivity exchange = open(entry(R.id.txt_duihuan));
		// The level tabs are the children of `leve_layout`; child 2 must be the one labelled S2.
		ViewGroup levels = (ViewGroup) exchange.findViewById(R.id.leve_layout);
		assertEquals("S2", ((TextView) levels.getChildAt(2)).getText().toString());
		levels.getChildAt(2).performClick();
		// Tapping S2 must send `level` "2".
		waitFor(() -> "2".equals(asked[0]));
	}

	@Test
	public void userHomeListsThePetWhoseHomeShowsItsPostsAndTheirCategories() throws Exception {
		// The post carries this tag's id, so the pet home's category drawer should list the tag.
		JSONObject tag = api.store.first("tags", "tag_name", "狗狗");
		// The chained `fluentPut` also gives the user's pet a birth date, which the pet home uses
		// for both ages it shows.
		api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("photo_des", "晒太阳")
				.fluentPut("pid", api.store.first("pets", "uid", user.getString("uid")).fluentPut("birth", "2024-08-05").getString("pid")).fluentPut("tags", tag.getString("tag_id"))
				.fluentPut("addtime", "2026-12-01 10:00:00").fluentPut("photo", JSONArray.parseArray("[{url:'sun.jpg',width:'4',height:'3'}]")));
		// The user's home is pushed through `tabs`.
		IntentPushUtil.pushToUserHome(tabs, user.getString("uid"));
		final Activity home = open(started(tabs));
		// the list under the user's head: the pet's row opens the pet's home
		final ViewGroup list = (ViewGroup) home.findViewById(R.id.listView);
		// `row` returns null until the list has laid out a row with that name, so the wait covers
		// loading.
		waitFor(() -> row(list, "小白") != null);
		row(list, "小白").performClick();
		final FragmentActivity pet = (FragmentActivity) open(started(home));
		// `page` yields the view of the pet screen's record fragment; the category drawer belongs
		// to the activity.
		final View records = page(pet, PetHomeRecordFragment.class), drawer = pet.findViewById(R.id.layout_drawer);
		waitFor(() -> texts(records, R.id.txt_date).contains("2026-12-01"));
		assertTrue(texts(records, R.id.txt_age).contains("2岁3个月")); // the pet's age on the day of the post
		// The drawer lists "全部" first, then one entry per category of the pet's posts, here only
		// the post's tag.
		waitFor(() -> Arrays.asList("全部", "狗狗").equals(texts(drawer, R.id.txt_type)));
		assertFalse(((TextView) pet.findViewById(R.id.txt_age)).getText().toString().contains("null")); // the pet's age, from its birth date
	}

	@Test
	public void aLikeOnThePetHomesLastPostReachesTheServer() throws Exception {
		// another user's pet with one post that nobody liked: the post's buttons are the record's last row
		JSONObject owner = api.store.insert("users", "uid", new JSONObject().fluentPut("nickname", "小黑").fluentPut("avatar", "").fluentPut("gender", "1"));
		// The pet has no `is_main` flag; it is reached directly by its pid.
		JSONObject pet = api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", owner.getString("uid")).fluentPut("petname", "球球"));
		JSONObject post = api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", owner.getString("uid")).fluentPut("pid", pet.getString("pid"))
				.fluentPut("photo_des", "晒太阳").fluentPut("addtime", "2026-12-01 10:00:00").fluentPut("photo", JSONArray.parseArray("[{url:'sun.jpg',width:'4',height:'3'}]")));
		// The pet home is pushed through `tabs`.
		IntentPushUtil.pushToPetHome(tabs, pet.getString("pid"));
		final RecyclerView records = (RecyclerView) page((FragmentActivity) open(started(tabs)), PetHomeRecordFragment.class).findViewById(R.id.listView);
		// A one-slot array lets the lambda hand back the button it found.
		final View[] zan = new View[1];
		waitFor(() -> { // down to the buttons under the post
			// RecyclerView creates only the rows in view, so each poll scrolls 200 pixels further
			// until the like button exists.
			records.scrollBy(0, 200);
			return (zan[0] = records.findViewById(R.id.btn_main_zan)) != null;
		});
		zan[0].performClick();
		// The like shows as a row in `zans` for the post.
		waitFor(() -> api.store.first("zans", "ppid", post.getString("ppid")) != null);
	}

	@Test
	public void findPagesListTheNewestPostsAndStarPetsAndOpenThePhotographers() throws Exception {
		// This post adds one photo, so the newest list must have one row per photo in the store.
		api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("pid", "1").fluentPut("photo_des", "新照片")
				.fluentPut("addtime", "2026-12-01 10:00:00"));
		// Here the find page is opened directly, not through `entry`.
		FindActivity find = open(new Intent(RuntimeEnvironment.getApplication(), FindActivity.class));
		// `txt_new` selects the page backed by `fragments.get(1)`.
		find.findViewById(R.id.txt_new).performClick();
		final ListView posts = (ListView) find.fragments.get(1).getView().findViewById(R.id.list);
		waitFor(() -> rows(posts) == api.store.table("photos").size());
		// `txt_star` selects `fragments.get(3)`.
		find.findViewById(R.id.txt_star).performClick();
		final ListView stars = (ListView) find.fragments.get(3).getView().findViewById(R.id.list_star);
		// the photographers' row, then one row per pet
		waitFor(() -> rows(stars) == 1 + api.store.table("pets").size());
		// The first position after the headers is the photographers' row, which starts
		// `CamerramanActivity`.
		stars.performItemClick(null, stars.getHeaderViewsCount(), 0);
		CamerramanActivity cameramen = open(started(find));
		final ListView men = (ListView) cameramen.findViewById(R.id.list_star_pets);
		// That screen lists one row per entry in `cameramen`.
		waitFor(() -> rows(men) == api.store.table("cameramen").size());
	}

	@Test
	public void channelPkCountsTheTappedPhotosVote() throws Exception {
		// The end time is 2 × 86,400,000 ms, or two days, ahead. Less than a minute passes before
		// the countdown shows, so it reads 1 day 23 hours and some minutes.
		String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 2 * 86400000L));
		// This PK has no `type` or `bianhao`; the channel screen takes it by its id.
		JSONObject pk = api.store.insert("activities", "activity_id", new JSONObject().fluentPut("channel_id", "1").fluentPut("title", "萌宠PK")
				.fluentPut("end_time", end));
		JSONObject[] entries = new JSONObject[2];
		// Two entries in the PK give the screen its pair.
		for (int i = 0; i < 2; i++)
			entries[i] = api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", "9").fluentPut("pid", "9").fluentPut("photo_des", "萌照")
					.fluentPut("activity_id", pk.getString("activity_id")).fluentPut("channel_id", "1").fluentPut("addtime", "2026-12-01 10:00:00"));
		// as the channel's head opens it
		final ViewGroup view = (ViewGroup) open(new Intent(RuntimeEnvironment.getApplication(), PetPkActivity.class).putExtra("channel_id", "1")
				.putExtra("activity_id", pk.getString("activity_id"))).findViewById(R.id.petpk_view);
		// Child 0 of `petpk_view` shows the title, child 1 the countdown, and child 2 holds the
		// pair of photos.
		waitFor(() -> "萌宠PK".equals(((TextView) view.getChildAt(0)).getText().toString()));
		// the time left to the round's end counts down
		waitFor(() -> ((TextView) view.getChildAt(1)).getText().toString().startsWith("剩余 1天23:"));
		((ViewGroup) view.getChildAt(2)).getChildAt(0).performClick();
		// The click lands on child 0 of the pair, which must be the first entry; it becomes the
		// `winner` in `pkvotes`.
		final String ppid = entries[0].getString("ppid");
		waitFor(() -> api.store.first("pkvotes", "winner", ppid) != null);
	}

	@Test
	public void channelPkPhotoTappedBeforeAPairCameKeepsTheScreen() throws Exception {
		// the pair does not come (the server refuses it), and the user taps the empty left photo
		api.on("pk", "getpkphoto", c -> { throw new ApiServer.Fail(ApiServer.FAIL, "no pair"); });
		final Activity pk = open(new Intent(RuntimeEnvironment.getApplication(), PetPkActivity.class).putExtra("channel_id", "1")
				.putExtra("activity_id", "1"));
		// After the failure toast, the pair's first slot has no photo behind it.
		waitFor(() -> String.valueOf(ApiServer.FAIL).equals(ShadowToast.getTextOfLatestToast()));
		((ViewGroup) ((ViewGroup) pk.findViewById(R.id.petpk_view)).getChildAt(2)).getChildAt(0).performClick();
		// Tapping the empty slot must leave the screen open.
		assertFalse(pk.isFinishing());
	}

	@Test
	public void gamePageLoadsFromTheSettingsAddress() throws Exception {
		// The game address comes from this system property. It is cleared right after the screen
		// opens, which is enough when the address is read at creation.
		System.setProperty("lantenix.game", "http://127.0.0.1/CocosJSGame/index.html");
		FengLaikeActivity game = open(new Intent(RuntimeEnvironment.getApplication(), FengLaikeActivity.class));
		System.clearProperty("lantenix.game");
		// The address that the shadow web view last loaded must equal the property's value.
		assertEquals("http://127.0.0.1/CocosJSGame/index.html", shadowOf((WebView) game.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	/**
	 * Rows that hold data: the adapter count minus header and footer views. With 1 header, 0
	 * footers and a count of 4, this gives 3.
	 */
	static int rows(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The texts of the text views with the id under the view. */
	static List<String> texts(View view, int id) {
		// The search is depth-first and keeps tree order: the view's own text first, then each
		// child's in turn. A view that is not a group ends the loop at once.
		List<String> out = new ArrayList<String>();
		if (view.getId() == id && view instanceof TextView)
			out.add(((TextView) view).getText().toString());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
		return out;
	}

	/** The list's row that shows the text. */
	static View row(ViewGroup list, String text) {
		// Only direct children are searched, and the first child whose `content_title_text`
		// contains the text is returned. Rows not laid out yet are not found, and then the method
		// returns null.
		for (int i = 0; i < list.getChildCount(); i++)
			if (texts(list.getChildAt(i), R.id.content_title_text).contains(text))
				return list.getChildAt(i);
		return null;
	}

	/** The screen that the find page's entry (a view of its channel page) opens. */
	Intent entry(int id) throws Exception {
		// A fresh find page is opened for every call; the click on its first fragment's view
		// starts the screen, and `started` returns that intent.
		FindActivity find = open(new Intent(RuntimeEnvironment.getApplication(), FindActivity.class));
		View page = find.fragments.get(0).getView();
		page.findViewById(id).performClick();
		return started(find);
	}
}
