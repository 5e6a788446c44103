/*
 * Tests the PK screens past the PK home, the exchange records and star page, and getting home
 * cards and giving one a pet. They run under Robolectric against the server behind `api`. `logIn`
 * seeds the user's bones and main pet, which `entry(pk, …)` uses for the user's own entries, then
 * logs in. The helpers `pk` and `entry` insert PK and photo rows, and `PkHome` opens the PK home
 * and then opens a given PK's screen through its row. `grid` digs the first grid out of a view
 * tree, since several screens nest theirs.
 */
package com.lantenix.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.find.homecard.HomeCardGetDetailActivity;
import com.lantenix.activity.find.pk.CurrentPollActivity;
import com.lantenix.fragment.find.pk.HeatFragment;
import com.lantenix.fragment.find.pk.RematFragment;
import com.lantenix.fragment.find.pk.VotedingFragment;
import com.lantenix.model.find.pk.MyPkListEntity;
import com.lantenix.model.find.pk.PkMovable;
import com.lantenix.start.ScreenTest;
import com.lantenix.view.pullview.lib.PullToRefreshGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** The PK pages beyond the home, the exchange records and the home cards' getting and pet, from the find page's entries. */
@RunWith(RobolectricTestRunner.class)
public class FindPkTest extends ScreenTest {
	/**
	 * The user's main pet; `entry` gives it to the user's own entries, and the home-card test
	 * expects a card to be bound to its pid.
	 */
	JSONObject pet;

