/*
 * Robolectric tests that drive the message tab's screens against an in-process ImServer chat
 * server, which shares api.store with the rows the tests seed. msgTab seeds a follower, starts the
 * server, publishes its URL in a system property, logs in and opens MsgActivity from tab page 2.
 * Tests click entries in the list's first row, open the activity that click started, and poll with
 * waitFor until loading fills the data lists they assert on. Chat tests act as the other side
 * through an ImServerTest.Client that sends "chat_message" and reads "chat_message_group".
 * stopChat runs after each test and stops the server if one was started.
 */
package com.lantenix.activity.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.activity.msg.friend.AddFriendActivity;
import com.lantenix.adapter.view.recyclerview.CommonRcvAdapter;
import com.lantenix.bean.MD_AboutFriendInfo;
import com.lantenix.bean.MD_RmdUserInfo;
import com.lantenix.bean.msg.MD_MsgChat;
import com.lantenix.bean.msg.MD_MsgRecive;
import com.lantenix.fragment.login.LoginNormalFragment;
import com.lantenix.fragment.msg.AddFriengOneFagment;
import com.lantenix.fragment.msg.AddFriengPhoneFagment;
import com.lantenix.fragment.msg.AddFriengSearchFagment;
import com.lantenix.start.ScreenTest;
import com.lantenix.view.widget.ExRecyclerView.RecylerLoadMoreListener;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;


import imserver.ImServer;
import imserver.ImServerTest;

