/*
 * Covers the nearby map's entries and the pet things screens. Screens start from a bare host
 * through the intent strings that stored nearby menu 2 holds in its left and right targets, or
 * from the tab host that login returned. Each test seeds events or users in the store, waits for
 * the screen to draw them, acts, and then checks both what shows and what the store received.
 * Seeded records sit at the logged-in user's own fixed position.
 */
package com.lantenix.activity.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.bean.side.MD_SideList;
import com.lantenix.util.intent.IntentUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** The tab host's map and its menus' lists; pet things: the list with likes and comments, and publishing one. */
@RunWith(RobolectricTestRunner.class)
public class NearbyThingsTest extends NearbyTest {

	/** The map's "pet things" menu opens the list; a like and two comments on the row reach the server and show. */
	@Test
	public void listLikeAndComment() throws Exception {
		// The other user's pet thing at the user's position; content and photo_des carry the same
		// text, whichever one the row shows.
		JSONObject event = api.store.insert("events", "nearevent_id", new JSONObject().fluentPut("uid", other.getString("uid"))
				.fluentPut("content", "小白在公园").fluentPut("photo_des", "小白在公园").fluentPut("type", "1").fluentPut("lng", "116.47").fluentPut("lat", "39.94"));
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		// Menu 2's left target is an intent string kept in the store; IntentUtil starts the list
		// from it.
		IntentUtil.starIntent(home, api.store.get("nearmenus", "2").getString("left_target"));
		NearbyPetThingActivity list = opened(home);
		waitFor(() -> shows(list, "小白在公园"));
		// findViewById returns the first btn_zan in the tree, which is the only row's here.
		list.findViewById(R.id.btn_zan).performClick();
		// The like is checked in the store by the user's uid, not on screen.
		waitFor(() -> api.store.first("eventzans", "uid", user.getString("uid")) != null);
		// Each round reopens the comment box, types, sends and waits for the text, so the second
		// comment is sent only after the first shows.
		for (String text : new String[] { "真可爱", "真乖" }) {
			list.findViewById(R.id.btn_pinlun).performClick();
			((TextView) list.findViewById(R.id.edt_pinlun)).setText(text);
			list.findViewById(R.id.btn_send).performClick();
			waitFor(() -> shows(list, text));
		}
		// The first comment still shows after the second is added.
		assertTrue(shows(list, "真可爱"));
		// Both comments are stored against this event's id.
		assertEquals(2, api.store.find("eventcomments", "nearevent_id", event.getString("nearevent_id")).size());
	}

	/** A user who set no gender: the pet friends' list and the pet things' list show him. */
	@Test
	public void aUserWithNoGenderIsListed() throws Exception {
		// The gender key is taken off the stored user altogether, not set empty.
		other.remove("gender");
		api.store.insert("events", "nearevent_id", new JSONObject().fluentPut("uid", other.getString("uid"))
				.fluentPut("content", "小白在公园").fluentPut("photo_des", "小白在公园").fluentPut("type", "1").fluentPut("lng", "116.47").fluentPut("lat", "39.94"));
		// Opened directly by class, not through a menu.
		NearbyPetFriendsActivity friends = open(NearbyPetFriendsActivity.class, new Intent());
		waitFor(() -> shows(friends, "小白"));
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		IntentUtil.starIntent(home, api.store.get("nearmenus", "2").getString("left_target"));
		NearbyPetThingActivity list = opened(home);
		waitFor(() -> shows(list, "小白在公园"));
	}

	/** The map's "publish" opens the release form: an empty text is refused, a text is posted with its type. */
	@Test
	public void publishAPetThing() throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		// Menu 2's right target is the release form's intent string.
		IntentUtil.starIntent(home, api.store.get("nearmenus", "2").getString("right_target"));
		NearbyEpetThingsReleaseActivity form = opened(home);
		// Waits for the text field to exist before pressing submit.
		waitFor(() -> form.findViewById(R.id.type_content) != null);
		form.getBtn_right().performClick();
		// An empty description is refused with this toast.
		assertEquals("请输入宠事描述！", toast());
		((TextView) form.findViewById(R.id.type_content)).setText("捡到一只小狗");
		form.getBtn_right().performClick();
		// The post lands in the store's photos and is found by its description.
		waitFor(() -> api.store.first("photos", "photo_des", "捡到一只小狗") != null);
		assertEquals("1", api.store.first("photos", "photo_des", "捡到一只小狗").getString("thing_type"));
	}

	/** The tab host's nearby tab: the map searches, and its first menu's list button opens the users near by, nearest first. */
	@Test
	public void mapOpensTheUsersList() throws Exception {
		// A third user 0.13 degrees of longitude east, about 11 km at this latitude, while the
		// other user shares the logged-in user's position; the list must put the nearer user
		// first.
		api.store.insert("users", "uid", new JSONObject().fluentPut("nickname", "小黑").fluentPut("avatar", "").fluentPut("gender", "1").fluentPut("lng", "116.60").fluentPut("lat", "39.94"));
		// layout_tab_2 switches the tab host to the nearby map.
		tabs.findViewById(R.id.layout_tab_2).performClick();
		// The menu label and its list button both shown mark the map as ready.
		waitFor(() -> shows(tabs, "宠事") && tabs.findViewById(R.id.txt_left).isShown());
		tabs.findViewById(R.id.txt_left).performClick();
		NearbyListModelActivity list = opened(tabs);
		waitFor(() -> shows(list, "小白") && shows(list, "宠友"));
		// Only MD_SideList rows are users; other entries in mDatas are left out.
		List<String> names = list.mDatas.stream().filter(r -> r instanceof MD_SideList).map(r -> ((MD_SideList) r).getNickname()).collect(Collectors.toList());
		// If 小黑 were missing, indexOf would give -1 and the check would fail, so this also proves
		// that both users are listed.
		assertTrue(names.indexOf("小白") < names.indexOf("小黑"));
	}
}