	@Before
	public void logIn() throws Exception {
		// The 50 bones appear later as "小骨头：50" on the receive screen.
		user.fluentPut("gutoumoney", 50);
		pet = api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("petname", "小白").fluentPut("is_main", 1));
		// Login comes after seeding, so the login sees the bones and the pet.
		login();
	}

	@Test
	public void rematchShowsEachRoundsEntriesAndAnEntrysSupporters() throws Exception {
		// Phase "2" is the rematch; the rounds screen shows the PK's title as its current state.
		JSONObject pk = pk("复赛进行中", "2");
		// The entry at step 1 appears only in the heat grid. The entry at step 2 appears in both
		// the heat and rematch grids, so the counts are 2 and 1.
		entry(pk, "9", "初赛就停了", 1);
		JSONObject on = entry(pk, "9", "进了复赛", 2);
		// The user's support for the rematch entry is what fills the supporters grid with one
		// friend.
		api.store.insert("pksupports", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("ppid", on.getString("ppid")));
		PkHome home = new PkHome();
		final FragmentActivity rounds = (FragmentActivity) home.open(pk);
		waitFor(() -> "复赛进行中".equals(((TextView) rounds.findViewById(R.id.current_poll_doing_text)).getText().toString()));
		// `grid` returns each fragment's first grid, unwrapping the pull-to-refresh one.
		final GridView heat = grid(page(rounds, HeatFragment.class)), rematch = grid(page(rounds, RematFragment.class));
		waitFor(() -> heat.getCount() == 2);
		// The rematch tab has to be selected before its grid loads.
		rounds.findViewById(R.id.txt_remat).performClick();
		waitFor(() -> rematch.getCount() == 1);
		rematch.performItemClick(null, 0, 0);
		final Activity support = open(started(rounds));
		waitFor(() -> "进了复赛".equals(((TextView) support.findViewById(R.id.periods_introduction)).getText().toString()));
		assertEquals("复赛进行中", ((TextView) support.findViewById(R.id.periods_txt)).getText().toString());
		// The supporters screen's grid is found from the window's root view.
		final GridView friends = grid(support.getWindow().getDecorView());
		waitFor(() -> friends.getCount() == 1);
	}

	@Test
	public void nextEntryShowsTheOpenPkAndItsEntriesAndOpensItsDetailPage() throws Exception {
		// The start and end added here are what the row and the page show, joined as "start ~
		// end".
		JSONObject pk = pk("第三期报名", "0").fluentPut("start_time", "2026-12-01 00:00").fluentPut("end_time", "2026-12-20 00:00");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// The entry's photo URL points at the saved PNG on the server, so `doing_img` can load it.
		entry(pk, "9", "报名照", 1).put("photo", JSONArray.parseArray("[{url:'" + api.baseUrl() + "upload/" + api.store.saveFile(png.toByteArray()) + "'}]"));
		// An entry of another PK must stay out of this page's grid, which keeps its count at 1.
		entry(pk("决赛", "3"), "9", "别期的", 1);
		PkHome home = new PkHome();
		// the PK's row and page show its dates and its entry's photo, the page its entries only
		int at = 0;
		// The row's position is searched for by the PK's id, because the list order is not
		// assumed.
		while (!pk.getString("activity_id").equals(((PkMovable) home.list.getItemAtPosition(at)).getPkid()))
			at++;
		// The row view is built from the adapter directly, so its `find_row_text` can be read
		// without layout.
		assertEquals(Arrays.asList("2026-12-01 00:00 ~ 2026-12-20 00:00"), FindJobsTest.texts(home.list.getAdapter().getView(at, null, home.list), R.id.find_row_text));
		final Activity next = home.open(pk);
		waitFor(() -> "第三期报名".equals(((TextView) next.findViewById(R.id.current_poll_doing_text)).getText().toString()));
		// The page's title view joins the date range and the title with a line break.
		assertEquals(Arrays.asList("2026-12-01 00:00 ~ 2026-12-20 00:00\n第三期报名"), FindJobsTest.texts(next.findViewById(R.id.time_layout), R.id.txt_title));
		waitFor(() -> ((ImageView) next.findViewById(R.id.doing_img)).getDrawable() != null);
		final GridView entries = grid(next.getWindow().getDecorView());
		waitFor(() -> entries.getCount() == 1);
		next.findViewById(R.id.doing_btn_detail).performClick();
		// The detail button launches an intent whose `url` ends with the detail request for this
		// PK's id.
		assertTrue(started(next).getStringExtra("url").endsWith("do=detail&pkid=" + pk.getString("activity_id")));
	}

	@Test
	public void aPollVoteShowsInMyVotesAndMyEntryInMyPks() throws Exception {
		JSONObject pk = pk("决赛", "3");
		JSONObject mine = entry(pk, user.getString("uid"), "我家小白", 1), other = entry(pk, "9", "别家", 1);
		// Another user's support for the user's own entry gives "My PKs" a vote count of "1".
		api.store.insert("pksupports", "id", new JSONObject().fluentPut("uid", "9").fluentPut("ppid", mine.getString("ppid")));
		PkHome home = new PkHome();
		final CurrentPollActivity poll = (CurrentPollActivity) home.open(pk);
		final GridView grid = grid(poll.getWindow().getDecorView());
		// The wait uses child views rather than the adapter count, because the click below needs
		// laid-out rows.
		waitFor(() -> grid.getChildCount() == 2);
		// Entry order in the grid is not fixed, so the other user's entry is located by its id.
		int at = other.getString("ppid").equals(((MyPkListEntity) grid.getItemAtPosition(0)).getApplyid()) ? 0 : 1;
		grid.getChildAt(at).findViewById(R.id.find_row_button).performClick();
		waitFor(() -> "投票成功！".equals(ShadowToast.getTextOfLatestToast()));
		// The user's only support row must point at the other entry.
		assertEquals(other.getString("ppid"), api.store.first("pksupports", "uid", user.getString("uid")).getString("ppid"));
		// `idle` lets the vote's work finish before the PK home is used again.
		idle();
		home.activity.findViewById(R.id.my_vote).performClick();
		// My votes opens a screen whose `VotedingFragment` list shows the one vote.
		final ListView votes = (ListView) page((FragmentActivity) open(started(home.activity)), VotedingFragment.class).findViewById(R.id.list);
		waitFor(() -> FindJobsTest.rows(votes) == 1);
		idle();
		home.activity.findViewById(R.id.my_pk).performClick();
		final Activity myPk = open(started(home.activity));
		waitFor(() -> FindJobsTest.rows((ListView) myPk.findViewById(R.id.list)) == 1);
		// "1" is the support that another user gave the user's entry.
		assertEquals("1", ((TextView) myPk.findViewById(R.id.vote_raiders)).getText().toString());
	}

	@Test
	public void exchangeRecordsAndBonesShowWhatTheServerHolds() throws Exception {
		// An exchange record worth 10 bones that has not been received.
		api.store.insert("boxes", "record_id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("sgid", "1").fluentPut("title", "狗粮试吃装")
				.fluentPut("pic", "").fluentPut("gutoumoney", "10").fluentPut("is_shouhuo", 0));
		Activity exchange = open(entry(R.id.txt_duihuan));
		exchange.findViewById(R.id.btn_right).performClick();
		final ListView mine = (ListView) open(started(exchange)).findViewById(R.id.list_my_duihuan);
		waitFor(() -> FindJobsTest.rows(mine) == 1);
		// The first row after the headers is built from the adapter to read its title.
		View row = mine.getAdapter().getView(mine.getHeaderViewsCount(), null, mine);
		assertEquals("狗粮试吃装", ((TextView) row.findViewById(R.id.find_row_title)).getText().toString());
		idle();
		waitFor(() -> ((com.lantenix.activity.find.duihuan.FindDuiHuanActivity) exchange).starsInfo != null); // 领取 hands on the star info that the screen asked for
		// Receive opens the screen that shows the user's bones.
		exchange.findViewById(R.id.lingqu_btn).performClick();
		final Activity receive = open(started(exchange));
		// 50 is the amount set in `logIn`.
		waitFor(() -> "小骨头：50".equals(((TextView) receive.findViewById(R.id.bone_num)).getText().toString()));
		// a user without a star level may apply for one
		assertEquals(View.VISIBLE, receive.findViewById(R.id.apply_btn).getVisibility());
	}

	@Test
	public void homeCardGettingAndItsPet() throws Exception {
		Activity cards = open(entry(R.id.txt_huijiaka));
		cards.findViewById(R.id.layout_get_homecard).performClick();
		Activity get = open(started(cards));
		final GridView types = (GridView) get.findViewById(R.id.gridview);
		// One grid item for each row in `cardtypes`.
		waitFor(() -> types.getCount() == api.store.table("cardtypes").size());
		// Position 1 opens the detail of the card type stored under key "2", which assumes the
		// grid follows store order.
		types.performItemClick(null, 1, 0);
		final HomeCardGetDetailActivity detail = (HomeCardGetDetailActivity) open(started(get));
		assertEquals(api.store.get("cardtypes", "2").getString("txt"), ((TextView) detail.findViewById(R.id.txt_content)).getText().toString());
		detail.findViewById(R.id.btn_get).performClick();
		// Getting a card before a type is picked only raises this toast.
		assertEquals("请选择回家卡类型", ShadowToast.getTextOfLatestToast());
		((GridView) detail.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
		detail.findViewById(R.id.btn_get).performClick();
		// the card comes from the mall app, which the device lacks
		waitFor(() -> detail.alertDialog != null);
		assertEquals("您还没有安装E宠商城、是否下载？", ((TextView) detail.alertDialog.findViewById(R.id.message)).getText().toString());
		// downloading it, over the mobile network too: the package comes over https
		shadowOf(detail).clearStartedServices();
		// The same enter button is clicked twice before the download service starts; its
		// `DOWNLOADURL` must use https.
		detail.alertDialog.findViewById(R.id.enter).performClick();
		detail.alertDialog.findViewById(R.id.enter).performClick();
		assertTrue(shadowOf(detail).getNextStartedService().getStringExtra("DOWNLOADURL").startsWith("https://"));
		// a card of the user's without a pet: the manager's row opens the pet choice
		api.store.table("homecards").put("HC9", new JSONObject().fluentPut("card", "HC9").fluentPut("uid", user.getString("uid")).fluentPut("phone", PHONE));
		// The card row goes into the table with no pid, so the manager treats it as a card without
		// a pet.
		cards.findViewById(R.id.btn_right).performClick();
		Activity manager = open(started(cards));
		final ListView mine = (ListView) manager.findViewById(R.id.list_manager);
		// Child views are counted because the click below needs a laid-out row.
		waitFor(() -> mine.getChildCount() == 1);
		// Clicking the row's title opens the pet choice.
		mine.getChildAt(0).findViewById(R.id.find_row_title).performClick();
		Activity edit = open(started(manager));
		// Confirming before a pet is picked only raises this toast.
		edit.findViewById(R.id.recognize).performClick();
		assertEquals("请选择一个宠物", ShadowToast.getTextOfLatestToast());
		((ListView) edit.findViewById(R.id.list)).performItemClick(null, 0, 0);
		edit.findViewById(R.id.recognize).performClick();
		// Confirming with the first pet binds the user's main pet to HC9, then the screen
		// finishes.
		waitFor(() -> pet.getString("pid").equals(api.store.get("homecards", "HC9").getString("pid")));
		waitFor(edit::isFinishing);
	}

	/**
	 * Inserts a PK in channel 1 with `status` "1"; `phase` goes into `bianhao` and picks the
	 * screen that the PK home opens.
	 */
	JSONObject pk(String title, String phase) {
		return api.store.insert("activities", "activity_id", new JSONObject().fluentPut("channel_id", "1").fluentPut("title", title)
				.fluentPut("type", "pk").fluentPut("bianhao", phase).fluentPut("status", "1"));
	}

	/**
	 * Inserts an entry into the PK. The user's own entries get the main pet's pid and others get
	 * pid "9"; `step` is the `pk_step` that places it in heat or rematch.
	 */
	JSONObject entry(JSONObject pk, String uid, String words, int step) {
		return api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", uid).fluentPut("pid", uid.equals(user.getString("uid")) ? pet.getString("pid") : "9")
				.fluentPut("photo_des", words).fluentPut("activity_id", pk.getString("activity_id")).fluentPut("channel_id", "1")
				.fluentPut("addtime", "2026-12-01 10:00:00").fluentPut("pk_step", step));
	}

	/** The screen that the find page's entry (a view of its channel page) opens. */
	Intent entry(int id) throws Exception {
		// Opens a fresh find page, clicks the view with `id` on its first fragment and returns the
		// intent that this started.
		FindActivity find = open(new Intent(RuntimeEnvironment.getApplication(), FindActivity.class));
		find.fragments.get(0).getView().findViewById(id).performClick();
		return started(find);
	}

	/**
	 * A depth-first search that returns the first grid found, taking the inner grid of a
	 * pull-to-refresh view. It returns null when the tree holds none.
	 */
	static GridView grid(View view) {
		if (view instanceof PullToRefreshGridView)
			return ((PullToRefreshGridView) view).getRefreshableView();
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				GridView g = grid(((android.view.ViewGroup) view).getChildAt(i));
				if (g != null)
					return g;
			}
		return null;
	}

	/** The PK home from the find page; a PK's row opens the screen of its phase. */
	class PkHome {
		/**
		 * The PK home screen.
		 */
		final Activity activity;
		/**
		 * The PK home's list, with one row per PK in the store.
		 */
		final AdapterView<?> list;

		PkHome() throws Exception {
			activity = FindPkTest.this.open(entry(R.id.txt_pk));
			list = (AdapterView<?>) activity.findViewById(R.id.list);
			// The constructor returns only after the list shows every PK in the store, so `open`
			// can search all rows.
			final int pks = api.store.find("activities", "type", "pk").size();
			waitFor(() -> list.getCount() == pks);
		}

		Activity open(JSONObject pk) throws Exception {
			// Every row whose PK id matches is clicked, and the intent that the home last started
			// is then opened.
			for (int i = 0; i < list.getCount(); i++)
				if (pk.getString("activity_id").equals(((PkMovable) list.getItemAtPosition(i)).getPkid()))
					list.performItemClick(null, i, 0);
			return FindPkTest.this.open(started(activity));
		}
	}
}
