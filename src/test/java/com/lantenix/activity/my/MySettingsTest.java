/*
 * Walks the settings side of the my tab under Robolectric: each test seeds api.store, logs in,
 * reaches the screen by clicks or opens it by intent, acts through its views and checks the store,
 * a toast or the views. menu finds a my-tab menu row by the cmd in its JSON target, scrolls it
 * into view, clicks it and opens the screen it started. controller finds the ActivityController in
 * opened for an activity already open, so a test can drive its lifecycle. Several tests share the
 * goods-box path: seeded boxes rows, the page txt_sp selects, the receive screen and its
 * confirmation dialog.
 */
package com.lantenix.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.find.FindActivity;
import com.lantenix.activity.userhome.UserMainActivity;
import com.lantenix.adapter.view.recyclerview.CommonRcvAdapter;
import com.lantenix.bean.my.MD_MyMenu;
import com.lantenix.fragment.find.FindFenleiFragment;
import com.lantenix.manager.XUserMannager;
import com.lantenix.model.find.FindTagGroup;
import com.lantenix.start.ScreenTest;
import com.lantenix.view.CityPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The settings, tags, the goods box's addresses and another user's home, each opened from the login through the program's own screens. */
@RunWith(RobolectricTestRunner.class)
public class MySettingsTest extends ScreenTest {

	@Test
	public void addressIsSavedFromTheGoodsBoxAndAnEmptyCityIsRefused() throws Exception {
		TabActivity tabs = login();
		// menu reaches the goods box through the my tab's row whose cmd is my_prize.
		GoodsBoxActivity box = menu(tabs, "my_prize");
		box.getBtn_right().performClick();
		final ReceivingAddressActivity addresses = open(started(box));
		addresses.getBtn_right().performClick();
		final MyGoodsBoxAddressActivity form = open(started(addresses));
		// Name, phone and street are typed but no city, so the first save must be refused.
		type(form, form.shr, "李四");
		type(form, form.lxdh, PHONE);
		type(form, form.xxdz, "一号院");
		form.getBtn_right().performClick();
		assertEquals("所在城市不能为空", ShadowToast.getTextOfLatestToast());
		form.szcs_layout.performClick();
		final Dialog picker = ShadowDialog.getLatestDialog();
		// The wait ends when the county wheel shows 朝阳区 with no scrolling, so confirming takes
		// province, city and county as the text checked below.
		waitFor(() -> "朝阳区".equals(((CityPicker) picker.findViewById(R.id.cityPicker)).counyPicker.getSelectedText()));
		picker.findViewById(R.id.confirmButton).performClick();
		assertEquals("北京 北京市 朝阳区", form.szcs.getText().toString());
		// With the city set the save goes through; the form joins the names with spaces, while the
		// listed address joins them with none.
		form.getBtn_right().performClick();
		// the server holds the address under the places' names, and the list shows it
		waitFor(() -> MyJobsTest.text(addresses.getWindow().getDecorView(), "北京北京市朝阳区一号院") != null);
	}