/**
 * The message tab against the server replacement: the logged-in user has a follower; each screen
 * opens from the tab's menu row.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest extends ScreenTest {
	/**
	 * The follower that msgTab creates; it is set only by msgTab, so tests that never call msgTab
	 * do not have it.
	 */
	JSONObject friend;
	/**
	 * Started by msgTab for each test that calls it and left null otherwise, which is why stopChat
	 * checks it before stopping.
	 */
	ImServer im;

	/** The message tab that the tab host opens, its menu row laid out. */
	MsgActivity msgTab() throws Exception {
		// The follows row has uid set to the friend and fuid set to the user; the notice test
		// expects this friend's name as its first notice.
		friend = person("13800000001", "小白");
		api.store.insert("follows", "id", new JSONObject().fluentPut("uid", friend.getString("uid"))
				.fluentPut("fuid", user.getString("uid")).fluentPut("addtime", "2026-01-01 10:00:00"));
		// The server is started and its URL is placed in the lantenix.im property before login(),
		// so anything read while logging in and opening the tabs already sees this instance.
		im = new ImServer(api.store).start(0);
		System.setProperty("lantenix.im", im.url());
		TabActivity tabs = login();
		// Page 2 is the message tab; started(tabs) is the intent that selection fired, and open
		// turns it into the running MsgActivity.
		tabs.onPageSelected(2);
		MsgActivity msg = open(started(tabs));
		return msg;
	}

	/**
	 * Inserts a users row keyed by a generated "uid" and returns the stored row, which callers
	 * read the uid from. The phone number doubles as the username and the password is PASSWORD, so
	 * the logout test can sign in as one of these users.
	 */
	JSONObject person(String phone, String name) {
		return api.store.insert("users", "uid", new JSONObject().fluentPut("username", phone).fluentPut("nickname", name)
				.fluentPut("phone", phone).fluentPut("password", PASSWORD).fluentPut("gender", "2").fluentPut("avatar", "")
				.fluentPut("level", "0").fluentPut("score", 0).fluentPut("sign_content", "").fluentPut("cover", "").fluentPut("label", ""));
	}

	/**
	 * Runs after every test, including tests whose server was never started.
	 */
	@After
	public void stopChat() throws Exception {
		if (im != null)
			im.stop();
	}

	/**
	 * measure(0, 0) leaves both sizes unspecified; the layout at 480x1600 makes the RecyclerView
	 * create child views, because without it getChildAt returns null. The index counts laid-out
	 * children, so it equals the adapter position only while the list is unscrolled.
	 */
	View row(MsgActivity msg, int index) {
		RecyclerView list = (RecyclerView) msg.findViewById(R.id.recycler_view);
		list.measure(0, 0);
		list.layout(0, 0, 480, 1600);
		return list.getChildAt(index);
	}

	/**
	 * Row 0 of the message list holds the menu entries that the tests click: about-me, friend
	 * dynamic, search and notices.
	 */
	View menu(MsgActivity msg, int id) {
		return row(msg, 0).findViewById(id);
	}

	@Test
	public void aboutMeShowsWhoLikedAndCommentedMyPost() throws Exception {
		// The post is made before msgTab, because it needs only the logged-in user, while the like
		// and comment need the friend that msgTab creates.
		JSONObject post = post(user);
		MsgActivity msg = msgTab();
		api.store.insert("zans", "id", new JSONObject().fluentPut("ppid", post.getString("ppid")).fluentPut("uid", friend.getString("uid")));
		api.store.insert("comments", "pcid", new JSONObject().fluentPut("ppid", post.getString("ppid")).fluentPut("uid", friend.getString("uid"))
				.fluentPut("content", "真可爱").fluentPut("audio", "").fluentPut("addtime", "2026-01-01 10:00:00"));
		menu(msg, R.id.layout_friend_about_me).performClick();
		AboutMeActivity about = open(started(msg));
		// The list loads asynchronously, so the test polls until its first item arrives before
		// reading it.
		waitFor(() -> !about.mDatas.isEmpty());
		assertEquals("小白", ((MD_AboutFriendInfo) about.mDatas.get(0)).getNickname());
		// The row is expected to name the commenter first and the post's owner second, followed by
		// the comment text.
		waitFor(() -> shows(about, "小白 回复 旺财:真可爱")); // the comment's row: from whom to whom
	}

	@Test
	public void friendDynamicShowsThePostsOfWhomIFollow() throws Exception {
		MsgActivity msg = msgTab();
		// The reverse of msgTab's follows row: the user now follows the friend, so the friend's
		// post qualifies for the dynamic list.
		api.store.insert("follows", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("fuid", friend.getString("uid")));
		post(friend);
		menu(msg, R.id.layout_friend_dt).performClick();
		FriendDynamicActivity dynamic = open(started(msg));
		waitFor(() -> !dynamic.items.isEmpty());
		// Joins the nickname and the post text with a space so that one assertion checks both
		// fields of the first item.
		assertEquals("小白 晒太阳", dynamic.items.get(0).getUser_info().getNickname() + " " + dynamic.items.get(0).getEvent_info().getContent());
	}

	/**
	 * Inserts a photos row keyed by "ppid" with an empty photo array and the fixed text 晒太阳, which
	 * the dynamic test expects to see.
	 */
	JSONObject post(JSONObject by) {
		return api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", by.getString("uid")).fluentPut("pid", "")
				.fluentPut("channel_id", "").fluentPut("photo_des", "晒太阳").fluentPut("location", "")
				.fluentPut("photo", new com.alibaba.fastjson.JSONArray()).fluentPut("addtime", "2026-01-01 10:00:00"));
	}

	@Test
	public void addFriendFindsAUserByNameAndFollowsThem() throws Exception {
		MsgActivity msg = msgTab();
		JSONObject other = person("13800000002", "阿黄");
		menu(msg, R.id.layout_search).performClick();
		AddFriendActivity add = open(started(msg));
		EditText search = (EditText) add.findViewById(R.id.edt_search);
		// Focusing the box and letting the looper run brings up the search page whose list is read
		// below; the text is set only after that.
		search.requestFocus();
		idle();
		search.setText("阿黄");
		RecyclerView list = (RecyclerView) page(add, AddFriengSearchFagment.class).findViewById(R.id.listView);
		// A one-element array, because the polling lambda cannot assign a captured local variable.
		View[] follow = new View[1];
		// Each poll lays the list out again, because results arrive asynchronously and new rows
		// get views only on layout. The follow button is taken from the row whose txt_name
		// matches.
		waitFor(() -> {
			list.measure(0, 0);
			list.layout(0, 0, 480, 1600);
			for (int i = 0; i < list.getChildCount() && follow[0] == null; i++) {
				TextView name = (TextView) list.getChildAt(i).findViewById(R.id.txt_name);
				if (name != null && "阿黄".equals(name.getText().toString()))
					follow[0] = list.getChildAt(i).findViewById(R.id.btn_side);
			}
			return follow[0] != null;
		});
		// The click goes to view_side inside the row's btn_side.
		follow[0].findViewById(R.id.view_side).performClick();
		// Polls for a follows row whose uid is the user, then checks that its fuid is the searched
		// user.
		waitFor(() -> !api.store.find("follows", "uid", user.getString("uid")).isEmpty());
		assertEquals(other.getString("uid"), api.store.find("follows", "uid", user.getString("uid")).get(0).getString("fuid"));
	}

	/** The recommended users' list loads its next page at the bottom: each user shows once. */
	@Test
	public void addFriendsLoadMoreBringsTheNextPage() throws Exception {
		// Recommended users are the friend plus the 11 users of addFriends, so 12 distinct users
		// are expected.
		AddFriendActivity add = addFriends();
		List<?> rows = rows(add, AddFriengOneFagment.class);
		waitFor(() -> !rows.isEmpty());
		loadsTheNextPage(add, rows, 12);
	}

	/** So does the search's list: 宠友 matches 11 users, 10 on the first page. */
	@Test
	public void addFriendSearchLoadMoreBringsTheNextPage() throws Exception {
		AddFriendActivity add = addFriends();
		EditText search = (EditText) add.findViewById(R.id.edt_search);
		search.requestFocus();
		idle();
		List<?> rows = rows(add, AddFriengSearchFagment.class);
		waitFor(() -> !rows.isEmpty());
		// The row shown before typing is remembered so that the wait can tell the new search
		// results from the list that was already there.
		Object shown = rows.get(0);
		search.setText("宠友");
		waitFor(() -> !rows.isEmpty() && rows.get(0) != shown);
		// With 11 matches and 10 on the first page, load-more has to add exactly one row to reach
		// 11.
		loadsTheNextPage(add, rows, 11);
	}

	/** The phone tab lists the 11 contacts who use the app, in one answer: scrolled to its end, it lists each once. */
	@Test
	public void phoneFriendsShowOnceWhenScrolledToTheEnd() throws Exception {
		// Registers a ContentProvider for the contacts authority, so the phone page's contact
		// queries get these rows.
		ShadowContentResolver.registerProviderInternal("com.android.contacts", new ContentProvider() {
			public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
				MatrixCursor rows = new MatrixCursor(new String[] { Contacts._ID, Contacts.DISPLAY_NAME, Phone.NUMBER });
				// With no selection every contact is returned, 11 rows in all; with a selection
				// only the row whose selection ends in "=" plus its id is returned. For example,
				// "=5" gives 宠友5 with "138000000" + "0" + "5", the same phone that addFriends gave
				// that user.
				for (int i = 2; i <= 12; i++) // 宠友2 to 宠友12 of addFriends, a row per contact or the one asked
					if (where == null || where.endsWith("=" + i))
						rows.addRow(new Object[] { i, "宠友" + i, "138000000" + (i < 10 ? "0" : "") + i });
				return rows;
			}
			// ContentProvider requires these members; here they return empty answers.
			public boolean onCreate() { return true; }
			public String getType(Uri uri) { return null; }
			public Uri insert(Uri uri, ContentValues values) { return null; }
			public int delete(Uri uri, String where, String[] args) { return 0; }
			public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
		});
		AddFriendActivity add = addFriends();
		// Tapping this text on the first page switches to the phone page; idle lets that switch
		// complete before its list is read.
		page(add, AddFriengOneFagment.class).findViewById(R.id.addfrieng_phone_text).performClick();
		idle();
		List<?> rows = rows(add, AddFriengPhoneFagment.class);
		// All 11 contacts arrive in one answer before the list is scrolled.
		waitFor(() -> rows.size() == 11);
		RecyclerView list = (RecyclerView) page(add, AddFriengPhoneFagment.class).findViewById(R.id.listView);
		// An exact 480x400 size fits only some rows, so the large scrollBy moves to the bottom,
		// where the list may ask for more rows.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 400);
		list.scrollBy(0, 100000);
		TextView end = (TextView) list.findViewById(R.id.xlistview_more_text);
		// The wait ends either when rows are added or when the footer shows the no-more text, and
		// the assertion then requires the count to still be 11.
		waitFor(() -> rows.size() > 11 || add.getString(R.string.pubuilcnomore).equals(end.getText().toString()));
		assertEquals(11, rows.size());
	}

	/** The add-friend screen, with 11 users more (宠友2 to 宠友12) to follow. */
	AddFriendActivity addFriends() throws Exception {
		MsgActivity msg = msgTab();
		// The phone numbers are built the same way as the contacts that the provider above
		// returns.
		for (int i = 2; i <= 12; i++)
			person("138000000" + (i < 10 ? "0" : "") + i, "宠友" + i);
		menu(msg, R.id.layout_search).performClick();
		return open(started(msg));
	}

	/**
	 * Returns the data list of the adapter on the listView of the page of the given fragment type,
	 * which the callers poll as rows load.
	 */
	static List<?> rows(AddFriendActivity add, Class<? extends Fragment> type) {
		return ((CommonRcvAdapter<?>) ((RecyclerView) page(add, type)
				.findViewById(R.id.listView)).getAdapter()).getData();
	}

	/** Load-more on the shown page's list brings the rest: each of the count users shows once. */
	static void loadsTheNextPage(AddFriendActivity add, List<?> rows, int count) throws Exception {
		// The size before load-more, so the wait below can detect growth.
		int first = rows.size();
		// Calls loadMore on every added fragment that implements the load-more listener.
		for (Fragment f : add.getSupportFragmentManager().getFragments())
			if (f instanceof RecylerLoadMoreListener && f.isAdded())
				((RecylerLoadMoreListener) f).loadMore();
		waitFor(() -> rows.size() > first);
		// Distinct uids and the total size must both equal count: for 12, no user appears twice
		// and none is missing.
		assertEquals(count, rows.stream().map(r -> ((MD_RmdUserInfo) r).getUid()).distinct().count());
		assertEquals(count, rows.size());
	}

	/** The chat that the chat list's row opens once the friend has written the text to the session. */
	ChatActivity chat(MsgActivity msg, ImServerTest.Client peer, String session, String text) throws Exception {
		// The peer sends the text as the friend; the chat list's row for that session should then
		// show it as its last word.
		peer.send("chat_message", "session_id", session, "message_type", "text", "message_content", text);
		int[] at = { -1 };
		waitFor(() -> {
			for (int i = 0; i < msg.mDatas.size(); i++)
				if (msg.mDatas.get(i) instanceof MD_MsgChat && text.equals(((MD_MsgChat) msg.mDatas.get(i)).getLast_word()))
					at[0] = i;
			// The index must be above 0 because row 0 is the menu row; if several rows match, the
			// last one is kept.
			return at[0] > 0;
		});
		// The list is unscrolled, so the adapter index found above is also the child index.
		row(msg, at[0]).performClick();
		return open(started(msg));
	}

	@Test
	public void chatShowsWhatTheFriendSentAndSendsTheAnswer() throws Exception {
		MsgActivity msg = msgTab();
		ImServerTest.Client peer = new ImServerTest.Client(im.url(), friend.getString("uid"));
		// Direct chats in these tests use a session id of "1_" followed by the receiving user's
		// uid.
		ChatActivity chat = chat(msg, peer, "1_" + user.getString("uid"), "在吗");
		// The friend's text is expected second from the end of the chat's messages.
		assertEquals("在吗", ((MD_MsgRecive) chat.mDatas.get(chat.mDatas.size() - 2)).getMessage_content());
		// Counts every received row with this text, so a message delivered twice fails the
		// assertion.
		int shown = 0; // once: the app holds one connection to the chat server
		for (Object row : chat.mDatas)
			if (row instanceof MD_MsgRecive && "在吗".equals(((MD_MsgRecive) row).getMessage_content()))
				shown++;
		assertEquals(1, shown);

		assertTrue(chat.findViewById(R.id.edt_pinlun).isShown()); // the chat opens on its text box
		((TextView) chat.findViewById(R.id.edt_pinlun)).setText("在");
		chat.findViewById(R.id.btn_send).performClick();
		// Waits for the next "chat_message_group" that the peer receives; its data carries the
		// sender's uid and the text.
		JSONObject got = peer.next("chat_message_group").getJSONObject("data");
		assertEquals(user.getString("uid") + " 在", got.getString("from_uid") + " " + got.getString("message_content"));
	}

	/** The chat bar's 表情 panel, on its 默认 page. */
	GridView smileys(ChatActivity chat) throws Exception {
		// Opening the expression panel fills its container asynchronously; its first child is the
		// GridView of the 默认 page.
		chat.findViewById(R.id.img_expression).performClick();
		waitFor(() -> chat.findViewById(R.id.expression_detail_container) != null
				&& ((ViewGroup) chat.findViewById(R.id.expression_detail_container)).getChildCount() > 0); // the 默认 page
		return (GridView) ((ViewGroup) chat.findViewById(R.id.expression_detail_container)).getChildAt(0);
	}

	@Test
	public void smileyTappedInTheChatBarGoesIntoTheTextBox() throws Exception {
		MsgActivity msg = msgTab();
		ChatActivity chat = chat(msg, new ImServerTest.Client(im.url(), friend.getString("uid")), "1_" + user.getString("uid"), "你好");
		GridView smileys = smileys(chat);
		// Tapping the first cell should put exactly that cell's item into the text box, as the
		// comparison with getItemAtPosition(0) checks.
		smileys.performItemClick(null, 0, 0);
		assertEquals(smileys.getItemAtPosition(0), ((TextView) chat.findViewById(R.id.edt_pinlun)).getText().toString());
	}

	/** Each cell of the 表情 panel shows its smiley's picture over the whole name, as a sent message does. */
	@Test
	public void smileyPanelCellsShowTheirPictures() throws Exception {
		MsgActivity msg = msgTab();
		JSONObject other = person("13800000002", "阿黄"); // a chat of its own: the app keeps its chats' messages
		ChatActivity chat = chat(msg, new ImServerTest.Client(im.url(), other.getString("uid")), "1_" + user.getString("uid"), "嗨");
		GridView smileys = smileys(chat);
		// Exact measure and layout make the GridView create its cell views so that child 0 exists.
		smileys.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		smileys.layout(0, 0, 480, 400);
		android.text.Spanned cell = (android.text.Spanned) ((TextView) smileys.getChildAt(0)).getText();
		android.text.style.ImageSpan[] pictures = cell.getSpans(0, cell.length(), android.text.style.ImageSpan.class);
		// "[微笑]" is 4 characters long, so one ImageSpan from 0 to 4 means the picture covers the
		// whole name.
		assertEquals("[微笑] 1 0-4", cell + " " + pictures.length + " " + cell.getSpanStart(pictures[0]) + "-" + cell.getSpanEnd(pictures[0]));
	}

	/** A group chat: its info button shows a word and opens the group's info; no empty follow box shows. */
	@Test
	public void groupChatsInfoButtonShowsAWordAndOpensTheGroup() throws Exception {
		MsgActivity msg = msgTab();
		ImServerTest.Client peer = new ImServerTest.Client(im.url(), friend.getString("uid"));
		// Asks the server to create a group with the user; the reply's data holds the new session
		// id used for the chat.
		peer.send("group_create", "users", user.getString("uid"));
		String session = peer.next("group_create").getJSONObject("data").getString("session_id");
		ChatActivity chat = chat(msg, peer, session, "大家好");
		// The follow box stays hidden, while the right button shows 详情 and opens the group info.
		assertFalse(chat.findViewById(R.id.layout_side).isShown());
		assertTrue(chat.getBtn_right().isShown());
		assertEquals("详情", chat.getBtn_right().getText().toString());
		chat.getBtn_right_rv().performClick();
		// Only the intent's target class is checked; the activity is not opened.
		assertEquals(GroupInfoActivity.class.getName(), started(chat).getComponent().getClassName());
	}

	/** The group info's 邀请 lists the friends under their letters; the picked friend joins the group. */
	@Test
	public void groupInfoInvitesAFriendPickedUnderItsLetter() throws Exception {
		MsgActivity msg = msgTab();
		JSONObject other = person("13800000002", "阿黄");
		// For each of the three users, inserts follows rows in both directions, so all three
		// become mutual friends.
		for (JSONObject f : new JSONObject[] { friend, other, person("13800000003", "小黑") }) // friends follow each other
			for (String[] way : new String[][] { { user.getString("uid"), f.getString("uid") }, { f.getString("uid"), user.getString("uid") } })
				api.store.insert("follows", "id", new JSONObject().fluentPut("uid", way[0]).fluentPut("fuid", way[1]));
		ImServerTest.Client peer = new ImServerTest.Client(im.url(), friend.getString("uid"));
		peer.send("group_create", "users", user.getString("uid"));
		String session = peer.next("group_create").getJSONObject("data").getString("session_id");
		ChatActivity chat = chat(msg, peer, session, "大家好");
		chat.getBtn_right_rv().performClick();
		GroupInfoActivity info = open(started(chat));
		waitFor(() -> shows(info, "邀请"));
		java.util.ArrayList<View> invite = new java.util.ArrayList<View>();
		info.getWindow().getDecorView().findViewsWithText(invite, "邀请", View.FIND_VIEWS_WITH_TEXT);
		((ViewGroup) ((ViewGroup) invite.get(0).getParent()).getChildAt(0)).getChildAt(0).performClick(); // the slot's picture
		NewChatActivity picker = open(started(info));
		android.widget.ListView list = (android.widget.ListView) picker.findViewById(R.id.recyview);
		// The three mutual friends: 小白, 阿黄 and 小黑.
		waitFor(() -> list.getCount() == 3);
		String rows = "";
		for (int i = 0; i < list.getCount(); i++) {
			// Builds each row from the adapter with no recycled view, so every row is read
			// regardless of what is laid out.
			View row = list.getAdapter().getView(i, null, list);
			// The letter header is visible only on the first row of its letter group. That yields
			// "A:阿黄 X:小黑 小白 ", where 小白 has no header because it shares X with 小黑.
			rows += (row.findViewById(R.id.text_first_char_hint_layout).getVisibility() == View.VISIBLE
					? ((TextView) row.findViewById(R.id.text_first_char_hint)).getText() + ":" : "") + ((TextView) row.findViewById(R.id.txt_nickname)).getText() + " ";
		}
		assertEquals("A:阿黄 X:小黑 小白 ", rows);
		// performItemClick is passed child views, so the wait is for all three children to exist.
		waitFor(() -> list.getChildCount() == 3);
		for (int i = 0; i < 2; i++) { // 阿黄 and 小黑, each row ticked as it is tapped
			// Rows 0 and 1 are 阿黄 and 小黑, going by the order asserted above; each row's tick icon
			// must switch to img_choose.
			list.performItemClick(list.getChildAt(i), i, i);
			assertEquals(R.mipmap.img_choose, shadowOf(((ImageView) list.getChildAt(i).findViewById(R.id.img_choose)).getDrawable()).getCreatedFromResId());
		}
		// The confirm button counts the picked friends.
		assertEquals("邀请(2)", ((TextView) picker.findViewById(R.id.txt_star)).getText().toString());
		RecyclerView strip = (RecyclerView) picker.findViewById(R.id.recyclerview); // both heads side by side on the screen
		// Both heads are laid out with the second starting at or right of the first's right edge
		// and ending within the strip.
		waitFor(() -> strip.getChildCount() == 2 && strip.getChildAt(1).getLeft() >= strip.getChildAt(0).getRight()
				&& strip.getChildAt(1).getRight() <= strip.getWidth());
		picker.findViewById(R.id.txt_star).performClick();
		// After the confirm click, the group info screen shows both invited names.
		waitFor(() -> shows(info, "阿黄") && shows(info, "小黑"));
	}

	/** After a logout (the settings' last row) the next user's chat is his: the friend's message comes to him, his answer goes as his. */
	@Test
	public void afterALogoutTheNextUsersChatRunsAsHim() throws Exception {
		MsgActivity msg = msgTab();
		JSONObject other = person("13800000002", "阿黄"), next = person("13800000003", "小黑");
		// Opening a chat first makes sure the first user's chat connection exists before the
		// logout.
		chat(msg, new ImServerTest.Client(im.url(), other.getString("uid")), "1_" + user.getString("uid"), "早"); // the first user's chat socket is open
		TabActivity tabs = TabActivity.getInstanse();
		// Tab 4's fragment in main_content holds site_btn, which starts the settings screen.
		tabs.findViewById(R.id.layout_tab_4).performClick();
		idle();
		tabs.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.site_btn).performClick();
		Activity site = open(started(tabs));
		RecyclerView rows = (RecyclerView) site.findViewById(R.id.recyclerview);
		// The last adapter row is scrolled into view and the test waits for its holder before
		// clicking it.
		int last = rows.getAdapter().getItemCount() - 1; // 退出登录
		rows.scrollToPosition(last);
		waitFor(() -> rows.findViewHolderForAdapterPosition(last) != null);
		rows.findViewHolderForAdapterPosition(last).itemView.performClick();
		// The settings screen finishing marks the logout as done.
		waitFor(site::isFinishing);

		// The login screen is opened directly, and the next user signs in with the phone number
		// and PASSWORD.
		LoginActivity login = open(LoginActivity.class, null);
		View page = page(login, LoginNormalFragment.class);
		((TextView) page.findViewById(R.id.edt_name)).setText("13800000003");
		((TextView) page.findViewById(R.id.edt_pwd)).setText(PASSWORD);
		page.findViewById(R.id.txt_login).performClick();
		waitFor(login::isFinishing);
		// The same TabActivity instance is reused to select the message tab for the new user.
		tabs.onPageSelected(2);
		ImServerTest.Client peer = new ImServerTest.Client(im.url(), friend.getString("uid"));
		// The session is now addressed to the new user, and the answer must carry the new user's
		// uid as from_uid.
		ChatActivity chat = chat(open(started(tabs)), peer, "1_" + next.getString("uid"), "你好");
		((TextView) chat.findViewById(R.id.edt_pinlun)).setText("好");
		chat.findViewById(R.id.btn_send).performClick();
		JSONObject got = peer.next("chat_message_group").getJSONObject("data");
		assertEquals(next.getString("uid") + " 好", got.getString("from_uid") + " " + got.getString("message_content"));
	}

	@Test
	public void noticesShowTheServersFollowers() throws Exception {
		MsgActivity msg = msgTab();
		menu(msg, R.id.layout_friend_notify).performClick();
		NotifyActivity notify = open(started(msg));
		waitFor(() -> !notify.items.isEmpty());
		// The first notice's title is the follower that msgTab inserted.
		assertEquals("小白", notify.items.get(0).getTitle());
	}

	@Test
	public void noticeAnswerForARowNotListedLeavesTheNotices() throws Exception {
		MsgActivity msg = msgTab();
		menu(msg, R.id.layout_friend_notify).performClick();
		NotifyActivity notify = open(started(msg));
		waitFor(() -> !notify.items.isEmpty());
		// Row count before the answer arrives, so any removal or addition shows up.
		int rows = notify.datas.size();
		// A notice answer whose id "-1" matches no listed row; the row count must stay the same.
		com.lantenix.util.intent.IntentUtil.starIntent(notify, new JSONObject().fluentPut("msg_type", "notice").fluentPut("cmd", "yuexinyuan")
				.fluentPut("params", new JSONObject().fluentPut("id", "-1").fluentPut("type", "yuexinyuan").fluentPut("show_text", "已阅")).toString());
		idle();
		assertEquals(rows, notify.datas.size());
	}

	/** A notice answer for a listed row, with its text and no colour, shows that text on the row. */
	@Test
	public void noticeAnswerWithoutAColourShowsItsTextOnTheRow() throws Exception {
		MsgActivity msg = msgTab();
		menu(msg, R.id.layout_friend_notify).performClick();
		NotifyActivity notify = open(started(msg));
		waitFor(() -> !notify.items.isEmpty());
		// This time the id is the friend's uid, matching a listed row; params carry show_text and
		// no colour.
		com.lantenix.util.intent.IntentUtil.starIntent(notify, new JSONObject().fluentPut("msg_type", "notice").fluentPut("cmd", "yuexinyuan")
				.fluentPut("params", new JSONObject().fluentPut("id", friend.getString("uid")).fluentPut("type", "yuexinyuan").fluentPut("show_text", "已阅")).toString());
		idle();
		assertTrue(shows(notify, "已阅"));
	}
	/** The older lists, each opened by its intent: likes, comments and notices to me show their rows. */
	@Test
	public void olderListsShowLikesCommentsAndNotices() throws Exception {
		// This test never calls msgTab, so it makes its own 小白 and the im field stays null.
		JSONObject post = post(user), other = person("13800000001", "小白");
		api.store.insert("zans", "id", new JSONObject().fluentPut("ppid", post.getString("ppid")).fluentPut("uid", other.getString("uid")).fluentPut("addtime", "2026-01-01 10:00:00"));
		api.store.insert("comments", "pcid", new JSONObject().fluentPut("ppid", post.getString("ppid")).fluentPut("uid", other.getString("uid"))
				.fluentPut("content", "真可爱").fluentPut("audio", "").fluentPut("audio_time", "0").fluentPut("addtime", "2026-01-01 10:00:00"));
		api.store.insert("follows", "id", new JSONObject().fluentPut("uid", other.getString("uid")).fluentPut("fuid", user.getString("uid")).fluentPut("addtime", "2026-01-01 10:00:00"));
		login();
		// Each list is opened directly by its class; MsgSendMeActivity is opened but not checked.
		Activity zan = open(MsgZanActivity.class, null), pinlun = open(MsgPinLunActivity.class, null), system = open(MsgSystemActivity.class, null);
		open(MsgSendMeActivity.class, null);
		// Polls until the three opened screens all show their expected text.
		waitFor(() -> shows(zan, "小白") && shows(pinlun, "真可爱") && shows(system, "小白 关注了你"));
	}

	/** Whether a row of the screen's list holds the text. */
	static boolean shows(Activity screen, String text) {
		// The whole window is laid out at an exact 480x1600, so lists create row views before the
		// search runs.
		View root = screen.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 1600);
		java.util.ArrayList<View> found = new java.util.ArrayList<View>();
		// findViewsWithText matches views whose text contains the searched string, ignoring case,
		// anywhere under the decor view.
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return !found.isEmpty();
	}
}
