package com.lantenix.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.fragment.MyFragment;
import com.lantenix.start.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "my" tab's friends, collections and posts against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest extends ScreenTest {

	/** The "my" tab after login, its header filled from the server. */
	MyFragment myTab(TabActivity tabs) throws Exception {
		tabs.findViewById(R.id.layout_tab_4).performClick();
		idle();
		final MyFragment my = (MyFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.main_content);
		waitFor(() -> my.header != null && my.header.layout_info.hasOnClickListeners());
		return my;
	}

	@Test
	public void followedUserIsListedAndUnfollowed() throws Exception {
		JSONObject other = api.store.insert("users", "uid", new JSONObject().fluentPut("username", "laifu").fluentPut("nickname", "来福")
				.fluentPut("gender", "1").fluentPut("avatar", "").fluentPut("level", "0").fluentPut("sign_content", ""));
		api.store.insert("follows", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("fuid", other.getString("uid")));
		TabActivity tabs = login();
		MyFragment my = myTab(tabs);
		my.header.findViewById(R.id.layout_friend).performClick();
		final FriendListActivity friends = open(started(tabs));
		waitFor(() -> MyJobsTest.text(friends.listView, "来福") != null);
		MyJobsTest.row(MyJobsTest.text(friends.listView, "来福")).findViewById(R.id.view_side).performClick();
		// the button answers when its ripple ends
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
		waitFor(() -> api.store.first("follows", "uid", user.getString("uid")) == null);
	}
}