	@Test
	public void tagsAreAddedToTheFindCategories() throws Exception {
		TabActivity tabs = login();
		// nothing in the program opens the find screen
		FindActivity find = open(FindActivity.class, new Intent(tabs, FindActivity.class));
		find.findViewById(R.id.txt_fenlei).performClick();
		// page() gives the view of the FindFenleiFragment inside find; its grid is checked again
		// after the reload below.
		final View page = page(find, FindFenleiFragment.class);
		waitFor(() -> MyJobsTest.text(page, "萌照") != null);
		page.findViewById(R.id.btn_custom_tag).performClick();
		AddTagTypeActivity types = open(started(find));
		final GridView typeGrid = (GridView) types.findViewById(R.id.gridView);
		// Three tag types are expected; picking the first starts the tag screen.
		waitFor(() -> typeGrid.getCount() == 3);
		typeGrid.performItemClick(null, 0, 0);
		// The intent is kept because the tag screen's result has to be handed back to the type
		// screen by receiveResult; Robolectric does not route it on its own.
		Intent choose = started(types);
		AddTagActivity tags = open(choose);
		final GridView tagGrid = (GridView) tags.findViewById(R.id.gridView);
		waitFor(() -> tagGrid.getCount() == 2);
		// Both tags are selected, each by its grid child at its position.
		tagGrid.performItemClick(tagGrid.getChildAt(0), 0, 0);
		tagGrid.performItemClick(tagGrid.getChildAt(1), 1, 1);
		tags.confirmButton.performClick();
		shadowOf(types).receiveResult(choose, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
		assertTrue(types.isFinishing()); // the type screen closes too: the find screen shows again
		// The pause and resume through find's controller is what the category page reloads on; the
		// grid then grows from 3 to 5.
		controller(find).pause().resume();
		// the server keeps the user's categories with the new tags last, and the grid shows them
		final GridView grid = (GridView) page.findViewById(R.id.gridView);
		waitFor(() -> grid.getCount() == 5);
		assertEquals("活泼", ((FindTagGroup) grid.getItemAtPosition(4)).getTag_name());
		// The user's tag_key lists categories each followed by a comma: the three earlier ones,
		// then the two added.
		assertEquals("7,8,9,4,5,", user.getString("tag_key"));
	}

	@Test
	public void pressHeldBelowTheFindCategoriesDragsNone() throws Exception {
		TabActivity tabs = login();
		FindActivity find = open(FindActivity.class, new Intent(tabs, FindActivity.class));
		find.findViewById(R.id.txt_fenlei).performClick();
		final GridView grid = (GridView) page(find, FindFenleiFragment.class).findViewById(R.id.gridView);
		waitFor(() -> grid.getChildCount() == 3);
		Object first = grid.getItemAtPosition(0);
		// held on the empty space below the last category past the drag's delay, then moved onto the first
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, grid.getChildAt(2).getBottom() + 10, 0));
		// Two seconds of main-looper time pass, well past the long-press timeout, so a drag would
		// have begun had the press been on a category.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, grid.getChildAt(0).getTop() + 5, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, grid.getChildAt(0).getTop() + 5, 0));
		// assertSame: the same object is still first, so nothing was dragged.
		assertSame(first, grid.getItemAtPosition(0));
	}

	@Test
	public void pushSettingsShowTheServersAndChangesReachIt() throws Exception {
		TabActivity tabs = login();
		// nothing in the program opens the older my screen
		MyActivity my = open(MyActivity.class, new Intent(tabs, MyActivity.class));
		my.findViewById(R.id.my_notice_layout).performClick();
		final PushSettingActivity push = open(started(my));
		// the server's night mode is off, the switch's own default on
		waitFor(() -> "close".equals(push.getSwitchState(push.nightSwitch)));
		// A click flips the switch and sends it to the server; the store's mdr follows.
		push.nightSwitch.performClick();
		waitFor(() -> "open".equals(push.getSwitchState(push.nightSwitch)));
		assertEquals("open", api.store.get("pushsettings", user.getString("uid")).getString("mdr"));
		push.commentLayout.performClick();
		PushSettingTXActivity comments = open(started(push));
		comments.findViewById(R.id.layout_3).performClick(); // 不提醒
		// The option chosen comes back both as commentLayout's tag and as mpub in the store.
		waitFor(() -> "close".equals(push.commentLayout.getTag()));
		assertEquals("close", api.store.get("pushsettings", user.getString("uid")).getString("mpub"));
	}

	@Test
	public void logoutFromTheSettingsEndsTheSession() throws Exception {
		TabActivity tabs = login();
		tabs.findViewById(R.id.layout_tab_4).performClick();
		idle();
		// site_btn is in the my tab's fragment view; the idle() above lets the tab switch finish
		// first.
		tabs.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.site_btn).performClick();
		final SiteActivity site = open(started(tabs));
		final int last = site.mData.size() - 1; // the logout row
		site.recyclerView.scrollToPosition(last);
		// A row has a holder only once it is laid out, so it is awaited after the scroll.
		waitFor(() -> site.recyclerView.findViewHolderForAdapterPosition(last) != null);
		assertEquals("退出登录", ((TextView) site.recyclerView.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.logout_btn)).getText().toString());
		site.recyclerView.findViewHolderForAdapterPosition(last).itemView.performClick();
		// Logging out finishes the settings screen, shows the toast and leaves the user manager
		// reporting no login.
		waitFor(site::isFinishing);
		assertEquals("你就这样悄悄的注销了!", ShadowToast.getTextOfLatestToast());
		assertFalse(XUserMannager.getInstance().isLogin(site, false));
	}

	@Test
	public void goodsAreReceivedToTheDefaultAddressAndTheirLogisticsShow() throws Exception {
		// One default address and one unreceived real goods (is_shouhuo 0); the receive screen
		// must pick this address, adid 1, by itself.
		api.store.insert("addresses", "adid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("sname", "张三")
				.fluentPut("address", "北京北京市朝阳区一号院").fluentPut("is_default", "1"));
		final JSONObject goods = api.store.insert("boxes", "record_id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("title", "狗粮试吃装")
				.fluentPut("type", "real").fluentPut("pic", "").fluentPut("num", "1").fluentPut("price", "30").fluentPut("gutoumoney", "30").fluentPut("is_shouhuo", 0));
		TabActivity tabs = login();
		final GoodsBoxActivity box = menu(tabs, "my_prize");
		waitFor(() -> box.mState == 1); // the goods page has goods to receive
		box.txt_sp.performClick();
		// After txt_sp switches to the goods page, lq_btn must be visible.
		assertEquals(View.VISIBLE, box.lq_btn.getVisibility());
		box.lq_btn.performClick();
		final MyGoodsBoxReceiveActivity receive = open(started(box));
		waitFor(() -> receive.data.size() == 1 && "1".equals(receive.adid));
		receive.getBtn_right().performClick();
		// Sending with nothing picked is refused with this toast; all_select_btn then picks the
		// one goods.
		assertEquals("请选择您要领取的商品！", ShadowToast.getTextOfLatestToast());
		receive.all_select_btn.performClick();
		receive.getBtn_right().performClick();
		waitFor(receive::isFinishing);
		// Receiving writes the default address into the goods row; its oid then opens the
		// logistics screen.
		assertEquals("北京北京市朝阳区一号院", goods.getString("address"));
		// nothing in the program opens the logistics screen
		final LogisticsActivity logistics = open(LogisticsActivity.class, new Intent(tabs, LogisticsActivity.class).putExtra("oid", goods.getString("oid")));
		// The screen shows the waybill with its label and one logistics entry.
		waitFor(() -> "运单号:1".equals(logistics.logitics_waybill_number.getText().toString()) && logistics.data.size() == 1);
	}

	@Test
	public void sentGoodsShowTheirShipmentWhereTheirLogisticsIsTapped() throws Exception {
		api.store.insert("boxes", "record_id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("title", "狗粮试吃装").fluentPut("type", "real")
				.fluentPut("pic", "").fluentPut("num", "1").fluentPut("price", "30").fluentPut("gutoumoney", "30").fluentPut("is_shouhuo", 1).fluentPut("oid", "1")
				.fluentPut("wuliu", "已发货").fluentPut("sendtime", "2026-12-01 10:00:00").fluentPut("address", "北京北京市朝阳区一号院")); // as getgoods sends it
		TabActivity tabs = login();
		final GoodsBoxActivity box = menu(tabs, "my_prize");
		box.txt_sp.performClick();
		waitFor(() -> MyJobsTest.text(box.getWindow().getDecorView(), "查看物流") != null);
		// the finger on the word, in its row
		View word = MyJobsTest.text(box.getWindow().getDecorView(), "查看物流"), row = MyJobsTest.row(word);
		// at and of hold the word's and the row's window positions; their difference plus 5 lands
		// inside the word in row coordinates. Example: word at (300,820), row at (0,800) gives
		// (305,25).
		int[] at = new int[2], of = new int[2];
		word.getLocationInWindow(at);
		row.getLocationInWindow(of);
		// Down and up use real uptime 50ms apart, a short tap rather than a long press.
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] - of[0] + 5, at[1] - of[1] + 5, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] - of[0] + 5, at[1] - of[1] + 5, 0));
		idle();
		// The tap shows the shipment as a toast: state, send time, then 寄往 and the address.
		assertEquals("已发货 2026-12-01 10:00:00 寄往北京北京市朝阳区一号院", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anotherUsersHomeFromAFeedAvatarShowsItsList() throws Exception {
		// Another user with a main pet and one post; the post's photo array gives its feed cell a
		// 640x480 picture.
		JSONObject other = api.store.insert("users", "uid", new JSONObject().fluentPut("username", "xiaohei").fluentPut("nickname", "小黑").fluentPut("gender", "2")
				.fluentPut("avatar", "").fluentPut("level", "0").fluentPut("score", 0).fluentPut("sign_content", "").fluentPut("cover", "").fluentPut("label", ""));
		api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", other.getString("uid")).fluentPut("petname", "黑豆").fluentPut("is_main", 1));
		api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", other.getString("uid")).fluentPut("pid", "").fluentPut("photo_des", "晒太阳")
				.fluentPut("location", "").fluentPut("photo", JSON.parseArray("[{url:'',ppid:'1',width:'640',height:'480'}]")).fluentPut("addtime", "2026-01-01 10:00:00"));
		TabActivity tabs = login();
		final RecyclerView feed = (RecyclerView) tabs.findViewById(R.id.listView);
		waitFor(() -> MyJobsTest.text(feed, "小黑") != null);
		// img_head in the author's feed row opens that user's home.
		MyJobsTest.row(MyJobsTest.text(feed, "小黑")).findViewById(R.id.img_head).performClick(); // the post's author
		final UserMainActivity home = open(started(tabs));
		// the list shows above the follow and chat bar: down to the pet under the head
		final RecyclerView list = (RecyclerView) home.findViewById(R.id.listView);
		// Scrolls 100px per check until the pet's name is on screen.
		waitFor(() -> {
			list.scrollBy(0, 100);
			return MyJobsTest.shown(MyJobsTest.text(list, "黑豆"));
		});
		assertTrue(MyJobsTest.shown(MyJobsTest.text(home.getWindow().getDecorView(), "私信")));
	}

	@Test
	public void petLikesArePickedAndSaved() throws Exception {
		JSONObject pet = api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("petname", "小白").fluentPut("is_main", "1")
				.fluentPut("type", "3").fluentPut("type_name", "金毛").fluentPut("sex", "1").fluentPut("birth", "2020-01-01").fluentPut("photo", "").fluentPut("petstate", "1"));
		TabActivity tabs = login();
		MyActivity my = open(MyActivity.class, new Intent(tabs, MyActivity.class)); // nothing in the program opens it
		ListView pets = (ListView) my.findViewById(R.id.list);
		// The long-click listener is called directly for the first pet, which starts the pet info
		// screen.
		pets.getOnItemLongClickListener().onItemLongClick(pets, null, 0, 0);
		final PetInfoActivity info = open(started(my));
		waitFor(() -> "狗狗".equals(info.breedButton.getText().toString())); // the pet's kind, from the server
		info.findViewById(R.id.btn_right).performClick(); // edit
		info.findViewById(R.id.like_btn).performClick();
		final PopActivity likes = open(started(info));
		// Two like entries load; the first is picked and entered, becoming likeList's first, 散步.
		waitFor(() -> likes.allEntities.size() == 2);
		((ListView) likes.findViewById(R.id.list)).performItemClick(null, 0, 0);
		likes.findViewById(R.id.enter).performClick();
		assertEquals("散步", info.likeList.get(0).getName());
		info.findViewById(R.id.btn_right).performClick(); // save
		// Saving stores the picked likes as ids each followed by |, here 1|.
		waitFor(() -> "1|".equals(pet.getString("like")));
	}

	@Test
	public void partOfTheGoodsIsReceivedAfterTheNoticeAsks() throws Exception {
		// Two goods worth 30 and 20 bone coins; with only the first picked, the dialog still names
		// the whole 50 and says the rest stay in the box.
		api.store.insert("addresses", "adid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("sname", "张三").fluentPut("address", "一号院").fluentPut("is_default", "1"));
		final JSONObject food = api.store.insert("boxes", "record_id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("title", "狗粮试吃装")
				.fluentPut("type", "real").fluentPut("pic", "").fluentPut("num", "1").fluentPut("price", "30").fluentPut("gutoumoney", "30").fluentPut("is_shouhuo", 0));
		api.store.insert("boxes", "record_id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("title", "磨牙棒")
				.fluentPut("type", "real").fluentPut("pic", "").fluentPut("num", "1").fluentPut("price", "20").fluentPut("gutoumoney", "20").fluentPut("is_shouhuo", 0));
		TabActivity tabs = login();
		final GoodsBoxActivity box = menu(tabs, "my_prize");
		waitFor(() -> box.mState == 1);
		box.txt_sp.performClick();
		box.lq_btn.performClick();
		final MyGoodsBoxReceiveActivity receive = open(started(box));
		waitFor(() -> receive.data.size() == 2 && "1".equals(receive.adid));
		receive.recyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick(); // the first goods only
		receive.getBtn_right().performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(MyJobsTest.text(ask.getWindow().getDecorView(), "待寄送的奖品共值50骨头币；只领取一部分时，没选的奖品留在宝箱里，下次再领") != null);
		ask.findViewById(R.id.nifty_button1).performClick();
		// Confirming receives only the picked goods.
		waitFor(() -> food.getIntValue("is_shouhuo") == 1);
	}

	/** A goods tapped, then all selected, then tapped again is left out of what is received. */
	@Test
	public void goodsTappedAgainAfterSelectingAllIsNotReceived() throws Exception {
		api.store.insert("addresses", "adid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("sname", "张三").fluentPut("address", "一号院").fluentPut("is_default", "1"));
		final JSONObject food = api.store.insert("boxes", "record_id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("title", "狗粮试吃装")
				.fluentPut("type", "real").fluentPut("pic", "").fluentPut("num", "1").fluentPut("price", "30").fluentPut("gutoumoney", "30").fluentPut("is_shouhuo", 0));
		final JSONObject stick = api.store.insert("boxes", "record_id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("title", "磨牙棒")
				.fluentPut("type", "real").fluentPut("pic", "").fluentPut("num", "1").fluentPut("price", "20").fluentPut("gutoumoney", "20").fluentPut("is_shouhuo", 0));
		TabActivity tabs = login();
		final GoodsBoxActivity box = menu(tabs, "my_prize");
		waitFor(() -> box.mState == 1);
		box.txt_sp.performClick();
		box.lq_btn.performClick();
		final MyGoodsBoxReceiveActivity receive = open(started(box));
		waitFor(() -> receive.data.size() == 2 && "1".equals(receive.adid));
		receive.recyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
		// Select-all after the first tap leaves both goods picked.
		receive.all_select_btn.performClick();
		// idle() lets select-all redraw the rows before the holder is looked up again.
		idle();
		receive.recyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick(); // the first goods left out
		receive.getBtn_right().performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
		waitFor(() -> stick.getIntValue("is_shouhuo") == 1);
		// The goods tapped off stays unreceived at 0.
		assertEquals(0, food.getIntValue("is_shouhuo"));
	}

	@SuppressWarnings("unchecked")
	<T extends Activity> ActivityController<T> controller(T activity) {
		for (ActivityController<? extends Activity> c : opened)
			if (c.get() == activity)
				return (ActivityController<T>) c;
		// An activity not opened through open() fails the test here.
		throw new AssertionError();
	}

	/** Opens the my tab and clicks its menu row whose target names cmd. */
	<T extends Activity> T menu(TabActivity tabs, String cmd) throws Exception {
		tabs.findViewById(R.id.layout_tab_4).performClick();
		idle();
		// The menu list is the RecyclerView of the fragment in main_content after the tab switch.
		final RecyclerView list = (RecyclerView) tabs.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.listView);
		// One-element array so the lambda can write the position it finds.
		final int[] at = { -1 };
		waitFor(() -> {
			CommonRcvAdapter<?> adapter = (CommonRcvAdapter<?>) list.getAdapter();
			List<?> data = adapter == null ? null : adapter.getData();
			// Each MD_MyMenu's target is a JSON string whose cmd is compared; the data index is
			// shifted by the header count to a list position, so index 2 with one header gives 3.
			// If several match, the last wins.
			for (int i = 0; data != null && i < data.size(); i++)
				if (data.get(i) instanceof MD_MyMenu && cmd.equals(JSON.parseObject(((MD_MyMenu) data.get(i)).getTarget()).getString("cmd")))
					at[0] = i + adapter.getHeaderViewsCount();
			return at[0] >= 0;
		});
		// Scrolls first and then waits for the holder, since a row off screen has none.
		list.scrollToPosition(at[0]);
		waitFor(() -> list.findViewHolderForAdapterPosition(at[0]) != null);
		list.findViewHolderForAdapterPosition(at[0]).itemView.performClick();
		// The row click starts the target screen from tabs, which open() then brings up.
		return open(started(tabs));
	}
}
