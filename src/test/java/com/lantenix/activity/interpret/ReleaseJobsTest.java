package com.lantenix.activity.interpret;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.start.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Posting a photo post: the release form as the photo preview opens it with the chosen photo, its
 * upload through the upload service to the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseJobsTest extends ScreenTest {

	@Test
	public void photoPostIsUploadedAndPublished() throws Exception {
		TabActivity tabs = login();
		File photo = new File(tabs.getCacheDir(), "dog.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// the intent that PreviewActivity builds for a basic post
		ArrayList<String> urls = new ArrayList<String>();
		urls.add(photo.getPath());
		Intent intent = new Intent(tabs, BasicReleaseActivity.class).putExtra("pageType", Enum_PageType.BASICS.ordinal())
				.putStringArrayListExtra("urls", urls).putStringArrayListExtra("oldUrls", urls);
		BasicReleaseActivity release = open(BasicReleaseActivity.class, intent);
		release.listView.measure(0, 0);
		release.listView.layout(0, 0, 480, 3000);
		release.getBtn_right().performClick();
		idle();
		assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());

		release.bottom_bar.getEditText().setText("晒太阳");
		release.getBtn_right().performClick();
		waitFor(() -> !api.store.find("photos", "uid", user.getString("uid")).isEmpty());
		JSONObject post = api.store.find("photos", "uid", user.getString("uid")).get(0);
		assertEquals("晒太阳 1", post.getString("photo_des") + " " + post.getJSONArray("photo").size());
	}
}
