/*
 * Drives the "my" tab's screens end to end under Robolectric: each test seeds rows into api.store,
 * logs in, clicks through real views and waits until the store or the views show the change. myTab
 * and pickFolder are shared navigation steps. pictureOnTheDevice writes one small JPEG under the
 * cache dir and registers a "media" provider that answers every query with that file, so the photo
 * pickers always find one folder holding one picture. delete and heads work the head-photo tiles:
 * delete removes a tile through its dialog, and heads reads the store back as one sorted string
 * that assertions compare.
 */
package com.lantenix.activity.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.interpret.ReleaseJobsTest;
import com.lantenix.activity.story.StoryEditActivity;
import com.lantenix.fragment.MyFragment;
import com.lantenix.start.ScreenTest;
import com.lantenix.util.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The "my" part's friends, collections, posts and photo picking against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest extends ScreenTest {

	/** The "my" tab after login, its header filled from the server. */
	MyFragment myTab(TabActivity tabs) throws Exception {
		// Switching tabs queues a fragment transaction; idle() runs it before the fragment is
		// looked up in main_content.
		tabs.findViewById(R.id.layout_tab_4).performClick();
		idle();
		final MyFragment my = (MyFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.main_content);
		// Waits until the header exists and layout_info has a click listener, so callers that
		// click header views don't click before anything answers.
		waitFor(() -> my.header != null && my.header.layout_info.hasOnClickListeners());
		return my;
	}

	/** The device's pictures: one file in the camera folder, as the media store lists it (its path). */
	public static File pictureOnTheDevice(Activity activity) throws Exception {
		// The path ends in DCIM/Camera so the picker groups the picture into a camera folder;
		// parent dirs are made first because FileOutputStream does not create them.
		final File photo = new File(activity.getCacheDir(), "DCIM/Camera/dog.jpg");
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A real 20x20 JPEG is written so code that decodes the picture gets valid image
			// bytes.
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Under the "media" authority this provider answers for the media store for the rest of
		// the test; every query gets the same single row, whatever the URI, selection or order.
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
				// A null projection falls back to DATA alone, so a caller asking for all columns
				// still gets the path.
				MatrixCursor rows = new MatrixCursor(columns == null ? new String[] { Media.DATA } : columns);
				Object[] row = new Object[rows.getColumnCount()]; // the file's path and name, 0 for the others
				// Example: columns {DATA, DISPLAY_NAME, _ID} give the row {photo's path,
				// "dog.jpg", 0}.
				for (int i = 0; i < row.length; i++)
					row[i] = Media.DATA.equals(rows.getColumnName(i)) ? photo.getPath() : Media.DISPLAY_NAME.equals(rows.getColumnName(i)) ? photo.getName() : 0;
				rows.addRow(row);
				return rows;
			}

			public boolean onCreate() {
				return true;
			}

			public String getType(Uri uri) {
				return null;
			}

			// Writes are ignored: insert gives no URI, and delete and update report zero rows, so
			// the listed picture never changes.
			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			public int delete(Uri uri, String where, String[] args) {
				return 0;
			}

			public int update(Uri uri, ContentValues values, String where, String[] args) {
				return 0;
			}
		});
		// Returned so tests can check the folder's files or pass the path on.
		return photo;
	}

	/** Opens the camera folder in the photo picker that the screen started, then its grid. */
	ChoosePhotoReleaseActivity pickFolder(Activity from) throws Exception {
		// Opens the folder list started from the given screen and waits for exactly one row, which
		// pictureOnTheDevice must have provided before this call.
		final ChooseImageDirectoryActivity folders = open(started(from));
		waitFor(() -> folders.listView.getCount() == 1);
		folders.listView.performItemClick(null, 0, 0);
		// The grid is started by the folder list, not by the first screen, hence started(folders).
		return open(started(folders));
	}

	@Test
	public void followedUserIsListedAndUnfollowed() throws Exception {
		// Another user plus a follows row from the logged-in user to them, so the friend list
		// holds exactly this entry.
		JSONObject other = api.store.insert("users", "uid", new JSONObject().fluentPut("username", "laifu").fluentPut("nickname", "来福")
				.fluentPut("gender", "1").fluentPut("avatar", "").fluentPut("level", "0").fluentPut("sign_content", ""));
		api.store.insert("follows", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("fuid", other.getString("uid")));
		TabActivity tabs = login();
		MyFragment my = myTab(tabs);
		my.header.findViewById(R.id.layout_friend).performClick();
		final FriendListActivity friends = open(started(tabs));
		waitFor(() -> MyJobsTest.text(friends.listView, "来福") != null);
		// Clicking the row's view_side brings up a confirmation dialog rather than acting at once.
		MyJobsTest.row(MyJobsTest.text(friends.listView, "来福")).findViewById(R.id.view_side).performClick();
		// the button answers when its ripple ends
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
		// The confirmation removes the follows row; the test ends once none is left for this uid.
		waitFor(() -> api.store.first("follows", "uid", user.getString("uid")) == null);
	}

	@Test
	public void photoChosenOnTheDeviceIsPostedAndShownInMyPosts() throws Exception {
		// A main pet (is_main 1) is seeded and its pid handed to the release screen with the
		// intent.
		String pid = api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("petname", "小白")
				.fluentPut("is_main", 1)).getString("pid");
		TabActivity tabs = login();
		pictureOnTheDevice(tabs);
		ConfigManager.getInstance().putBoolean("WIFI_OFFINE_UPLOAD", false); // uploads off Wi-Fi too
		// the intent that the image library's crop screen builds for a picture with words
		final ReleaseActivity release = open(ReleaseActivity.class, new Intent(tabs, ReleaseActivity.class).putExtra("path", "").putExtra("pid", pid));
		// Waits for uploadService to be set before any click that could need it.
		waitFor(() -> release.uploadService != null);
		release.findViewById(R.id.img_photo).performClick();
		pickFolder(release).gridView.performItemClick(null, 0, 0);
		release.findViewById(R.id.btn_right).performClick();
		// The first send, with no description, must be refused with this toast; the second send
		// below carries the words.
		assertEquals("请添加照片描述！", ShadowToast.getTextOfLatestToast());
		((TextView) release.findViewById(R.id.img_des)).setText("晒太阳");
		release.findViewById(R.id.btn_right).performClick();
		// Only after the post is in the store is the my tab opened, so the posts list loads it.
		waitFor(() -> api.store.first("photos", "photo_des", "晒太阳") != null);

		MyFragment my = myTab(tabs);
		// The header's layout_info opens the user's own posts list.
		my.header.layout_info.performClick();
		final UserDynamicActivity posts = open(started(tabs));
		waitFor(() -> MyJobsTest.text(posts.listView, "晒太阳 ") != null); // the words as the cell shows them, a space after
	}

	@Test
	@Config(qualifiers = "h1600dp") // a tall screen: every post's row is shown
	public void twoPostsAreDeletedOneAfterTheOther() throws Exception {
		// Three posts with the same addtime; the list puts a divider row before them, which the
		// sizes at the end count.
		for (String words : new String[] { "一", "二", "三" })
			api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("photo_des", words).fluentPut("addtime", "2026-12-01 10:00:00"));
		TabActivity tabs = login();
		myTab(tabs).header.layout_info.performClick();
		final UserDynamicActivity posts = open(started(tabs));
		waitFor(() -> MyJobsTest.text(posts.listView, "一 ") != null);
		for (String words : new String[] { "三", "一" }) { // the first post (the latest), then the last, whose row was not bound again
			MyJobsTest.row(MyJobsTest.text(posts.listView, words + " ")).findViewById(R.id.img_del).performClick();
			waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1) != null);
			ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
			// Each round waits for both the store row and the list row to vanish, so the second
			// delete starts from the list the first one left.
			waitFor(() -> api.store.first("photos", "photo_des", words) == null && MyJobsTest.text(posts.listView, words + " ") == null);
		}
		assertEquals(2, posts.adapter.getData().size()); // the divider and the post left
		// Index 1 is the only post after the divider; the middle one survives both deletes.
		assertEquals("二", ((com.lantenix.bean.MD_PetHomeLive) posts.adapter.getData().get(1)).getContent());
	}

	@Test
	public void storyPhotoIsPreviewedAndTakenBack() throws Exception {
		TabActivity tabs = login();
		pictureOnTheDevice(tabs);
		// the story editor as the story's title page opens it
		StoryEditActivity story = open(StoryEditActivity.class, new Intent(tabs, StoryEditActivity.class).putExtra("title", "小白的一天"));
		story.findViewById(R.id.layout_insert).performClick();
		Activity insert = open(started(story));
		// txt_img gets a lone ACTION_UP at (0,0) through dispatchTouchEvent, not performClick.
		insert.findViewById(R.id.txt_img).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		// The picker is opened from the story, so one grid tap adds one photo to the story editor
		// itself.
		ChoosePhotoReleaseActivity photos = pickFolder(story);
		photos.gridView.performItemClick(null, 0, 0);
		assertEquals(1, story.countPhotos());
		photos.findViewById(R.id.btn_yulan).performClick();
		ChoosePhotoYulanActivity preview = open(started(photos));
		// The preview's button counts the selection: one with the pick, zero after btn_right takes
		// it back.
		assertEquals("确定(1)", preview.okButton.getText().toString());
		preview.findViewById(R.id.btn_right).performClick();
		assertEquals("确定(0)", preview.okButton.getText().toString());
		preview.onBackPressed();
		// The last opened activity is paused and stopped before the story is checked; its photo
		// count drops from 1 to 0.
		opened.get(opened.size() - 1).pause().stop();
		assertEquals(0, story.countPhotos());
	}

	@Test
	public void collectedPostIsListedAndLiked() throws Exception {
		TabActivity tabs = login();
		final JSONObject post = api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("photo_des", "草地上")
				.fluentPut("addtime", "2026-12-01 10:00:00"));
		// A collects row ties the post to the user, so the collection lists it once.
		api.store.insert("collects", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("ppid", post.getString("ppid")));
		// the older "my" page, which no screen of the program opens
		MyActivity old = open(MyActivity.class, new Intent(tabs, MyActivity.class));
		old.findViewById(R.id.my_collect_layout).performClick();
		final CollectionActivity collection = open(started(old));
		waitFor(() -> MyJobsTest.text(collection.listView, "草地上") != null);
		// a swipe to the left shows the row's like button
		View row = (View) MyJobsTest.text(collection.listView, "草地上").getParent();
		// Down at width-10 and up at x 10, both 5px into the row, make a leftward swipe across the
		// row.
		collection.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.getWidth() - 10, row.getTop() + 5, 0));
		collection.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, row.getTop() + 5, 0));
		idle();
		View like = MyJobsTest.text(collection.listView, "赞");
		assertEquals(View.VISIBLE, like.getVisibility());
		like.performClick();
		// The like stores a zans row for the post, and the button then turns to its unlike text.
		waitFor(() -> api.store.first("zans", "ppid", post.getString("ppid")) != null);
		waitFor(() -> MyJobsTest.text(collection.listView, "取消赞") != null);
	}

	@Test
	public void pictureIsCroppedBesideTheOriginal() throws Exception {
		TabActivity tabs = login();
		File photo = pictureOnTheDevice(tabs);
		// a screen that nothing of the program opens, by its intent
		CropImageActivity crop = open(CropImageActivity.class, new Intent(tabs, CropImageActivity.class).putExtra("path", photo.getPath()));
		crop.findViewById(R.id.save).performClick();
		// Saving writes the crop next to the picture, so the camera folder goes from one file to
		// two.
		assertEquals(2, photo.getParentFile().list().length);
	}

	@Test
	public void headPhotoIsDeletedFromItsOwnTile() throws Exception {
		// Four head photos at areas 1 to 4; heads() reduces each url to its file name, so area 3
		// reads 3.jpg.
		for (String area : new String[] { "1", "2", "3", "4" })
			api.store.insert("rmdphotos", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("area", area).fluentPut("url", "http://127.0.0.1:1/" + area + ".jpg"));
		TabActivity tabs = login();
		pictureOnTheDevice(tabs);
		final MyFragment my = myTab(tabs);
		waitFor(() -> my.header.photos.getChildCount() == 6); // the avatar's tile, which opens the profile, the photos' at their areas, the add tile
		// Tile 0 is the avatar, so tile n shows area n while none is missing: tile 3 is 3.jpg.
		delete(my, 3);
		waitFor(() -> "{1=1.jpg, 2=2.jpg, 3=4.jpg}".equals(heads())); // the photos after it move down, as the tiles do
		my.header.photos.getChildAt(4).performClick(); // +
		// The device picture is picked; the upload takes area 4 and reads new, its url holding
		// /upload/.
		ReleaseJobsTest.pick(opened, tabs, started(tabs));
		waitFor(() -> "{1=1.jpg, 2=2.jpg, 3=4.jpg, 4=new}".equals(heads()));
		delete(my, 4); // the tile just added
		waitFor(() -> "{1=1.jpg, 2=2.jpg, 3=4.jpg}".equals(heads()));
		delete(my, 3); // the tile that showed 4.jpg from the start
		waitFor(() -> "{1=1.jpg, 2=2.jpg}".equals(heads()));
	}

	/** Deletes the photo of the my tab head's tile through its 删除, the tile gone. */
	static void delete(final MyFragment my, int tile) throws Exception {
		// Counted before the click so the wait can tell when exactly one tile is gone.
		final int tiles = my.header.photos.getChildCount();
		((ViewGroup) my.header.photos.getChildAt(tile)).getChildAt(0).performClick();
		// The tile's first child opens a dialog; its 删除 text is searched in the dialog's decor
		// view.
		MyJobsTest.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
		waitFor(() -> my.header.photos.getChildCount() == tiles - 1);
	}

	/** The user's head photos on the server by area: the file's name, "new" for an upload. */
	String heads() {
		// A TreeMap orders by area, so toString gives a stable string such as {1=1.jpg, 2=2.jpg}.
		java.util.Map<String, String> heads = new java.util.TreeMap<String, String>();
		// A url holding /upload/ reads new; any other keeps what follows its last slash, so a url
		// ending in /4.jpg reads 4.jpg.
		for (JSONObject r : api.store.find("rmdphotos", "uid", user.getString("uid")))
			heads.put(r.getString("area"), r.getString("url").contains("/upload/") ? "new" : r.getString("url").substring(r.getString("url").lastIndexOf('/') + 1));
		return heads.toString();
	}
}
