package com.lantenix.activity.find;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.start.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The find tab's lists against the server replacement, from the find tab's own clicks, logged in through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class FindListsTest extends ScreenTest {
	FindActivity find;

	@Before
	public void logIn() throws Exception {
		login();
		find = open(new Intent(RuntimeEnvironment.getApplication(), FindActivity.class));
	}

	@Test
	public void categoriesKeepTheDraggedOrderAndListTheirPostsHotOrNew() throws Exception {
		JSONObject older = post("狗狗老照片", "1", "2026-12-01 10:00:00"), newer = post("狗狗新照片", "1", "2026-12-02 10:00:00");
		post("猫咪", "2", "2026-12-03 10:00:00");
		api.store.insert("zans", "id", new JSONObject().fluentPut("ppid", older.getString("ppid")).fluentPut("uid", "9"));
		find.findViewById(R.id.txt_fenlei).performClick();
		final GridView grid = (GridView) find.fragments.get(2).getView().findViewById(R.id.gridView);
		waitFor(() -> grid.getCount() == api.store.table("categories").size() && grid.getChildCount() > 0);
		// a long press on the first category, dragged onto the third: the order is the user's from now on
		drag(grid, grid.getChildAt(0), grid.getChildAt(2));
		waitFor(() -> "2,3,1,".equals(user.getString("tag_key")));
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Activity dogs = open(started(find));
		final ListView posts = (ListView) dogs.findViewById(R.id.listview);
		// 最热 first: the liked post heads the list; 最新: the newest does
		waitFor(() -> rows(posts) == 2 && "狗狗老照片".equals(des(posts, 0)));
		dogs.findViewById(R.id.txt_2).performClick();
		waitFor(() -> "狗狗新照片".equals(des(posts, 0)));
	}

	JSONObject post(String des, String tags, String time) {
		return api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("pid", "1").fluentPut("photo_des", des)
				.fluentPut("tags", tags).fluentPut("addtime", time));
	}

	static String des(ListView list, int row) {
		return ((com.lantenix.model.MainEntity) list.getItemAtPosition(row + list.getHeaderViewsCount())).getPhoto_des();
	}

	static int rows(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** A finger held on one view until the drag starts, moved onto the other and lifted. */
	static void drag(View grid, View from, View to) throws Exception {
		long t = SystemClock.uptimeMillis();
		float x = from.getLeft() + from.getWidth() / 2f, y = from.getTop() + from.getHeight() / 2f;
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		Thread.sleep(1200);
		idle();
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, to.getLeft() + 1, to.getTop() + 1, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, to.getLeft() + 1, to.getTop() + 1, 0));
	}
}
