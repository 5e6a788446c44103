/*
 * Drives the "my" tab's screens end to end under Robolectric and checks what they show and what
 * the test server behind `api` records in `api.store`. Setup seeds one main pet and one head photo
 * for the user, signs in through the real login request, opens the tab host and switches to the
 * "my" page. Tests then tap through screens, usually opening the intent the previous screen
 * started, so their steps must follow the screens' order. The helpers `text`, `row`, `menu` and
 * the two `click` overloads find views by their shown text and menu rows by their target's cmd.
 * Rows are scrolled to first because a row off screen has no view holder.
 */
package com.lantenix.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.ccmt.img.lib.util.DisplayMetricsHolder;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.adapter.view.recyclerview.CommonRcvAdapter;
import com.lantenix.base.BaseActivity;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.my.MD_MyMenu;
import com.lantenix.bean.user.MD_PetInfo;
import com.lantenix.manager.XUserMannager;
import com.lantenix.util.ConfigManager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.LoginApi;
import com.lantenix.start.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The "my" tab's jobs against the server replacement, each opened from the tab host's fourth tab. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest extends ScreenTest {
	/**
	 * The tab host opened in setup; both `click` helpers read the activities it starts from its
	 * shadow.
	 */
	TabActivity tabs;
	/**
	 * Root view of the "my" fragment, looked up only after the tab click has been idled.
	 */
	View page;
	/**
	 * The page's RecyclerView, which `menu` and both `click` helpers search and scroll.
	 */
	RecyclerView list;

	@Before
	public void signIn() throws Exception {
		// Sets the user's bone count to 50 before login; the task test expects 70 from this base
		// and the exchange test expects 20.
		user.fluentPut("gutoumoney", 50);
		api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("petname", "小白").fluentPut("is_main", 1));
		api.store.insert("rmdphotos", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("area", "1").fluentPut("url", "http://127.0.0.1:1/a.jpg"));
		// A one-element array, because the anonymous callback can only write through an
		// effectively final holder; `waitFor` reads it afterwards.
		final boolean[] in = new boolean[1];
		LoginApi.normalLogin(RuntimeEnvironment.getApplication(), PHONE, PASSWORD, "0", "1", "", "", "", "", new UploadCallback() {
			public void uploadSucess(CookieRequest request, JSONObject json) {
				// Hands the login answer to the user manager, so later screens see a signed-in
				// user with the seeded pet.
				XUserMannager.getInstance().doLogin(json);
				in[0] = true;
			}

			public void uploadFail(CookieRequest request, JSONObject json) {
			}

			public void uploadProgress(String path, CookieRequest request, long current, long total) {
			}

			public void allUploadComplate(int count) {
			}
		}).execute();
		// The request completes asynchronously, so setup goes on only once the success callback
		// has set the flag; a failed login leaves it false.
		waitFor(() -> in[0]);
		tabs = open(TabActivity.class, null);
		tabs.findViewById(R.id.layout_tab_4).performClick();
		// Lets the tab click's fragment change run; without it `findFragmentById` may find no view
		// yet.
		idle();
		page = tabs.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
		list = (RecyclerView) page.findViewById(R.id.listView);
		// Menu rows arrive from the server after the page shows, and the tests that look rows up
		// by cmd need them present.
		waitFor(() -> menu("my_task") >= 0);
	}

	@Test
	public void bubblePictureIsPostedFromTheReleasePage() throws Exception {
		File photo = File.createTempFile("bubble", ".jpg");
		// Three bytes give the upload a readable file; its content is never checked.
		Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
		// The pid of the pet seeded in setup, sent as the post's pet.
		String pid = api.store.first("pets", "uid", user.getString("uid")).getString("pid");
		DisplayMetricsHolder.getInstance(tabs); // the bubble editor before it has measured the screen
		ConfigManager.getInstance().putBoolean("WIFI_OFFINE_UPLOAD", false); // uploads off Wi-Fi too
		final Release2Activity release = open(Release2Activity.class, new Intent(tabs, Release2Activity.class)
				.putExtra("json", "{\"type\":2,\"json\":[]}").putExtra("url", photo.getPath()).putExtra("pid", pid).putExtra("time", "2026-12-01"));
		// The release screen's upload service is set some time after it opens, so the right button
		// is pressed only once it exists.
		waitFor(() -> release.uploadService != null);
		release.findViewById(R.id.btn_right).performClick();
		waitFor(() -> api.store.first("attachments", "audio_time", "0") != null && release.uploadService.getQueue().isEmpty()); // its answer taken too
	}

	@Test
	public void myTabShowsTheUserAndPets() throws Exception {
		assertEquals("旺财", ((TextView) page.findViewById(R.id.nickname)).getText().toString());
		assertEquals(1, XUserMannager.getInstance().getUserInfo().getPets().size());
	}

	@Test
	public void taskIsDoneByThePostAndPaysItsBonesThen() throws Exception {
		final Activity tasks = click("my_task");
		waitFor(() -> text(tasks.getWindow().getDecorView(), "发布第一条动态") != null);
		assertTrue(shown(text(tasks.getWindow().getDecorView(), "发布第一条动态"))); // the second task is on the screen too
		// Climbing from the task's title reaches its list row, which holds the receive button that
		// takes the task.
		row(text(tasks.getWindow().getDecorView(), "发布第一条动态")).findViewById(R.id.receive).performClick();
		// Taking the task writes a taskdone row for the user; the button then reads "任务进行中..."
		// until a post exists.
		waitFor(() -> api.store.first("taskdone", "uid", user.getString("uid")) != null);
		waitFor(() -> text(tasks.getWindow().getDecorView(), "任务进行中...") != null);
		assertEquals(50, user.getIntValue("gutoumoney")); // no post yet
		// A post by the user is put straight into the server's photos table, which is what the
		// task waits for.
		api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("photo_des", "晒太阳").fluentPut("addtime", "2026-12-01 10:00:00"));
		// The task page is opened again so it asks the server afresh and sees the post.
		final Activity again = click("my_task");
		waitFor(() -> {
			View title = text(again.getWindow().getDecorView(), "发布第一条动态");
			return title != null && "已完成".equals(((TextView) row(title).findViewById(R.id.receive)).getText().toString());
		});
		// 50 before plus the task's 20 gives 70, so the bonus is paid on this second load, not
		// when the task was taken.
		assertEquals(70, user.getIntValue("gutoumoney"));
	}

	@Test
	public void goodsAreExchangedForBonesIntoTheGoodsBox() throws Exception {
		final ExchangeCenterActivity mall = click("my_exchangecenter");
		waitFor(() -> text(mall.getWindow().getDecorView(), "狗粮试吃装") != null);
		// The item's row is found by its name, and its exchange button opens a quantity dialog.
		row(text(mall.getWindow().getDecorView(), "狗粮试吃装")).findViewById(R.id.exchange_btn).performClick();
		// The latest dialog is the quantity dialog just shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.num)).setText("1");
		// Confirming quantity 1 records a box row, and the count drops from 50 to 20, a price of
		// 30 for one item.
		dialog.findViewById(R.id.nifty_button1).performClick();
		waitFor(() -> api.store.first("boxes", "uid", user.getString("uid")) != null);
		assertEquals(20, user.getIntValue("gutoumoney"));
		// The right button starts the goods box, which must list the item just exchanged.
		mall.getBtn_right().performClick();
		final Activity box = open(started(mall));
		waitFor(() -> text(box.getWindow().getDecorView(), "狗粮试吃装") != null);
	}

	@Test
	public void integralShowsTheScoreLog() throws Exception {
		// One gutou log row for the user, changed by "+20"; the page must list it by its
		// description.
		api.store.insert("scorelog", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("kind", "gutou").fluentPut("change", "+20")
				.fluentPut("type_des", "发布第一条动态").fluentPut("remark_des", "发布第一条动态").fluentPut("add_time", "2026-12-01 10:00:00"));
		final Activity score = click("my_integral");
		waitFor(() -> text(score.getWindow().getDecorView(), "发布第一条动态") != null);
	}

	@Test
	public void scorePageWhoseLoadFailedComesWithTheNextPullUp() throws Exception {
		// full first page; the first ask for a next page fails, later ones bring that page's row
		final int[] asks = new int[1];
		// Replaces the server's score list. Page "1" returns ten rows, which the page takes as a
		// full page, so a next page may follow.
		api.on("score", "list", c -> {
			boolean first = "1".equals(c.get("page"));
			// Short-circuiting makes `asks` count next-page requests only. The first one sees 0,
			// raises it to 1 and fails; the second sees 1, raises it to 2 and succeeds.
			if (!first && asks[0]++ == 0)
				throw new server.ApiServer.Fail(server.ApiServer.FAIL, "offline");
			List<JSONObject> rows = new ArrayList<JSONObject>();
			// Ten rows for page 1 and one for any later page, each labelled with its page, for
			// example "第2页" for page 2.
			for (int i = 0; i < (first ? 10 : 1); i++)
				rows.add(new JSONObject().fluentPut("remark", "第" + c.get("page") + "页"));
			return new JSONObject().fluentPut("list", rows).fluentPut("des", "");
		});
		final MyScoreActivity score = open(new Intent(RuntimeEnvironment.getApplication(), MyScoreActivity.class));
		waitFor(() -> score.scoreList.size() == 10);
		// The footer click asks for page 2, which fails.
		score.scoreListView.getFooterView().performClick();
		// After that failure `asks` is 1 and the empty view shows, while the ten rows stay.
		waitFor(() -> asks[0] == 1 && score.emptyView.getVisibility() == View.VISIBLE);
		// The second footer click asks for page 2 again; it now returns one row, so the list grows
		// to 11 and row 10 is page 2's.
		score.scoreListView.getFooterView().performClick();
		waitFor(() -> score.scoreList.size() == 11);
		assertEquals("第2页", score.scoreList.get(10).getRemark());
	}

	@Test
	public void feedbackReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
		// The settings button starts the settings screen, whose rows are then found by their text.
		page.findViewById(R.id.site_btn).performClick();
		Activity site = open(started(tabs));
		row(text(site.getWindow().getDecorView(), "反馈")).performClick();
		FeedbackActivity feedback = open(started(site));
		// With no content the right button only shows a toast, and no report reaches the server.
		feedback.getBtn_right().performClick();
		assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
		((TextView) feedback.findViewById(R.id.content)).setText("很好用");
		feedback.getBtn_right().performClick();
		// The report is matched by its content, so only the second submit can have created it.
		waitFor(() -> api.store.first("reports", "content", "很好用") != null);
	}

	@Test
	public void petIsAddedInThreeStepsAndAnUnnamedOneIsRefused() throws Exception {
		// The add-pet entry is found by the screen it opens, not by cmd.
		Activity one = click(AddPetOneActivity.class);
		((BaseActivity) one).getBtn_right().performClick();
		// Step one refuses to go on without an avatar.
		assertEquals("请选择宠物头像!", ShadowToast.getTextOfLatestToast());
		File photo = File.createTempFile("pet", ".jpg");
		Files.write(photo.toPath(), new byte[] { 1, 2, 3 });
		// Tapping the head starts a picker; that intent is answered by hand with the temp file's
		// path as the "urls" list.
		one.findViewById(R.id.pet_header).performClick();
		shadowOf(one).receiveResult(shadowOf(one).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("urls", new ArrayList<String>(Arrays.asList(photo.getPath()))));
		((TextView) one.findViewById(R.id.pet_name)).setText("小黑");
		((BaseActivity) one).getBtn_right().performClick();
		// With an avatar and a name set, the right button starts step two.
		Activity two = open(started(one));
		two.onWindowFocusChanged(true);
		((ViewGroup) two.findViewById(R.id.category_layout)).getChildAt(0).performClick();
		// Tapping the first category starts the breed list, which must load its one breed from the
		// server.
		Activity category = open(started(two));
		final ListView breeds = (ListView) category.findViewById(R.id.lv_category_list);
		waitFor(() -> breeds.getCount() == 1);
		// Picking breed 0 starts step three; the `type_name` checked at the end is that breed's.
		breeds.performItemClick(null, 0, 0);
		AddPetThreeActivity three = open(started(category));
		three.onClick(1, "活泼");
		// the device's clock shows today's date, which the birthday check compares with
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// The birthday field shows a date dialog, and confirming takes the date it shows.
		three.findViewById(R.id.birthday).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.date_confirm).performClick();
		// Saving step three sends the new pet, which is then found on the server by its name.
		three.getBtn_right().performClick();
		waitFor(() -> api.store.first("pets", "petname", "小黑") != null);
		assertEquals("金毛", api.store.first("pets", "petname", "小黑").getString("type_name"));
	}

	@Test
	public void dewormingDateIsSetForThePet() throws Exception {
		final HealthManagementActivity health = click("my_petshealth");
		// The deworming field reads "未设置" while the pet has no type "0" health row.
		waitFor(() -> "未设置".equals(((TextView) health.findViewById(R.id.qc_set)).getText().toString()));
		// The date check compares with the device clock, so that clock is set to the host's
		// current time first.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		health.findViewById(R.id.qc_set_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.date_confirm).performClick();
		waitFor(() -> api.store.first("health", "type", "0") != null);
		// The date the server stored is the text the field must show afterwards.
		final String today = api.store.first("health", "type", "0").getString("last_date");
		waitFor(() -> today.equals(((TextView) health.findViewById(R.id.qc_set)).getText().toString()));
	}

	@Test
	public void petsStayWithTheUserAfterTheHealthPageIsClosed() throws Exception {
		click("my_petshealth");
		opened.remove(opened.size() - 1).pause().stop().destroy(); // back out of the health page
		// Destroying the health page must leave the signed-in user's pet list as it was.
		assertEquals(1, XUserMannager.getInstance().getUserInfo().getPets().size());
	}

	@Test
	public void aTapOnTheShownPetKeepsItWhenTheHealthPageIsBuiltAgain() throws Exception {
		// a second pet, turned to on the health page before the phone turns
		XUserMannager.getInstance().getUserInfo().getPets().add(JSON.parseObject("{pid:'2',petname:'小黑',is_main:0}", MD_PetInfo.class));
		((HealthManagementActivity) click("my_petshealth")).mViewPager.setCurrentItem(1, false);
		// Recreating the last controller builds a new health activity, and the pager is taken from
		// that new instance.
		ViewPager pager = ((HealthManagementActivity) opened.get(opened.size() - 1).recreate().get()).mViewPager;
		idle();
		// A down and then an up at the pager's centre make a tap; the pager must still be on page
		// 1 after it.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pager.getWidth() / 2, pager.getHeight() / 2, 0));
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void nicknameIsEditedFromTheFirstPhoto() throws Exception {
		// a nickname may be chosen once, while it is still the user name
		user.put("nickname", user.getString("username"));
		// The head's photo tiles fill in after the page loads, so the test waits for more than one
		// child.
		final ViewGroup photos = (ViewGroup) page.findViewById(R.id.photos);
		waitFor(() -> photos.getChildCount() > 1);
		((ViewGroup) photos.getChildAt(0)).getChildAt(0).performClick();
		// The first tile's first child starts the profile editor from the tab host.
		final Activity edit = open(started(tabs));
		waitFor(() -> text(edit.getWindow().getDecorView(), "昵称") != null);
		row(text(edit.getWindow().getDecorView(), "昵称")).performClick();
		// The nickname row shows an edit dialog, and the new name is typed into it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.my_edit_text)).setText("来福");
		// Confirming shows a second dialog, which is confirmed once idling has let it appear.
		dialog.findViewById(R.id.nifty_button1).performClick();
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
		waitFor(() -> "来福".equals(user.getString("nickname")));
		// the my tab, loaded again, shows its pet and menu rows under its head, and scrolls back to the head
		waitFor(() -> "来福".equals(((TextView) page.findViewById(R.id.nickname)).getText().toString()) && menu("my_task") >= 0);
		// The task row's position after the reload, under the header count.
		final int task = menu("my_task");
		list.scrollToPosition(task);
		// With the task row scrolled into view, the pet's name "小白" must be on the list too.
		waitFor(() -> list.findViewHolderForAdapterPosition(task) != null && text(list, "小白") != null);
		list.scrollToPosition(0);
		// Going back to position 0 must bind the head row again.
		waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
	}

	@Test
	public void passwordIsChangedAndAMismatchIsRefused() throws Exception {
		page.findViewById(R.id.site_btn).performClick();
		Activity site = open(started(tabs));
		row(text(site.getWindow().getDecorView(), "修改密码")).performClick();
		UpdataPwdActivity change = open(started(site));
		((TextView) change.findViewById(R.id.old_pwd)).setText(PASSWORD);
		((TextView) change.findViewById(R.id.new_pwd)).setText("654321");
		((TextView) change.findViewById(R.id.new_pwdenter)).setText("654320");
		// New and confirm passwords that differ stop at a toast.
		change.getBtn_right().performClick();
		assertEquals("新密码与确认密码不一致！", ShadowToast.getTextOfLatestToast());
		((TextView) change.findViewById(R.id.new_pwdenter)).setText("654321");
		change.getBtn_right().performClick();
		// The matching pair changes the password the server stores for the user.
		waitFor(() -> "654321".equals(user.getString("password")));
	}

	@Test
	public void myChannelsShowTheFollowedOnes() throws Exception {
		// `insert` returns the stored row, whose channel_id the fan row then points to.
		JSONObject ch = api.store.insert("channels", "channel_id", new JSONObject().fluentPut("title", "柯基之家").fluentPut("type", "2")
				.fluentPut("uid", user.getString("uid")).fluentPut("description", "").fluentPut("status", "0").fluentPut("background", ""));
		// A fan row of level 3 ties the user to the channel, so the channel counts as followed.
		api.store.insert("channel_fans", "id", new JSONObject().fluentPut("channel_id", ch.getString("channel_id")).fluentPut("uid", user.getString("uid")).fluentPut("level", 3));
		final MyFollowChannelActivity channels = click("my_channel");
		waitFor(() -> text(channels.getWindow().getDecorView(), "柯基之家") != null);
	}

	@Test
	public void receivingAddressesShowFromTheGoodsBox() throws Exception {
		// Two addresses for the user, neither of them the default.
		for (String name : new String[] { "张三", "李四" })
			api.store.insert("addresses", "adid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("sname", name).fluentPut("name", name)
					.fluentPut("sphone", PHONE).fluentPut("phone", PHONE).fluentPut("address", "北京市朝阳区一号").fluentPut("saddress", "一号").fluentPut("is_default", "0"));
		final GoodsBoxActivity box = click("my_prize");
		// The goods box's right button starts the address list.
		box.getBtn_right().performClick();
		final Activity addresses = open(started(box));
		waitFor(() -> text(addresses.getWindow().getDecorView(), "张三") != null);
		// Both names must be laid out on the screen, not only present in the view tree.
		assertTrue(shown(text(addresses.getWindow().getDecorView(), "李四")) && shown(text(addresses.getWindow().getDecorView(), "张三")));
	}

	/** Whether the view is laid out on the screen. */
	static boolean shown(View view) {
		// `getGlobalVisibleRect` is false when no part of the view is visible; a null view is
		// false too.
		return view != null && view.getGlobalVisibleRect(new android.graphics.Rect());
	}

	/** The view under root that shows the text. */
	static View text(View root, String text) {
		// Depth first, parent before children: the first TextView whose whole text equals `text`
		// wins, and a partial match does not count.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = text(((ViewGroup) root).getChildAt(i), text);
			if (found != null)
				return found;
		}
		// Null when nothing under root shows the text.
		return null;
	}

	/** The list row that holds the view. */
	static View row(View view) {
		// Climbs until the parent is the RecyclerView, so the result is the row's item view; the
		// view must lie inside a RecyclerView.
		while (!(view.getParent() instanceof RecyclerView))
			view = (View) view.getParent();
		return view;
	}

	/** The position of the menu row whose target names cmd; -1 while the page has not loaded. */
	int menu(String cmd) {
		CommonRcvAdapter<?> adapter = (CommonRcvAdapter<?>) list.getAdapter();
		List<?> data = adapter == null ? null : adapter.getData();
		// With no adapter or data the answer is -1, as it is when no row matches. Each menu item's
		// target is parsed as JSON and its "cmd" compared; a match at data index 3 under one
		// header returns position 4.
		for (int i = 0; data != null && i < data.size(); i++)
			if (data.get(i) instanceof MD_MyMenu && cmd.equals(JSON.parseObject(((MD_MyMenu) data.get(i)).getTarget()).getString("cmd")))
				return i + adapter.getHeaderViewsCount();
		return -1;
	}

	/** Clicks the first row of the "my" page that opens the screen. */
	<T extends Activity> T click(Class<T> screen) throws Exception {
		final CommonRcvAdapter<?> adapter = (CommonRcvAdapter<?>) list.getAdapter();
		// Tries every data row in order. The tab host's shadow hands back each started intent and
		// removes it, so a row that started another screen leaves nothing for the next check.
		for (int i = 0; i < adapter.getData().size(); i++) {
			final int at = i + adapter.getHeaderViewsCount();
			list.scrollToPosition(at);
			// The scroll is only requested here; the holder exists after layout, hence the wait.
			waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
			list.findViewHolderForAdapterPosition(at).itemView.performClick();
			Intent next = shadowOf(tabs).getNextStartedActivity();
			// Rows that start nothing give null and are skipped.
			if (next != null && next.getComponent().getClassName().equals(screen.getName()))
				return open(next);
		}
		// Reached only when no row started the wanted screen.
		throw new AssertionError("no row opens " + screen.getSimpleName());
	}

	/** Clicks the menu row of the "my" page and opens the screen it starts. */
	<T extends Activity> T click(String cmd) throws Exception {
		// The cmd must be in the menu: otherwise `menu` gives -1, and the scroll and wait have no
		// row to reach.
		final int at = menu(cmd);
		list.scrollToPosition(at);
		waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
		list.findViewHolderForAdapterPosition(at).itemView.performClick();
		// The row's click starts its screen from the tab host, and that intent is opened.
		return open(started(tabs));
	}
}
