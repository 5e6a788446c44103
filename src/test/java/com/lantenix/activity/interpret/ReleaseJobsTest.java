package com.lantenix.activity.interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.ccmt.img.lib.util.DisplayMetricsHolder;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.LanteNixApplication;
import com.lantenix.R;
import com.lantenix.activity.channel.tiezhi.PasterActivity;
import com.lantenix.activity.my.MyPostsTest;
import com.lantenix.activity.my.Release2Activity;
import com.lantenix.activity.TabActivity;
import com.lantenix.adapter.multiimg.PreviewPagerAdapter;
import com.lantenix.bean.release.MD_GridItem;
import com.lantenix.bean.release.MD_UploadBean;
import com.lantenix.db.DBOfflineQueueHelper;
import com.lantenix.db.DhDB;
import com.lantenix.fragment.interpret.MeiHuaBottomFragment;
import com.lantenix.ioc.IocContainer;
import com.lantenix.manager.XLocationMannager;
import com.lantenix.start.ScreenTest;
import com.lantenix.util.ConfigManager;
import com.lantenix.view.CCAudioMainProgress;
import com.lantenix.view.photoview.PhotoView;
import com.lantenix.view.lantenix.basicrelease.CellReleanseGrid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;
import server.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Posting a photo post from the tab host's release button: the phone's photo picked and previewed, the release form
 * with a pet and a place chosen, its upload through the upload service to the server replacement; a photo's action
 * sheet, the beautify and sticker screens, a picture with a bubble as the bubble editor hands it on, and a post after
 * the drafts box was opened.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseJobsTest extends ScreenTest {

	@Test
	public void photoPostIsUploadedAndPublished() throws Exception {
		JSONObject[] pets = new JSONObject[2];
		for (int i = 0; i < 2; i++)
			pets[i] = api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("petname", "小白" + i)
					.fluentPut("is_main", 1 - i).fluentPut("photo", ""));
		// places of earlier posts: the one nearer to where the user stands is offered first
		for (String[] place : new String[][] { { "世纪公园", "31.22", "121.55" }, { "朝阳公园", "39.94", "116.48" }, { "朝阳公园", "39.94", "116.48" } })
			api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("photo", JSON.parseArray("[{url:''}]"))
					.fluentPut("location", place[0]).fluentPut("lat", place[1]).fluentPut("lng", place[2]));
		System.setProperty("location.fixed", "39.94,116.47,北京,朝阳区,朝阳公园");
		XLocationMannager.getInstance().starLocalClient();
		final BasicReleaseActivity release = releaseForm(login());
		release.getBtn_right().performClick();
		idle();
		assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());

		// the second pet, beside the main one, on the pet row
		((ViewGroup) ((ViewGroup) row(release.listView, 10).findViewById(R.id.pet_layout)).getChildAt(0)).getChildAt(1).performClick();
		row(release.listView, 5).performClick();
		final LoctionActivity places = open(started(release));
		// the nearby places' row, once the server has answered (the list's footer stands at 0 before)
		waitFor(() -> row(places.list, 0) instanceof com.lantenix.view.lantenix.basicrelease.CellLoctionNearByCampView);
		row(places.list, 0).performClick();
		final RecyclerView nearby = (RecyclerView) open(started(places)).findViewById(R.id.list);
		waitFor(() -> row(nearby, 0) != null);
		assertEquals(2, nearby.getAdapter().getItemCount());
		row(nearby, 0).performClick();
		idle();

		release.bottom_bar.getEditText().setText("晒太阳");
		release.getBtn_right().performClick();
		waitFor(() -> api.store.first("photos", "photo_des", "晒太阳") != null);
		JSONObject post = api.store.first("photos", "photo_des", "晒太阳");
		assertEquals("朝阳公园 39.94 116.48 1 " + pets[1].getString("pid"), post.getString("location") + " " + post.getString("lat") + " "
				+ post.getString("lng") + " " + post.getJSONArray("photo").size() + " " + post.getString("pid"));
	}

	/** After the drafts box was opened from the settings and closed (it stays the upload queue's callback), the next
	 * one-photo post goes through once. */
	@Test
	public void photoPostGoesThroughAfterTheDraftsBoxWasOpened() throws Exception {
		pet();
		TabActivity tabs = login();
		tabs.findViewById(R.id.layout_tab_4).performClick();
		idle();
		tabs.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.site_btn).performClick();
		Activity site = open(started(tabs));
		View row = word(site.getWindow().getDecorView(), "离线队列");
		while (!(row.getParent() instanceof RecyclerView))
			row = (View) row.getParent();
		row.performClick();
		assertEquals(DraftBoxActivity.class, open(started(site)).getClass());
		opened.remove(opened.size() - 1).pause().stop().destroy(); // back out of the drafts box

		BasicReleaseActivity release = releaseForm(tabs);
		release.bottom_bar.getEditText().setText("散步");
		release.getBtn_right().performClick();
		// a message at a time until the queue has sent the post and the main thread has nothing more to do: an answer that
		// the queue's failure path ran again and again would never let it rest (nor idle() return)
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		boolean done = false;
		for (long end = System.currentTimeMillis() + 30000; !done && System.currentTimeMillis() < end;) {
			if (main.isIdle())
				Thread.sleep(20);
			else
				main.runOneTask();
			done = main.isIdle() && IocContainer.getShare().get(DhDB.class).queryList(MD_UploadBean.class, null).isEmpty();
		}
		assertTrue(done);
		assertEquals(1, api.store.find("photos", "photo_des", "散步").size());
	}

	/** A queued photo whose upload ends while the drafts box shows it stays shown as uploaded when its row is bound again. */
	@Test
	public void draftsBoxRowKeepsItsEndedUpload() throws Exception {
		TabActivity tabs = login();
		DhDB db = IocContainer.getShare().get(DhDB.class);
		MD_UploadBean record = new MD_UploadBean(1, "2026-12-01", 0);
		record.setUid(user.getString("uid"));
		db.save(record);
		MD_GridItem photo = new MD_GridItem();
		photo.setPath(picture(40, 30).getPath());
		photo.setOid(record.getId());
		photo.setUploadState(MD_GridItem.WAIT_UPLOAD_STATE);
		db.save(photo);
		DraftBoxActivity box = open(DraftBoxActivity.class, new Intent(tabs, DraftBoxActivity.class));
		row(box.listView, 1);
		box.uploadProgress(photo.getPath(), null, 1, 1); // as the upload queue reports the file
		box.uploadSucess(null, new JSONObject().fluentPut("oid", record.getId()));
		box.listView.getAdapter().notifyDataSetChanged();
		String shown = ((TextView) row(box.listView, 1).findViewById(R.id.title)).getText().toString();
		db.deleteAll(MD_GridItem.class); // the queue's database outlives the test
		db.deleteAll(MD_UploadBean.class);
		assertEquals("上传成功!", shown);
	}

	/** A photo of the release form, tapped, offers its action sheet (替换, 美化, 删除), whose 删除 takes it out of the form. */
	@Test
	public void photoIsTakenOutThroughItsActionSheet() throws Exception {
		pet();
		BasicReleaseActivity release = releaseForm(login());
		CellReleanseGrid photos = (CellReleanseGrid) release.listView.findViewWithTag("gridview");
		row(photos.grid, 0).findViewById(R.id.img_uploadImg).performClick();
		TextView delete = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn3);
		assertEquals("删除", delete.getText().toString());
		delete.performClick();
		assertEquals(1, photos.adapter.getItemCount()); // the plus cell alone
	}

	/** The beautify screen, as a photo's 美化 opens it: each word of its bottom bar does what it says. Its window is not
	 * shown: its filter strip draws its previews with OpenGL, which the host lacks; the bar is laid out alone. */
	@Test
	public void beautifyBarDoesWhatItsWordsSay() throws Exception {
		ActivityController<MeiHuaActivity> screen = Robolectric.buildActivity(MeiHuaActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MeiHuaActivity.class).putExtra("imagePath", picture(40, 30).getPath()));
		opened.add(screen.create().start().resume());
		RecyclerView bar = (RecyclerView) page(screen.get(), MeiHuaBottomFragment.class).findViewById(R.id.list);
		row(bar, 0); // lays the bar out
		((View) word(bar, "贴纸").getParent()).performClick();
		assertEquals(PasterActivity.class.getName(), started(screen.get()).getComponent().getClassName());
		((View) word(bar, "返回").getParent()).performClick();
		assertTrue(screen.get().isFinishing());
	}

	/** The sticker screen, as the beautify screen opens it: its tab strip names the server's sticker categories. */
	@Test
	public void stickerTabsNameTheCategories() throws Exception {
		final PasterActivity stickers = open(PasterActivity.class, new Intent(RuntimeEnvironment.getApplication(), PasterActivity.class));
		waitFor(() -> word(stickers.indicator, "表情") != null && word(stickers.indicator, "文字") != null);
	}

	/** A picture with a text bubble, as the bubble editor hands it to the release page, with a tag: the server keeps
	 * the bubbles (the post's extra), the tags and the picture's size. */
	@Test
	public void bubblePostKeepsItsBubbleTagsAndSize() throws Exception {
		final String pid = pet().getString("pid");
		TabActivity tabs = login();
		DisplayMetricsHolder.getInstance(tabs); // the bubble editor has measured the screen before
		ConfigManager.getInstance().putBoolean("WIFI_OFFINE_UPLOAD", false); // uploads off Wi-Fi too
		String bubbles = "{\"type\":2,\"json\":[{\"scale\":\"0.5\",\"angle\":\"0.0\",\"centerX\":240,\"centerY\":240,\"id\":\"b1\",\"text\":\"早上好\",\"parentWidth\":480}]}";
		Release2Activity release = open(Release2Activity.class, new Intent(tabs, Release2Activity.class).putExtra("json", bubbles)
				.putExtra("url", picture(40, 30).getPath()).putExtra("pid", pid).putExtra("time", "2026-12-01"));
		release.findViewById(R.id.tag_btn).performClick();
		shadowOf(release).receiveResult(started(release), Activity.RESULT_OK, new Intent().putExtra("json", "[{tag_id:'7',tag_name:'萌照'}]"));
		idle(); // the page has bound the upload service
		release.findViewById(R.id.btn_right).performClick();
		waitFor(() -> api.store.first("photos", "pid", pid) != null && DBOfflineQueueHelper.getAllOffLines(user.getString("uid")).isEmpty()); // its answer taken too
		JSONObject post = api.store.first("photos", "pid", pid);
		JSONObject picture = post.getJSONArray("photo").getJSONObject(0);
		assertEquals(bubbles + " 7 40 30", post.getString("extra") + " " + post.getString("tags") + " " + picture.getString("width") + " "
				+ picture.getString("height"));
	}

	/** Two release pages with a voice picture each: a tap on the second's play shows the playing on that one alone. */
	@Test
	public void onlyThePlayedVoicePictureShowsItsPlaying() throws Exception {
		DisplayMetricsHolder.getInstance(RuntimeEnvironment.getApplication());
		Release2Activity[] pages = new Release2Activity[2];
		for (int i = 0; i < 2; i++) {
			String audio = new File(RuntimeEnvironment.getApplication().getCacheDir(), i + ".amr").getPath();
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
			pages[i] = open(Release2Activity.class, new Intent(RuntimeEnvironment.getApplication(), Release2Activity.class).putExtra("type", "audio")
					.putExtra("json", new JSONObject().fluentPut("imgPath", picture(40, 30).getPath()).fluentPut("audioPath", audio).fluentPut("mouseId", "m1")
							.fluentPut("scale", 0.5).fluentPut("jd", 0).fluentPut("centerPointX", 240).fluentPut("centerPointY", 240).toString()));
		}
		pages[1].findViewById(R.id.voice_progress).performClick();
		assertEquals(2, ((CCAudioMainProgress) pages[1].findViewById(R.id.voice_progress)).getState());
		assertEquals(3, ((CCAudioMainProgress) pages[0].findViewById(R.id.voice_progress)).getState());
	}

	/** The place screen, as the release form's place row opens it: the server's answer starts the first map search (its
	 * footer then shows), the nearby row shows its word and opens the nearby activity's places, and a typed search (公园)
	 * empties the list and lays it out again. */
	@Test
	public void placesAreListedAndATypedSearchEmptiesThem() throws Exception {
		api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("photo", JSON.parseArray("[{url:''}]"))
				.fluentPut("location", "朝阳公园").fluentPut("lat", "39.94").fluentPut("lng", "116.48"));
		System.setProperty("location.fixed", "39.94,116.47,北京,朝阳区,朝阳公园");
		XLocationMannager.getInstance().starLocalClient();
		final LoctionActivity places = open(LoctionActivity.class, new Intent(login(), LoctionActivity.class));
		waitFor(() -> row(places.list, 0) instanceof com.lantenix.view.lantenix.basicrelease.CellLoctionNearByCampView
				&& places.list.getFooterView().getVisibility() == View.VISIBLE);
		View nearby = row(places.list, 0);
		assertTrue(word(nearby, "附近活动").isShown() && word(nearby, "附近活动").getWidth() > 0);
		nearby.performClick();
		assertEquals(NearByCampActivity.class.getName(), started(places).getComponent().getClassName());
		places.searchedit.setText("公园");
		places.search.performClick();
		row(places.list, 0);
		idle();
		assertEquals(1, places.list.getAdapter().getItemCount()); // the footer alone
	}

	/** The place screen's search box, typed in and cleared with its delete icon, keeps the places listed. */
	@Test
	public void clearingTheSearchBoxKeepsThePlaces() throws Exception {
		api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("photo", JSON.parseArray("[{url:''}]"))
				.fluentPut("location", "朝阳公园").fluentPut("lat", "39.94").fluentPut("lng", "116.48"));
		System.setProperty("location.fixed", "39.94,116.47,北京,朝阳区,朝阳公园");
		XLocationMannager.getInstance().starLocalClient();
		final LoctionActivity places = open(LoctionActivity.class, new Intent(login(), LoctionActivity.class));
		waitFor(() -> row(places.list, 0) instanceof com.lantenix.view.lantenix.basicrelease.CellLoctionNearByCampView);
		places.searchedit.setText("公园");
		places.searchedit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, places.searchedit.getWidth(), 0, 0));
		assertTrue(row(places.list, 0) instanceof com.lantenix.view.lantenix.basicrelease.CellLoctionNearByCampView);
	}

	/** A photo of the release form replaced through its action sheet's 替换: the phone's picture picked and previewed takes
	 * its place in the form (the form's + then offers it beside the other photo) and in the post. */
	@Test
	public void photoIsReplacedThroughItsActionSheet() throws Exception {
		pet();
		TabActivity tabs = login();
		String device = MyPostsTest.pictureOnTheDevice(tabs).getPath(), other = new File(tabs.getCacheDir(), "other.jpg").getPath();
		picture(30, 30).renameTo(new File(other));
		ArrayList<String> urls = new ArrayList<String>(java.util.Arrays.asList(picture(40, 30).getPath(), other));
		BasicReleaseActivity release = open(BasicReleaseActivity.class, new Intent(tabs, BasicReleaseActivity.class).putExtra("urls", urls)
				.putExtra("oldUrls", urls)); // as the preview opens it
		CellReleanseGrid photos = (CellReleanseGrid) release.listView.findViewWithTag("gridview");
		row(photos.grid, 0).findViewById(R.id.img_uploadImg).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
		pick(opened, release, started(release));
		row(photos.grid, 2).findViewById(R.id.img_uploadImg).performClick(); // the +
		assertEquals(java.util.Arrays.asList(device, other), started(release).getStringArrayListExtra("default_result"));
		release.bottom_bar.getEditText().setText("换一张");
		release.getBtn_right().performClick();
		waitFor(() -> api.store.first("photos", "photo_des", "换一张") != null && DBOfflineQueueHelper.getAllOffLines(user.getString("uid")).isEmpty());
		JSONArray sent = api.store.first("photos", "photo_des", "换一张").getJSONArray("photo");
		assertEquals("20 30", sent.getJSONObject(0).getString("width") + " " + sent.getJSONObject(1).getString("width"));
	}

	/** A two-photo post whose first photo the server refuses, while the drafts box is open, is not published: the queue
	 * ends it and keeps it. */
	@Test
	public void postWithARefusedPhotoIsKeptUnpublished() throws Exception {
		pet();
		TabActivity tabs = login();
		open(DraftBoxActivity.class, new Intent(tabs, DraftBoxActivity.class)); // the upload queue's callback
		File first = picture(40, 30), second = new File(first.getParent(), "second.jpg");
		Files.copy(first.toPath(), second.toPath(), StandardCopyOption.REPLACE_EXISTING);
		final int[] uploads = { 0 };
		api.on("photo", "upload", c -> {
			if (uploads[0]++ == 0)
				throw new ApiServer.Fail(ApiServer.FAIL, "上传失败");
			return new JSONObject().fluentPut("aid", api.store.insert("attachments", "aid", new JSONObject().fluentPut("url", c.file("file")))
					.getString("aid")).fluentPut("authcode", c.get("authcode"));
		});
		ArrayList<String> urls = new ArrayList<String>(Arrays.asList(first.getPath(), second.getPath()));
		BasicReleaseActivity release = open(BasicReleaseActivity.class, new Intent(tabs, BasicReleaseActivity.class).putExtra("urls", urls)
				.putExtra("oldUrls", urls));
		release.bottom_bar.getEditText().setText("两张");
		release.getBtn_right().performClick();
		final LanteNixApplication app = LanteNixApplication.getInstance();
		waitFor(() -> uploads[0] == 2 && app.uploadStatus == app.uploadInfo); // the queue has ended the post
		DhDB db = IocContainer.getShare().get(DhDB.class);
		int kept = db.queryList(MD_UploadBean.class, null).size();
		db.deleteAll(MD_GridItem.class); // the queue's database outlives the test
		db.deleteAll(MD_UploadBean.class);
		assertEquals("0 1", api.store.find("photos", "photo_des", "两张").size() + " " + kept);
	}

	/** Photos chosen again through the release form's + come back to the form, where each can then be deleted. */
	@Test
	public void photosChosenThroughThePlusCanBeDeleted() throws Exception {
		pet();
		BasicReleaseActivity release = releaseForm(login());
		CellReleanseGrid photos = (CellReleanseGrid) release.listView.findViewWithTag("gridview");
		row(photos.grid, 1).findViewById(R.id.img_uploadImg).performClick();
		Intent asked = started(release);
		final Activity picker = open(asked);
		waitFor(() -> ((GridView) picker.findViewById(R.id.grid)).getCount() == 1);
		picker.findViewById(R.id.preview).performClick(); // the photo that the form holds, checked
		answer(opened, release, asked, picker);
		row(photos.grid, 0).findViewById(R.id.img_uploadImg).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn3).performClick();
		assertEquals(1, photos.adapter.getItemCount()); // the plus cell alone
	}

	/** Picks the phone's one picture in the picker that the caller asked for (the screens opened go to opened) and
	 * previews it; the answer comes back as {@link #answer} tells. */
	public static void pick(List<ActivityController<? extends Activity>> opened, Activity caller, Intent asked) throws Exception {
		ActivityController<MultiImageActivity> picking = Robolectric.buildActivity(MultiImageActivity.class, asked).setup();
		opened.add(picking);
		final Activity picker = picking.get();
		waitFor(() -> ((GridView) picker.findViewById(R.id.grid)).getCount() == 1);
		((GridView) picker.findViewById(R.id.grid)).performItemClick(null, 0, 0);
		answer(opened, caller, asked, picker);
	}

	/** The preview that the picker opened, finished with 完成, and its answer handed back as Android does once the picker
	 * has finished: the preview's answer where the picker forwarded it, else the picker's own. */
	static void answer(List<ActivityController<? extends Activity>> opened, Activity caller, Intent asked, Activity picker) throws Exception {
		ActivityController<PreviewActivity> previewing = Robolectric.buildActivity(PreviewActivity.class, started(picker)).setup();
		opened.add(previewing);
		previewing.get().findViewById(R.id.btn_right).performClick();
		waitFor(previewing.get()::isFinishing);
		Activity answer = (previewing.get().getIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0 ? previewing.get() : picker;
		shadowOf(caller).receiveResult(asked, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
	}

	/** The user's main pet (posting needs one). */
	JSONObject pet() {
		return api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("petname", "小白").fluentPut("is_main", 1)
				.fluentPut("photo", ""));
	}

	/** The release form for the phone's one photo, opened from the tab host's release button through the picker and its preview. */
	BasicReleaseActivity releaseForm(TabActivity tabs) throws Exception {
		MyPostsTest.pictureOnTheDevice(tabs);
		tabs.findViewById(R.id.ripple_camra).performClick();
		final Activity picker = open(started(tabs));
		waitFor(() -> ((GridView) picker.findViewById(R.id.grid)).getCount() == 1);
		((GridView) picker.findViewById(R.id.grid)).performItemClick(null, 0, 0);
		picker.findViewById(R.id.preview).performClick();
		Activity preview = open(started(picker));
		preview.findViewById(R.id.btn_right).performClick();
		return open(started(preview));
	}

	/** A preview page whose tag names two pictures goes into the pager once. */
	@Test
	public void previewPageOfTwoPicturesIsAddedOnce() throws Exception {
		File first = picture(40, 30), second = new File(first.getParent(), "second.jpg");
		Files.copy(first.toPath(), second.toPath(), StandardCopyOption.REPLACE_EXISTING);
		PhotoView page = new PhotoView(RuntimeEnvironment.getApplication());
		Map<String, Boolean> paths = new HashMap<String, Boolean>();
		paths.put(first.getPath(), true);
		paths.put(second.getPath(), true);
		page.setTag(paths);
		ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
		new PreviewPagerAdapter(new ArrayList<View>(Arrays.asList(page)), RuntimeEnvironment.getApplication()).instantiateItem(pager, 0);
		assertEquals(1, pager.getChildCount());
	}

	/** A JPEG picture of the given size in the app's cache. */
	static File picture(int width, int height) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/** The view under root that shows the word, null for none. */
	static View word(View root, String word) {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The list's row at the position, the list laid out tall enough to hold every row. */
	static View row(RecyclerView list, int position) {
		list.measure(0, 0);
		list.layout(0, 0, 480, 3000);
		return list.getLayoutManager().findViewByPosition(position);
	}
}
