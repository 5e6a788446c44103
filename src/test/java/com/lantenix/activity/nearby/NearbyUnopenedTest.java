/*
 * Opens screens by class with built intents instead of through the app's navigation, and checks
 * that each one loads from the server. One test holds the store's lock so that it can act before
 * the first answer arrives. The other goes in turn through pet friends, a pet thing's comments,
 * the events' publish screen and the events' web page, each with its own check.
 */
package com.lantenix.activity.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.bean.comments.MD_CommentUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The declared screens that nothing opens, each by its intent: pet friends and a pet thing's comments from the server, the events' publish title and web page. */
@RunWith(RobolectricTestRunner.class)
public class NearbyUnopenedTest extends NearbyTest {

	/** The pet friends' filter tapped before the list's first answer opens nothing, and the list still comes. */
	@Test
	public void petFriendsFilterTappedBeforeTheFirstAnswer() throws Exception {
		// Declared outside the block so that the wait after it can read it.
		NearbyPetFriendsActivity friends;
		synchronized (api.store) { // the server answers under the store's lock
			// The screen opens and the button is clicked while the server is held back, so the
			// filter is tapped with no list data yet.
			friends = open(NearbyPetFriendsActivity.class, new Intent());
			friends.getBtn_right_rv().performClick();
		}
		// Once the lock is released, the first answer arrives and the other user appears.
		waitFor(() -> shows(friends, "小白"));
	}

	@Test
	public void screensOpenedByTheirIntents() throws Exception {
		NearbyPetFriendsActivity friends = open(NearbyPetFriendsActivity.class, new Intent());
		waitFor(() -> shows(friends, "小白"));

		// A post by the other user with one photo entry; the comments screen is opened by its
		// ppid.
		JSONObject post = api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", other.getString("uid")).fluentPut("pid", "").fluentPut("channel_id", "")
				.fluentPut("photo_des", "晒太阳").fluentPut("location", "").fluentPut("photo", JSONArray.parseArray("[{url:'',ppid:'1',width:'640',height:'480'}]")).fluentPut("addtime", "2026-01-01 10:00:00"));
		api.store.insert("comments", "pcid", new JSONObject().fluentPut("ppid", post.getString("ppid")).fluentPut("uid", other.getString("uid"))
				.fluentPut("content", "第一条评论").fluentPut("type", "0").fluentPut("addtime", "2026-01-01 10:01:00"));
		NearbyPetThingCommentActivity comments = open(NearbyPetThingCommentActivity.class, new Intent().putExtra("id", post.getString("ppid")));
		// the list's rows (the cells are not laid out here, so the rows are read): the post, then its comment
		waitFor(() -> comments.mDatas.stream().anyMatch(r -> r instanceof MD_CommentUserInfo && "第一条评论".equals(((MD_CommentUserInfo) r).getContent())));

		NearbyPlansPublishActivity publish = open(NearbyPlansPublishActivity.class, new Intent());
		// Checked at once, without waiting, so the title must be drawn during setup.
		assertTrue(shows(publish, "身边的活动"));

		// about:blank keeps the web view off the network; channel_id is passed on.
		NearbyPlansWebActivity web = open(NearbyPlansWebActivity.class, new Intent().putExtra("channel_id", "1").putExtra("url", "about:blank"));
		web.getBtn_right_rv().performClick();
		// The right button starts a screen that receives the same channel_id.
		assertEquals("1", opened(web).getIntent().getStringExtra("channel_id"));
	}
}
