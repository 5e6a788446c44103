package com.lantenix.activity.interpret;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.my.MyPostsTest;
import com.lantenix.activity.TabActivity;
import com.lantenix.manager.XLocationMannager;
import com.lantenix.start.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * Posting a photo post from the tab host's release button: the phone's photo picked and previewed, the release form
 * with a pet and a place chosen, its upload through the upload service to the server replacement.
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
		TabActivity tabs = login();
		MyPostsTest.pictureOnTheDevice(tabs);
		tabs.findViewById(R.id.ripple_camra).performClick();
		final Activity picker = open(started(tabs));
		waitFor(() -> ((GridView) picker.findViewById(R.id.grid)).getCount() == 1);
		((GridView) picker.findViewById(R.id.grid)).performItemClick(null, 0, 0);
		picker.findViewById(R.id.preview).performClick();
		Activity preview = open(started(picker));
		preview.findViewById(R.id.btn_right).performClick();
		final BasicReleaseActivity release = open(started(preview));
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

	/** The list's row at the position, the list laid out tall enough to hold every row. */
	static View row(RecyclerView list, int position) {
		list.measure(0, 0);
		list.layout(0, 0, 480, 3000);
		return list.getLayoutManager().findViewByPosition(position);
	}
}
