/*
 * Covers the pet and profile screens of the "my" part under Robolectric, seeding rows in the test
 * server's store and reading them back to see what each screen saved. Setup seeds a main pet whose
 * birth date is computed from today, plus one head photo. It then signs in through the superclass,
 * shows the "my" tab and waits until the list has content. Pet pages are reached either through
 * the my tab's rows, via `click`, or through the older MyActivity list opened directly; profile
 * tests open the editor from the first head tile. Screens that return a result are opened from the
 * intent their caller started, and their result is passed back through the caller's shadow. `tap`
 * and `click` find rows by their data and scroll them into view before touching them; `text` and
 * `row` are shared with MyJobsTest.
 */
package com.lantenix.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lantenix.activity.my.MyJobsTest.row;
import static com.lantenix.activity.my.MyJobsTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.channel.ChannelJobsTest;
import com.lantenix.activity.interpret.ReleaseJobsTest;
import com.lantenix.adapter.view.recyclerview.CommonRcvAdapter;
import com.lantenix.bean.my.MD_PersonalBaisc;
import com.lantenix.bean.my.MD_PersonalHeader;
import com.lantenix.db.DBOfflineQueueHelper;
import com.lantenix.db.model.DBOfflineQueue;
import com.lantenix.manager.XUserMannager;
import com.lantenix.start.ScreenTest;
import com.lantenix.view.CityPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** The pets' and the profile's jobs of the "my" part, each opened from the tab host's "my" tab or from the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class MyPetsTest extends ScreenTest {
	TabActivity tabs;
	RecyclerView list;
	/**
	 * The row `insert` returned for the seeded pet; later waits read its `type_name` and photo as
	 * the screens save them.
	 */
	JSONObject pet;

	@Before
	public void signIn() throws Exception {
		// The birth date is two years and three months before today, so the expected age text
		// "2岁3个月" is computed against the current calendar.
		pet = api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("petname", "小白").fluentPut("is_main", 1)
				.fluentPut("type", "3").fluentPut("type_name", "金毛").fluentPut("pttype", "1").fluentPut("sex", "1").fluentPut("birth", java.time.LocalDate.now().minusYears(2).minusMonths(3).toString()));
		api.store.insert("rmdphotos", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("area", "1").fluentPut("url", "http://127.0.0.1:1/a.jpg"));
		// `login` returns the signed-in tab host, which the "my" tab is then opened on.
		tabs = login();
		tabs.findViewById(R.id.layout_tab_4).performClick();
		idle();
		list = (RecyclerView) tabs.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.listView);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
	}

	@Test
	public void petBreedIsChosenAndSaved() throws Exception {
		// A second breed of pttype "1", so the breed list then holds two entries.
		api.store.insert("pettypes", "ptid", new JSONObject().fluentPut("pttype", "1").fluentPut("ptkey", "K").fluentPut("ptname", "柯基"));
		Activity home = click(com.lantenix.activity.pet.PetHomeActivity.class);
		waitFor(() -> "小白".equals(((TextView) home.findViewById(R.id.txt_name)).getText().toString()));
		home.findViewById(R.id.img_head).performClick();
		final PetMaterialActivity material = open(started(home));
		waitFor(() -> text(material.getWindow().getDecorView(), "品种") != null);
		assertTrue(text(row(text(material.getWindow().getDecorView(), "品种")), "金毛") != null); // the kind's name on opening
		row(text(material.getWindow().getDecorView(), "品种")).performClick();
		Intent choose = started(material);
		Activity category = open(choose);
		final ListView breeds = (ListView) category.findViewById(R.id.lv_category_list);
		// Both breeds have loaded; position 1 is picked, and the saved name must then be "柯基".
		waitFor(() -> breeds.getCount() == 2);
		breeds.performItemClick(null, 1, 1);
		// The breed list's result code and intent are handed to the material page through its
		// shadow, and the page then saves the breed.
		shadowOf(material).receiveResult(choose, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
		// `pet` is the stored row, so its `type_name` changes once the server has saved the new
		// breed.
		waitFor(() -> "柯基".equals(pet.getString("type_name")));
		waitFor(() -> text(material.getWindow().getDecorView(), "柯基") != null);
	}

	@Test
	public void medalsOfThePetShowFromItsHome() throws Exception {
		// One medal for the pet, so the medal list counts one row.
		api.store.insert("medals", "id", new JSONObject().fluentPut("pid", pet.getString("pid")).fluentPut("image", "http://127.0.0.1:1/m.png"));
		// the older "my" screen, which nothing opens, lists the pets
		MyActivity my = open(MyActivity.class, new Intent(tabs, MyActivity.class));
		((ListView) my.findViewById(R.id.list)).performItemClick(null, 0, 0);
		final PetHomeActivity home = open(started(my));
		// The medal layout is tapped only once the pet and its medal list have loaded.
		waitFor(() -> home.petEntity != null && home.petEntity.getMedalEntities() != null);
		home.findViewById(R.id.medal_layout).performClick();
		MedalActivity medals = open(started(home));
		assertEquals(1, ((ListView) medals.findViewById(R.id.topic_list)).getCount());
	}

	/** The owner's queued photo stays first on the pet home's photo list once the server's first page came. */
	@Test
	public void queuedPhotoShowsOnThePetHome() throws Exception {
		// An offline-queue photo entry for this user and pet, saved in the queue database before
		// the pet home opens.
		DBOfflineQueue queued = new DBOfflineQueue();
		queued.setUid(user.getString("uid"));
		queued.setPid(pet.getString("pid"));
		queued.setType(DBOfflineQueue.HTTP_TYPE_PHOTO);
		queued.setFilePath("/sdcard/dog.jpg");
		DBOfflineQueueHelper.saveOffLine(queued);
		MyActivity my = open(MyActivity.class, new Intent(tabs, MyActivity.class)); // nothing opens it
		((ListView) my.findViewById(R.id.list)).performItemClick(null, 0, 0);
		final PetHomeActivity home = open(started(my));
		waitFor(() -> !home.photoIndexs.isEmpty()); // the first page came
		// Removed before the assertion, so a failing check still leaves the queue without this
		// entry.
		DBOfflineQueueHelper.deleteOffLine(queued); // the queue's database outlives the test
		// The first time group must be the queue's, labelled "上传队列中".
		assertTrue(!home.photoTimeCats.isEmpty() && "上传队列中".equals(home.photoTimeCats.get(0).getDay()));
	}

	@Test
	public void mobilePhoneIsBoundWithTheCodeSentToIt() throws Exception {
		// the phone was unbound before: the server and the stored login hold none
		user.put("phone", "");
		XUserMannager.getInstance().updateUserData("user", "");
		tabs.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.site_btn).performClick();
		Activity site = open(started(tabs));
		row(text(site.getWindow().getDecorView(), "账号绑定")).performClick();
		BindAccountActivity accounts = open(started(site));
		accounts.findViewById(R.id.phone_bind_btn).performClick();
		Intent bindPage = started(accounts);
		BindMobilePhoneActivity bind = open(bindPage);
		// Asking for a code with no number stops at a toast.
		bind.findViewById(R.id.txt_code).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		((TextView) bind.findViewById(R.id.edt_phone)).setText("1390000");
		// Seven digits are refused as a wrong number; the eleven-digit number below goes through.
		bind.findViewById(R.id.txt_code).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		((TextView) bind.findViewById(R.id.edt_phone)).setText("13900000000");
		bind.findViewById(R.id.txt_code).performClick();
		// The server keeps the code it sent for each number, and the test types that code back.
		waitFor(() -> api.store.code("13900000000") != null);
		((TextView) bind.findViewById(R.id.edt_code)).setText(api.store.code("13900000000"));
		bind.findViewById(R.id.button1).performClick();
		// Binding changes the server's phone and finishes the bind screen.
		waitFor(() -> "13900000000".equals(user.getString("phone")) && bind.isFinishing());
		// The bind screen's result goes back to the account screen by hand, after which its button
		// reads "解绑".
		shadowOf(accounts).receiveResult(bindPage, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
		assertEquals("解绑", ((TextView) accounts.findViewById(R.id.phone_bind_btn)).getText().toString());
	}

	@Test
	public void interestsAreChosenOnTheProfile() throws Exception {
		final ViewGroup photos = (ViewGroup) tabs.findViewById(R.id.photos);
		waitFor(() -> photos.getChildCount() > 1);
		((ViewGroup) photos.getChildAt(0)).getChildAt(0).performClick();
		final MyEditMeansActivity edit = open(started(tabs));
		waitFor(() -> edit.adapter != null);
		final int last = edit.adapter.getItemCount() - 1; // the interests
		edit.recyclerView.scrollToPosition(last);
		waitFor(() -> edit.recyclerView.findViewHolderForAdapterPosition(last) != null);
		// The last row's click starts the interests editor, whose intent is kept so its result can
		// be returned.
		edit.recyclerView.findViewHolderForAdapterPosition(last).itemView.performClick();
		Intent choose = started(edit);
		InterestEditActivity interests = open(choose);
		text(interests.getWindow().getDecorView(), "旅行").performClick();
		interests.getBtn_right().performClick();
		shadowOf(edit).receiveResult(choose, shadowOf(interests).getResultCode(), shadowOf(interests).getResultIntent());
		// Choosing "旅行" stores the interest on the server as "2".
		waitFor(() -> "2".equals(user.getString("interest")));
		// the profile is loaded again from the server
		waitFor(() -> edit.info.getUser_info().getInterest().contains("旅行"));
	}

	@Test
	public void nicknameIsEditedForTheMasterHome() throws Exception {
		// a nickname may be chosen once, while it is still the user name
		user.put("nickname", user.getString("username"));
		// the older "my" screen, which nothing opens, holds "my profile"
		MyActivity my = open(MyActivity.class, new Intent(tabs, MyActivity.class));
		my.findViewById(R.id.my_info_layout).performClick();
		final MasterHomeEditActivity edit = open(started(my));
		// The editor first shows the current nickname, which equals the user name "wangcai" after
		// the line above.
		waitFor(() -> "wangcai".equals(edit.nickText.getText().toString()));
		edit.findViewById(R.id.nick_layout).performClick();
		OneEditActivity one = open(started(edit));
		// Empty content is refused with a toast.
		one.findViewById(R.id.btn_right).performClick();
		assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
		((TextView) one.findViewById(R.id.content)).setText("来福");
		one.findViewById(R.id.btn_right).performClick();
		waitFor(() -> "来福".equals(user.getString("nickname")));
		// as a comment's avatar opens the master home
		final MasterHomeActivity home = open(new Intent(tabs, MasterHomeActivity.class).putExtra("uid", user.getString("uid")).putExtra("username", "来福"));
		// The master home must show the new name and a list of one row.
		waitFor(() -> "来福".equals(home.nickTextView.getText().toString()));
		assertEquals(1, ((ListView) home.findViewById(R.id.list)).getCount());
	}

	@Test
	public void petAgeIsWorkedOutFromItsBirthDate() throws Exception {
		// The my tab's row separates age and breed with four non-breaking spaces and labels the
		// breed.
		waitFor(() -> text(list, "2岁3个月\u00a0\u00a0\u00a0\u00a0品种:金毛") != null); // the my tab's pet row
		// the older "my" screen, which nothing opens, lists the pets for the older pet page
		MyActivity my = open(MyActivity.class, new Intent(tabs, MyActivity.class));
		((ListView) my.findViewById(R.id.list)).performItemClick(null, 0, 0);
		final PetHomeActivity home = open(started(my));
		// The pet home shows the same age followed by two plain spaces and the bare breed name.
		waitFor(() -> home.petEntity != null && "2岁3个月  金毛".equals(home.infoTextView.getText().toString()));
	}

	@Test
	public void recommendedPetsThatDidNotComeLeaveNoneToAdd() throws Exception {
		// Every recommend request fails with code FAIL.
		api.on("pet", "recommend", c -> { throw new ApiServer.Fail(ApiServer.FAIL, "no pets"); });
		RecommendPetActivity recommend = open(RecommendPetActivity.class, new Intent(tabs, RecommendPetActivity.class));
		// The screen shows the failure code itself as its toast text.
		waitFor(() -> String.valueOf(ApiServer.FAIL).equals(ShadowToast.getTextOfLatestToast()));
		recommend.findViewById(R.id.recognize).performClick();
		// With no pets loaded none can be picked, so the add button refuses.
		assertEquals("请选择需要添加好友的宠物！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void healthPageShowsTheServersBanner() throws Exception {
		// A banner under key "pethealth"; its target "health-tips" is the tag the pager's view is
		// found by.
		api.store.insert("banners", "id", new JSONObject().fluentPut("key", "pethealth").fluentPut("image", "").fluentPut("size", "640x300").fluentPut("target", "health-tips"));
		MyActivity my = open(MyActivity.class, new Intent(tabs, MyActivity.class)); // nothing opens it
		((ListView) my.findViewById(R.id.list)).performItemClick(null, 0, 0);
		final PetHomeActivity home = open(started(my));
		waitFor(() -> home.petEntity != null);
		// The more button opens a popup, from which the "健康" entry starts the health page.
		home.moreText.performClick();
		text(shadowOf(tabs.getApplication()).getLatestPopupWindow().getContentView(), "健康").performClick();
		final HealthManagerActivity health = open(started(home));
		waitFor(() -> health.pager.findViewWithTag("health-tips") != null);
	}

	@Test
	public void profileRowsShowTheStarSignAndNoNull() throws Exception {
		// A birth date of 25 March must make the star-sign row read "白羊座".
		user.put("birth", "1990-3-25");
		final ViewGroup photos = (ViewGroup) tabs.findViewById(R.id.photos);
		waitFor(() -> photos.getChildCount() > 1);
		((ViewGroup) photos.getChildAt(0)).getChildAt(0).performClick();
		final MyEditMeansActivity edit = open(started(tabs));
		waitFor(() -> edit.adapter != null);
		String shown = "";
		// Builds "label=des;" for each basic row, writing a null des as empty, so "=null;" can
		// only come from a des that is the text "null".
		for (Object row : edit.mdatas)
			shown += row instanceof MD_PersonalBaisc ? ((MD_PersonalBaisc) row).getLable() + "=" + java.util.Objects.toString(((MD_PersonalBaisc) row).getDes(), "") + ";" : "";
		// The built string is also the failure message, so a failing run shows every row.
		assertTrue(shown, shown.contains("星座=白羊座;") && !shown.contains("=null;"));
	}

	/** An avatar at an https address is shown from that address on the profile's head row. */
	@Test
	public void httpsAvatarIsShownOnTheProfile() throws Exception {
		user.put("avatar", "https://127.0.0.1:1/a.jpg");
		final ViewGroup photos = (ViewGroup) tabs.findViewById(R.id.photos);
		waitFor(() -> photos.getChildCount() > 1);
		((ViewGroup) photos.getChildAt(0)).getChildAt(0).performClick();
		final MyEditMeansActivity edit = open(started(tabs));
		waitFor(() -> edit.adapter != null && edit.recyclerView.findViewHolderForAdapterPosition(0) != null);
		// Row 0 is the head row, and its header view holds the avatar.
		SimpleDraweeView head = (SimpleDraweeView) edit.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.header);
		assertEquals("https://127.0.0.1:1/a.jpg", ChannelJobsTest.shown(head));
	}

	@Test
	public void regionAndEmotionArePickedOnTheProfile() throws Exception {
		user.put("sextro", api.store.first("attributes", "value", "保密").getString("id")); // the server holds a choice by its id
		final ViewGroup photos = (ViewGroup) tabs.findViewById(R.id.photos);
		waitFor(() -> photos.getChildCount() > 1);
		((ViewGroup) photos.getChildAt(0)).getChildAt(0).performClick();
		final MyEditMeansActivity edit = open(started(tabs));
		waitFor(() -> edit.adapter != null);
		// The sextro row must show the attribute's value, not the id the user holds.
		assertEquals("保密", ((MD_PersonalBaisc) edit.mdatas.get(tap(edit, "sextro", false))).getDes());
		// The province row opens the place dialog.
		tap(edit, "province", true);
		final Dialog places = ShadowDialog.getLatestDialog();
		// Confirming waits until the county wheel has settled on "朝阳区"; the saved province is then
		// "1,3,4".
		waitFor(() -> "朝阳区".equals(((CityPicker) places.findViewById(R.id.cityPicker)).counyPicker.getSelectedText()));
		places.findViewById(R.id.confirmButton).performClick();
		waitFor(() -> "1,3,4".equals(user.getString("province")));
		tap(edit, "emotion", true);
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick(); // the first choice
		// The first emotion choice is stored by its attribute id, the id of "单身".
		waitFor(() -> api.store.first("attributes", "value", "单身").getString("id").equals(user.getString("emotion")));
	}

	/** The position of the profile's row of the type, scrolled to and, if click, tapped. */
	static int tap(final MyEditMeansActivity edit, String type, boolean click) throws Exception {
		// Scans `mdatas` from 0 for the first basic row of the type. That row must exist, since
		// the loop has no bound and would run past the list.
		int at = 0;
		while (!(edit.mdatas.get(at) instanceof MD_PersonalBaisc && type.equals(((MD_PersonalBaisc) edit.mdatas.get(at)).getType())))
			at++;
		final int row = at;
		edit.recyclerView.scrollToPosition(row);
		// The holder exists only after layout, so the click waits for it.
		waitFor(() -> edit.recyclerView.findViewHolderForAdapterPosition(row) != null);
		if (click)
			edit.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
		return row;
	}

	/** Clicks the first row of the "my" page that opens the screen. */
	<T extends Activity> T click(Class<T> screen) throws Exception {
		final CommonRcvAdapter<?> adapter = (CommonRcvAdapter<?>) list.getAdapter();
		for (int i = 0; i < adapter.getData().size(); i++) {
			// Positions are data index plus header count, for example index 2 under one header is
			// position 3.
			final int at = i + adapter.getHeaderViewsCount();
			list.scrollToPosition(at);
			waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
			list.findViewHolderForAdapterPosition(at).itemView.performClick();
			// The tab host's shadow hands back each started intent and removes it, so a
			// non-matching row leaves nothing behind.
			Intent next = shadowOf(tabs).getNextStartedActivity();
			if (next != null && next.getComponent().getClassName().equals(screen.getName()))
				return open(next);
		}
		// Reached only when no row started the wanted screen.
		throw new AssertionError("no row opens " + screen.getSimpleName());
	}

	@Test
	public void birthdaySetOnTheProfileShowsTheAge() throws Exception {
		final ViewGroup photos = (ViewGroup) tabs.findViewById(R.id.photos);
		waitFor(() -> photos.getChildCount() > 1);
		((ViewGroup) photos.getChildAt(0)).getChildAt(0).performClick();
		final MyEditMeansActivity edit = open(started(tabs));
		waitFor(() -> edit.adapter != null);
		android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock shows today's date, which the birthday check compares with
		// The birth row opens a platform date dialog; idling lets it show.
		tap(edit, "birth", true);
		idle();
		android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
		// `updateDate` months are zero-based, so 2 is March and the dialog holds 1990-03-25.
		date.updateDate(1990, 2, 25);
		date.getButton(Dialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("请认真确认1990-03-25是否为您的生日，生日编辑只有一次机会哟！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nifty_message)).getText().toString()); // no tags
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick(); // the birthday is set once
		waitFor(() -> "1990-03-25".equals(user.getString("birth")));
		// Whole years from 1990-03-25 to today: one fewer on any day before 25 March than from
		// that day on.
		final String age = String.valueOf(java.time.Period.between(java.time.LocalDate.of(1990, 3, 25), java.time.LocalDate.now()).getYears());
		waitFor(() -> { // the profile is loaded again from the server
			for (Object row : edit.mdatas)
				if (row instanceof MD_PersonalBaisc && "年龄".equals(((MD_PersonalBaisc) row).getLable()))
					return age.equals(((MD_PersonalBaisc) row).getDes());
			return false;
		});
	}

	/** The pet's head on its material page, replaced by the phone's picture picked and previewed. */
	@Test
	public void petHeadIsReplacedThroughThePicker() throws Exception {
		// MyPostsTest's helper prepares the device picture that the picker chooses below.
		MyPostsTest.pictureOnTheDevice(tabs);
		Activity home = click(com.lantenix.activity.pet.PetHomeActivity.class);
		waitFor(() -> "小白".equals(((TextView) home.findViewById(R.id.txt_name)).getText().toString()));
		home.findViewById(R.id.img_head).performClick();
		final PetMaterialActivity material = open(started(home));
		waitFor(() -> text(material.getWindow().getDecorView(), "品种") != null);
		// Row 0 is the head row, and its click starts the picker.
		material.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
		ReleaseJobsTest.pick(opened, material, started(material));
		// The head row takes the picked file's path straight away, before any upload.
		assertTrue(((MD_PersonalHeader) material.mdatas.get(0)).getPath().endsWith("dog.jpg"));
		// `String.valueOf` turns a missing photo into "null", so the wait ends only when the
		// stored photo is an uploaded address.
		waitFor(() -> String.valueOf(pet.getString("photo")).contains("/upload/"));
		// the material page opened again shows the stored head
		home.findViewById(R.id.img_head).performClick();
		final PetMaterialActivity again = open(started(home));
		// The reopened page must start from the stored photo address rather than the local file.
		waitFor(() -> !again.mdatas.isEmpty() && pet.getString("photo").equals(((MD_PersonalHeader) again.mdatas.get(0)).getPath()));
	}

	/** A picture put on the my tab head's empty tile, then replaced through the tile's 编辑: each is uploaded for the tile. */
	@Test
	public void headPhotoIsPutOnAnEmptyTileAndEdited() throws Exception {
		MyPostsTest.pictureOnTheDevice(tabs);
		final ViewGroup photos = (ViewGroup) tabs.findViewById(R.id.photos);
		waitFor(() -> photos.getChildCount() > 1);
		// With three children, for example, the + tile is index 2, so its photo is stored with
		// area "2".
		final String area = String.valueOf(photos.getChildCount() - 1); // the + tile's
		photos.getChildAt(photos.getChildCount() - 1).performClick();
		ReleaseJobsTest.pick(opened, tabs, started(tabs));
		// Waits until the tile's row exists and its url is an uploaded address, then keeps that
		// url.
		waitFor(() -> api.store.first("rmdphotos", "area", area) != null && api.store.first("rmdphotos", "area", area).getString("url").contains("/upload/"));
		final String put = api.store.first("rmdphotos", "area", area).getString("url");
		((ViewGroup) photos.getChildAt(Integer.parseInt(area))).getChildAt(0).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick(); // 编辑
		// The edit starts the picker again from the tab host.
		ReleaseJobsTest.pick(opened, tabs, started(tabs));
		// The same area's url must change to the second upload.
		waitFor(() -> !put.equals(api.store.first("rmdphotos", "area", area).getString("url")));
	}
}
