/*
 * Robolectric tests that drive the app's feed, side map, search, channel and post-detail screens
 * against the in-process API server, whose store they seed and then read back. Before each test,
 * data() inserts an owner user, a story channel that the owner created, one post of the owner's in
 * that channel and the owner's like of it, then logs in and keeps the tab host as home. Each test
 * opens a screen either through an intent it builds or through IntentPushUtil followed by started
 * and open. It then waits on a condition over the screen's lists or the store's rows. Some tests
 * replace a server method with api.on to make its calls fail, so the screen's failure path runs.
 */
package com.lantenix.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.channel.ChannelDetailActivity;
import com.lantenix.activity.find.FenleiDetailActivity;
import com.lantenix.bean.MD_Banner;
import com.lantenix.bean.channel.MD_ChannelFans;
import com.lantenix.bean.enums.Enum_PageType;
import com.lantenix.bean.user.MD_UserMainInfo;
import com.lantenix.fragment.SideMapFragment;
import com.lantenix.fragment.main.ChannelMainFragment;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.ChanneOnItemClickEvent;
import com.lantenix.start.ScreenTest;
import com.lantenix.util.intent.IntentPushUtil;
import com.lantenix.view.lantenix.main.cell.MainGZChannelView;
import com.lantenix.view.lantenix.main.cell.MainPersonPetView;
import com.lantenix.view.lantenix.main.cell.MainTJPeronHeadView;
import com.lantenix.view.lantenix.main.cell.comment.CommentPersonView;
import com.lantenix.view.lantenix.sidemap.Cell_SideMap_Friend;
import com.lantenix.view.lantenix.sidemap.Cell_SideMap_Pet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import java.io.InputStream;
import java.net.URL;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import server.ApiServer;

/**
 * The feed part's screens against the server replacement: the logged-in user is a fan of a channel
 * that another user created, with one post of that user's in it that the same user liked; each
 * screen opened by the intent the app builds.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest extends ScreenTest {
	/**
	 * Rows as the store's insert returned them; some tests change them after insert and expect the
	 * screens to see the change, and others read them back to see what the server wrote.
	 */
	JSONObject owner, channel, post;
	/** The tab host that the login started from: the context the app's intents start from. */
	Activity home;

	/**
	 * Runs before every test, so each test starts with exactly one channel, one post and one like,
	 * plus whatever rows it inserts itself.
	 */
	@Before
	public void data() throws Exception {
		owner = api.store.insert("users", "uid", new JSONObject().fluentPut("username", "xiaobai").fluentPut("nickname", "小白")
				.fluentPut("phone", "13800000001").fluentPut("password", "123456").fluentPut("gender", "1").fluentPut("avatar", "")
				.fluentPut("level", "0").fluentPut("score", 0).fluentPut("sign_content", "").fluentPut("cover", "").fluentPut("label", ""));
		channel = api.store.insert("channels", "channel_id", new JSONObject().fluentPut("title", "柯基之家").fluentPut("type", "2")
				.fluentPut("uid", owner.getString("uid")).fluentPut("description", "短腿").fluentPut("status", "0").fluentPut("level", "0"));
		// The post lies in the channel and carries one picture with a width and height; its pid is
		// left empty here, and aPostsPetCellShowsItsKind sets it later.
		post = api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", owner.getString("uid")).fluentPut("pid", "")
				.fluentPut("channel_id", channel.getString("channel_id")).fluentPut("photo_des", "晒太阳").fluentPut("location", "")
				.fluentPut("photo", JSONArray.parseArray("[{url:'',ppid:'1',width:'640',height:'480'}]")).fluentPut("addtime", "2026-01-01 10:00:00"));
		// The owner's like is the first row under this ppid, so the home feed's like makes the
		// count 2 and not 1.
		api.store.insert("zans", "id", new JSONObject().fluentPut("ppid", post.getString("ppid")).fluentPut("uid", owner.getString("uid")));
		home = login();
	}

	@Test
	public void theHomeFeedShowsThePostsAndLikesOne() throws Exception {
		RecyclerView feed = (RecyclerView) home.findViewById(R.id.listView);
		waitFor(() -> feed.getChildCount() > 2); // the banner, the recommended people, the author, the photo
		// A one-element array lets the lambda hand the found button back out, because a captured
		// local cannot be assigned inside it.
		View[] zan = new View[1];
		waitFor(() -> { // down to the buttons under the photo
			feed.scrollBy(0, 200);
			return (zan[0] = feed.findViewById(R.id.btn_main_zan)) != null;
		});
		zan[0].performClick();
		// Two rows means the seeded like by the owner plus the logged-in user's new one.
		waitFor(() -> api.store.find("zans", "ppid", post.getString("ppid")).size() == 2);
	}

	@Test
	public void theSideMapShowsThePetFriendsAround() throws Exception {
		owner.fluentPut("lng", "116.404").fluentPut("lat", "39.915"); // at the map's first centre
		for (JSONObject menu : api.store.table("nearmenus").values())
			menu.put("icon", api.baseUrl() + "upload/menu.png"); // the menus' art
		// The shadow location manager reports GPS as enabled, so the side map tab has a provider
		// to read a position from.
		shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		home.findViewById(R.id.layout_tab_2).performClick();
		waitFor(() -> shows(home.getWindow().getDecorView(), Cell_SideMap_Friend.class));
	}

	@Test
	public void theSideMapShowsAPetThingPostedWithoutWords() throws Exception {
		System.clearProperty("location.fixed"); // an earlier test's position would move the map away
		api.store.insert("events", "nearevent_id", new JSONObject().fluentPut("uid", owner.getString("uid")).fluentPut("photo", new JSONArray())
				.fluentPut("lng", "116.404").fluentPut("lat", "39.975").fluentPut("type", "1")); // where the map searches for things, no words
		for (JSONObject menu : api.store.table("nearmenus").values())
			menu.put("icon", api.baseUrl() + "upload/menu.png");
		shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		home.findViewById(R.id.layout_tab_2).performClick();
		// The tab layout is searched again on each poll because the side map fragment builds its
		// tabs after its menus arrive; index 1 is the second of the three.
		waitFor(() -> find(page((TabActivity) home, SideMapFragment.class), TabLayout.class).getTabCount() == 3);
		find(page((TabActivity) home, SideMapFragment.class), TabLayout.class).getTabAt(1).select(); // 宠事
		waitFor(() -> shows(home.getWindow().getDecorView(), Cell_SideMap_Pet.class));
	}

	/**
	 * True when view or any view below it is an instance of type.
	 */
	static boolean shows(View view, Class<? extends View> type) {
		return find(view, type) != null;
	}

	/**
	 * Depth-first pre-order search: view itself is checked first, then each child's subtree in
	 * order. The loop condition stops at the first non-null result, so the match that comes first
	 * in tree order wins.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		T found = type.isInstance(view) ? type.cast(view) : null;
		for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			found = find(((ViewGroup) view).getChildAt(i), type);
		return found;
	}

	@Test
	public void theHomeFeedsBannerAndRecommendedRowOpenTheirLists() throws Exception {
		View feed = home.findViewById(R.id.listView);
		waitFor(() -> shows(feed, MainTJPeronHeadView.class) && find(feed, ViewPager.class).getChildCount() > 0);
		find(feed, ViewPager.class).getChildAt(0).performClick(); // the first banner, the one shown
		assertEquals(FollowChannelActivity.class.getName(), started(home).getComponent().getClassName());
		find(feed, MainTJPeronHeadView.class).performClick();
		assertEquals(DaPersonTJActivity.class.getName(), started(home).getComponent().getClassName());
	}

	@Test
	public void theHomeBannersEachShowAPictureOfTheirOwn() throws Exception {
		View feed = home.findViewById(R.id.listView);
		// The adapter is read only after find returns a pager, because the banner row appears only
		// once the feed has loaded.
		waitFor(() -> find(feed, ViewPager.class) != null && find(feed, ViewPager.class).getAdapter().getCount() == 3);
		ViewPager banners = find(feed, ViewPager.class);
		Set<String> pictures = new HashSet<String>();
		// The pager also keeps neighbouring pages as children, so one picture can be seen from
		// several positions; the set removes those repeats, and three distinct encodings mean
		// three different images.
		for (int i = 0; i < 3; i++) { // turned to each banner, the pictures it loads
			banners.setCurrentItem(i, false);
			idle();
			for (int j = 0; j < banners.getChildCount(); j++)
				try (InputStream in = new URL(((MD_Banner) banners.getChildAt(j).getTag()).getImage()).openStream()) {
					pictures.add(Base64.getEncoder().encodeToString(in.readAllBytes()));
				}
		}
		assertEquals(3, pictures.size());
	}

	@Test
	public void aChannelPickedFromTheChannelListOpensItsPage() throws Exception {
		IntentPushUtil.pushToChannelMore(home, ""); // as the banner 热门频道 opens it
		FollowChannelActivity list = open(started(home));
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.listView);
		// Holds the matching row so the lambda can return it out.
		View[] row = new View[1];
		waitFor(() -> { // down to the channel's row
			rows.scrollBy(0, 200);
			// Only rows that are MainGZChannelView cells titled 柯基之家 count; the loop ends as soon
			// as one is found.
			for (int i = 0; i < rows.getChildCount() && row[0] == null; i++)
				if (rows.getChildAt(i) instanceof MainGZChannelView && "柯基之家".equals(((TextView) rows.getChildAt(i).findViewById(R.id.txt_title)).getText().toString()))
					row[0] = rows.getChildAt(i);
			return row[0] != null;
		});
		row[0].findViewById(R.id.layout_parent).performClick();
		Intent page = started(list);
		assertEquals(ChannelDetailActivity.class.getName(), page.getComponent().getClassName());
		// The channel page receives the channel's id under the extra "id".
		assertEquals(channel.getString("channel_id"), page.getStringExtra("id"));
	}

	@Test
	public void searchAndClassifyShowTheServersChannels() throws Exception {
		// The owner is made a level "3" fan of the channel before the search runs.
		fan(owner, "3");
		SearchActivity search = open(new Intent(home, SearchActivity.class));
		((TextView) search.findViewById(R.id.edt_search)).setText("柯基");
		// Exactly one channel title contains 柯基 in the seeded data, so the search list settles at
		// one entry.
		waitFor(() -> search.mData.size() == 1);

		// The classify screen is asked for type "2", the seeded channel's type, so that channel is
		// its one entry.
		IntentPushUtil.pushToChannelClassifyActivity(home, "2");
		ChannelClassifyActivity classify = open(started(home));
		waitFor(() -> classify.mDatas.size() == 1);
		assertEquals("柯基之家", classify.mDatas.get(0).getTitle());
	}

	@Test
	public void searchLoadsTheNextPageOfChannelsAndOfFriends() throws Exception {
		// Channels: the ten inserted here plus 柯基之家 make eleven, so the first page shows ten and
		// loadMore adds the eleventh. Users: corgi0 to corgi9 plus corgi make eleven whose
		// nicknames contain 柯基.
		for (int i = 0; i < 10; i++) { // with 柯基之家, one channel more than a page; a friend more than a page
			api.store.insert("channels", "channel_id", new JSONObject().fluentPut("title", "柯基" + i).fluentPut("type", "2")
					.fluentPut("uid", owner.getString("uid")).fluentPut("description", "").fluentPut("status", "0").fluentPut("level", "0"));
			api.store.insert("users", "uid", new JSONObject().fluentPut("username", "corgi" + i).fluentPut("nickname", "柯基" + i).fluentPut("avatar", ""));
		}
		api.store.insert("users", "uid", new JSONObject().fluentPut("username", "corgi").fluentPut("nickname", "柯基").fluentPut("avatar", ""));
		SearchActivity search = open(new Intent(home, SearchActivity.class));
		((TextView) search.findViewById(R.id.edt_search)).setText("柯基");
		waitFor(() -> search.mData.size() == 10);
		search.loadMore();
		waitFor(() -> search.mData.size() == 11);
		search.findViewById(R.id.txt_hy).performClick();
		// Ten friends on the first page at two entries each give 20; the eleventh friend after
		// loadMore gives 22.
		waitFor(() -> search.mData.size() == 20); // a row and a divider per friend
		search.loadMore();
		waitFor(() -> search.mData.size() == 22);
	}

	@Test
	public void searchLoadsAgainAfterALoadFails() throws Exception {
		// Eleven matching channels, so scrolling to the end asks for a second page.
		for (int i = 0; i < 10; i++) // with 柯基之家, one channel more than a page
			api.store.insert("channels", "channel_id", new JSONObject().fluentPut("title", "柯基" + i).fluentPut("type", "2")
					.fluentPut("uid", owner.getString("uid")).fluentPut("description", "").fluentPut("status", "0").fluentPut("level", "0"));
		SearchActivity search = open(new Intent(home, SearchActivity.class));
		((TextView) search.findViewById(R.id.edt_search)).setText("柯基");
		waitFor(() -> search.mData.size() == 10);
		// Counts the requests that reach the failing handler from the list's load-more.
		int[] asked = {0};
		// Every later call to channel/getlist throws, so the load-more request fails.
		api.on("channel", "getlist", c -> { // the network gone
			asked[0]++;
			throw new ApiServer.Fail(ApiServer.FAIL, "网络不给力");
		});
		RecyclerView rows = (RecyclerView) search.findViewById(R.id.recyclerview);
		// Each round scrolls to the top and back to the end; a count of 2 means the list asked
		// again after the first failure, so a failed load does not stop loading for good.
		waitFor(() -> { // up and down to the end again, after the failed load
			rows.scrollBy(0, -2000);
			rows.scrollBy(0, 2000);
			return asked[0] == 2;
		});
	}

	/**
	 * The word is cleared right after it is typed, before its result arrives; the sleep lets that
	 * answer come back and idle delivers it, and the list must stay empty.
	 */
	@Test
	public void searchDropsTheAnswerForAWordDeletedMeanwhile() throws Exception {
		SearchActivity search = open(new Intent(home, SearchActivity.class));
		TextView box = (TextView) search.findViewById(R.id.edt_search);
		box.setText("柯基");
		box.setText(""); // deleted before the channels came
		Thread.sleep(1000); // their answer, come meanwhile
		idle();
		assertEquals(0, search.mData.size());
	}

	@Test
	public void theChannelListOpensTheFormThatCreatesAChannel() throws Exception {
		IntentPushUtil.pushToChannelMore(home, "");
		FollowChannelActivity list = open(started(home));
		// The form is opened only after the list has loaded.
		waitFor(() -> !list.mDatas.isEmpty());
		list.getBtn_right().performClick();
		ChannelEstablishActivity form = open(started(list));
		((TextView) form.findViewById(R.id.channel_name_text)).setText("猫咪联盟");
		((TextView) form.findViewById(R.id.channel_introduction)).setText("喵");
		((CheckBox) form.findViewById(R.id.checkBox)).setChecked(true);
		// The type dialog is opened only after the form holds its channel types; otherwise the
		// dialog would have no rows to tap.
		waitFor(() -> form.typesDatas != null);
		form.findViewById(R.id.layout_channeltype).performClick();
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_channeltype_layout)).getChildAt(1).performClick();
		form.findViewById(R.id.layout_submit).performClick();
		waitFor(form::isFinishing);
		// The channel is looked up by its new title, and must belong to the logged-in user.
		JSONObject made = api.store.first("channels", "title", "猫咪联盟");
		assertEquals(user.getString("uid"), made.getString("uid"));
		assertEquals("2", made.getString("type"));
	}

	@Test
	public void theCreatorEditsTheIntroduction() throws Exception {
		// The logged-in user becomes the channel's creator and a level "3" fan, so the
		// introduction offers its edit button.
		channel.put("uid", user.getString("uid"));
		fan(user, "3");
		IntentPushUtil.pushToChannelIntroductionActivity(home, channel.getString("channel_id"));
		ChannelIntroductionActivity about = open(started(home));
		TextView text = (TextView) about.findViewById(R.id.channdl_introduction_textview);
		// Waits for the seeded description 短腿 before editing, so the edit screen opens on loaded
		// data.
		waitFor(() -> "短腿".equals(text.getText().toString()));
		about.findViewById(R.id.bianji_textv).performClick();
		ChannelEditActivity edit = open(started(about));
		TextView field = (TextView) edit.findViewById(R.id.channdl_introduction_editText);
		waitFor(() -> field.getText().length() > 0);
		field.setText("短腿也能跑");
		edit.findViewById(R.id.btn_right).performClick();
		waitFor(edit::isFinishing);
		// The seeded channel row itself must now carry the new description.
		assertEquals("短腿也能跑", channel.getString("description"));
	}

	@Test
	public void theIntroductionOpensTheMembersAndTheirSearch() throws Exception {
		// The owner is a level "3" fan and the logged-in user a level "0" fan, so the member
		// screens have rows to show.
		fan(owner, "3");
		fan(user, "0");
		IntentPushUtil.pushToChannelIntroductionActivity(home, channel.getString("channel_id"));
		ChannelIntroductionActivity about = open(started(home));
		about.findViewById(R.id.member_layout).performClick();
		ChannelManagerLookActivity managers = open(started(about));
		waitFor(() -> !managers.mDatas.isEmpty());
		managers.getBtn_right().performClick();
		ChannelMemberListActivity members = open(started(managers));
		((TextView) members.findViewById(R.id.search_view)).setText("小白");
		members.findViewById(R.id.search_btn).performClick();
		waitFor(() -> members.mDatas.size() == 2); // the group's header and the one match
	}

	@Test
	public void recommendedPeopleShowTheServersUsers() throws Exception {
		IntentPushUtil.pushToDaPerson(home);
		DaPersonTJActivity people = open(started(home));
		waitFor(() -> people.mDatas.size() == 2); // a divider and a row per user but the viewer
		// The row after the divider is the owner, the one user besides the viewer.
		assertEquals(owner.getString("uid"), ((MD_UserMainInfo) people.mDatas.get(1)).getUid());
	}

	@Test
	public void aPostsDetailShowsItsComments() throws Exception {
		api.store.insert("comments", "pcid", new JSONObject().fluentPut("ppid", post.getString("ppid")).fluentPut("uid", owner.getString("uid"))
				.fluentPut("content", "第一").fluentPut("type", "0").fluentPut("addtime", "2026-01-01 10:01:00"));
		// as a comment notice opens it (MsgRecivePinLunFrament)
		MainDetailActivity detail = open(new Intent(home, MainDetailActivity.class).putExtra("tarid", post.getString("ppid")).putExtra("type", 3)
				.putExtra("pcid", "1"));
		waitFor(() -> detail.pinlunList.size() == 1);
		assertEquals("第一", detail.pinlunList.get(0).getContent());
	}

	@Test
	public void aPostOpenedByItsIdAloneTakesALikeTapAndAComment() throws Exception {
		api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("petname", "旺财").fluentPut("is_main", 1));
		home = login(); // a commenter with a pet
		// as the pet ranking lists open it (SevenFragment): no post entity to like, its comments by the id
		MainDetailActivity detail = open(new Intent(home, MainDetailActivity.class).putExtra("tarid", post.getString("ppid")).putExtra("type", 3));
		// The view bound to addFriendLayout is tapped on a post opened by its id alone, before the
		// comment is written.
		detail.addFriendLayout.performClick();
		detail.editButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.content)).setText("好看");
		dialog.findViewById(R.id.enter).performClick();
		waitFor(() -> detail.pinlunList.size() == 1 && "好看".equals(detail.pinlunList.get(0).getContent()));
	}

	@Test
	public void aPostsDetailShowsItsAuthorsSex() throws Exception {
		FenleiDetailActivity list = open(new Intent(home, FenleiDetailActivity.class).putExtra("id", "0").putExtra("title", "热门"));
		waitFor(() -> !list.entities.isEmpty());
		list.onItemClick(null, null, 1, 0); // the post's row, under the list's header
		MainDetailActivity detail = open(started(list));
		assertEquals(R.drawable.male_img, shadowOf(detail.sexImage.getDrawable()).getCreatedFromResId()); // its author's gender is "1"
	}

	@Test
	public void theCommentPageShowsTheCommentsItReceived() throws Exception {
		api.store.insert("comments", "pcid", new JSONObject().fluentPut("ppid", post.getString("ppid")).fluentPut("uid", owner.getString("uid"))
				.fluentPut("content", "第一").fluentPut("type", "0").fluentPut("addtime", "2026-01-01 10:01:00"));
		IntentPushUtil.pushToMainComment(home, post.getString("ppid")); // as a post's comment button opens it
		// started returns the intent that pushToMainComment issued from home.
		MainCommentActivity page = open(started(home));
		RecyclerView list = (RecyclerView) page.findViewById(R.id.listView);
		waitFor(() -> { // the comment's row, after the post's, laid out in the list
			list.scrollToPosition(list.getAdapter().getItemCount() - 1);
			return shows(list, CommentPersonView.class);
		});
	}

	@Test
	public void aFanAppliesToManage() throws Exception {
		// The owner is the channel's level "3" fan and the user a level "0" fan; the first submit,
		// with the reason box empty, must only show a toast.
		fan(owner, "3");
		JSONObject me = fan(user, "0");
		IntentPushUtil.pushToChannelApplyManagerActivity(home, channel.getString("channel_id"));
		ChannelApplyManagerActivity apply = open(started(home));
		apply.findViewById(R.id.submit).performClick();
		assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());
		((TextView) apply.findViewById(R.id.channdl_notes_editText)).setText("每天都在线");
		((CheckBox) apply.findViewById(R.id.checkBox)).setChecked(true);
		idle(); // the button takes one click per round of the looper
		apply.findViewById(R.id.submit).performClick();
		waitFor(apply::isFinishing);
		// A finished application turns the user's fan row from "0" to "1".
		assertEquals("1", me.getString("level"));
	}

	@Test
	public void theCreatorPromotesAnApplicant() throws Exception {
		// The user is made the creator, at level "3"; the owner's row at level "1" is the
		// applicant that the manager screen lists.
		channel.put("uid", user.getString("uid"));
		fan(user, "3");
		JSONObject applicant = fan(owner, "1");
		ChannelManagerActivity manager = open(new Intent(home, ChannelManagerActivity.class).putExtra("channel_id", channel.getString("channel_id")));
		waitFor(() -> manager.mDatas.size() == 2);
		// the applicant's row (after its group's header) taps its button
		BusProvider.getInstance().post(new ChanneOnItemClickEvent(0, 1));
		// Promotion turns the applicant's row from "1" to "2".
		waitFor(() -> "2".equals(applicant.getString("level")));
	}

	@Test
	public void theManagerListStopsLoadingAfterAShortPage() throws Exception {
		// A single level "1" fan: the screen's one page is shorter than a full page, so its footer
		// must read the no-more text.
		fan(owner, "1");
		ChannelManagerActivity manager = open(new Intent(home, ChannelManagerActivity.class).putExtra("channel_id", channel.getString("channel_id")));
		waitFor(() -> manager.mDatas.size() == 2);
		assertEquals(manager.getString(R.string.pubuilcnomore),
				((TextView) manager.listView.getFooterView().findViewById(R.id.xlistview_more_text)).getText().toString());
	}

	@Test
	public void theManagerListLoadsMoreAgainAfterAFailedPage() throws Exception {
		// Eleven extra fans with uids "90" to "910" and no user rows give the list a second page
		// to ask for.
		for (int i = 0; i < 11; i++)
			fan(new JSONObject().fluentPut("uid", "9" + i), "0");
		ChannelManagerActivity manager = open(new Intent(home, ChannelManagerActivity.class).putExtra("channel_id", channel.getString("channel_id")));
		waitFor(() -> manager.mDatas.size() == 11);
		// From here on every fans-list request fails.
		api.on("channel", "getfanslist", c -> { throw new ApiServer.Fail(ApiServer.FAIL, "busy"); });
		manager.listView.scrollBy(0, 10000); // to the end: the second page is asked for, and fails
		// After the failed request the page counter falls back to 1.
		waitFor(() -> manager.page == 1);
		manager.listView.scrollBy(0, -10000);
		manager.listView.scrollBy(0, 10000);
		// The page counter is read right after the scroll, before any answer, so 2 means the retry
		// was sent.
		assertEquals(2, manager.page);
	}

	@Test
	public void theMembersScreenAsksWhyBeforeMakingAFanAManager() throws Exception {
		// The user is the creator, and the owner a level "0" fan who appears once, under the fans'
		// header.
		channel.put("uid", user.getString("uid"));
		fan(user, "3");
		JSONObject member = fan(owner, "0");
		ChannelManagerLookActivity look = open(new Intent(home, ChannelManagerLookActivity.class).putExtra("channel_id", channel.getString("channel_id")));
		waitFor(() -> look.mDatas.size() == 2); // the fans' header and row, the fan shown once
		BusProvider.getInstance().post(new ChanneOnItemClickEvent(0, 1));
		Dialog why = ShadowDialog.getLatestDialog();
		((TextView) why.findViewById(R.id.ed2)).setText("常来");
		why.findViewById(R.id.nifty_button1).performClick();
		// The reason typed into the dialog goes with the request: the fan's row must turn "2" and
		// keep the reason as its note.
		waitFor(() -> "2".equals(member.getString("level")));
		assertEquals("常来", member.getString("note"));
	}

	@Test
	public void theMembersScreenMergesItsSecondPageIntoTheGroups() throws Exception {
		// The owner's fan row is inserted first, and the test expects it to arrive on the second
		// page as the last entry.
		JSONObject oldest = fan(owner, "0");
		for (int i = 0; i < 10; i++)
			fan(new JSONObject().fluentPut("uid", "9" + i), "0");
		ChannelManagerLookActivity look = open(new Intent(home, ChannelManagerLookActivity.class).putExtra("channel_id", channel.getString("channel_id")));
		waitFor(() -> !look.mDatas.isEmpty());
		look.loadMore();
		waitFor(() -> oldest.getString("uid").equals(((MD_ChannelFans) look.mDatas.get(look.mDatas.size() - 1)).getUid()));
		// Twelve entries, one header and eleven fans, mean the second page joined the existing
		// group and did not add a second header.
		assertEquals(12, look.mDatas.size()); // one header, then the eleven fans
	}

	@Test
	public void theMembersScreenEndsItsRefreshWhenTheListFails() throws Exception {
		boolean[] asked = new boolean[1];
		// Every fans-list request fails; the flag shows the request was made before the refresh
		// state is checked.
		api.on("channel", "getfanslist", c -> { asked[0] = true; throw new ApiServer.Fail(ApiServer.FAIL, "busy"); });
		ChannelManagerLookActivity look = open(new Intent(home, ChannelManagerLookActivity.class).putExtra("channel_id", channel.getString("channel_id")));
		waitFor(() -> asked[0]);
		// The pull-to-refresh layout must stop refreshing after the failed load.
		waitFor(() -> !look.ptrFrameLayout.isRefreshing());
	}

	@Test
	public void theChannelHomesSecondTabShowsItsPage() throws Exception {
		// The channel takes the id of the store's background titled 蓝天.
		channel.put("background_id", api.store.first("backgrounds", "title", "蓝天").getString("id"));
		ChannelMainActivity main = open(new Intent(home, ChannelMainActivity.class).putExtra("item",
				new JSONObject().fluentPut("channel_id", channel.getString("channel_id")).fluentPut("title", "柯基之家").toJSONString()));
		((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
		// Selecting the second tab must also move the pager to its second page.
		assertEquals(1, ((ViewPager) main.findViewById(R.id.main_tabpager)).getCurrentItem());
	}

	@Test
	public void theChannelHomeShowsItsPostsAndItsButtonPicksForItsType() throws Exception {
		// Twenty clones plus the seeded post make 21 posts, two full pages and one post more.
		for (int i = 0; i < 20; i++) // with the post, two pages and one post more
			api.store.insert("photos", "ppid", (JSONObject) post.clone());
		ChannelMainActivity main = open(new Intent(home, ChannelMainActivity.class).putExtra("item", channel.toJSONString())); // type 2, a story channel
		RecyclerView feed = (RecyclerView) page(main, ChannelMainFragment.class).findViewById(R.id.listView);
		waitFor(() -> feed.getAdapter().getItemCount() > 1); // the first page's cells before the footer
		// first is the first page's cells plus the footer; call it n + 1 for n cells.
		int first = feed.getAdapter().getItemCount();
		waitFor(() -> { // down to the end, past the second page
			feed.scrollBy(0, 2000);
			// Two pages give 2n + 1 items, which is 2 * first - 1, so passing it means the last
			// post's cells arrived too.
			return feed.getAdapter().getItemCount() > 2 * first - 1;
		});
		// Three full pages would give 3n + 1, which is 3 * first - 2, so staying below it means no
		// page was appended twice.
		assertTrue(feed.getAdapter().getItemCount() < 3 * first - 2); // the one post left, no page loaded twice
		page(main, ChannelMainFragment.class).findViewById(R.id.fab).performClick();
		assertEquals(Enum_PageType.STORY.ordinal(), started(main).getIntExtra("pageType", -1));
	}

	@Test
	public void likesCommentsAndAChannelsPosts() throws Exception {
		ZanListActivity zans = open(new Intent(home, ZanListActivity.class).putExtra("ppid", post.getString("ppid")));
		// The like list is opened by the post's ppid and must reach two entries.
		waitFor(() -> zans.mDatas.size() == 2);

		IntentPushUtil.pushToMainComment(home, post.getString("ppid"));
		MainCommentActivity comments = open(started(home));
		((TextView) comments.findViewById(R.id.edt_pinlun)).setText("好可爱");
		comments.findViewById(R.id.btn_send).performClick();
		// The sent comment must reach the store under the post's ppid, with its text as content.
		waitFor(() -> api.store.find("comments", "ppid", post.getString("ppid")).size() == 1);
		assertEquals("好可爱", api.store.find("comments", "ppid", post.getString("ppid")).get(0).getString("content"));

		// The aggregation screen, opened for the channel, must title itself with the channel's
		// name.
		MainJuheActivity juhe = open(new Intent(home, MainJuheActivity.class).putExtra("type", "channel")
				.putExtra("id", channel.getString("channel_id")));
		waitFor(() -> !juhe.mDatas.isEmpty());
		assertEquals("柯基之家", juhe.getTabTitle().getText().toString());
	}

	@Test
	public void aPostsPetCellShowsItsKind() throws Exception {
		// The pet's type_name 金毛 is the text its cell is expected to show.
		JSONObject pet = api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", owner.getString("uid")).fluentPut("petname", "球球")
				.fluentPut("photo", "").fluentPut("type", "3").fluentPut("type_name", "金毛").fluentPut("pttype", "1"));
		// The post is tied to the pet, so the pet's aggregation page lists it with a pet cell.
		post.put("pid", pet.getString("pid"));
		MainJuheActivity juhe = open(new Intent(home, MainJuheActivity.class).putExtra("type", "pet").putExtra("id", pet.getString("pid")));
		waitFor(() -> shows(juhe.getWindow().getDecorView(), MainPersonPetView.class));
		assertEquals("金毛", ((TextView) find(juhe.getWindow().getDecorView(), MainPersonPetView.class).findViewById(R.id.txt_type_name)).getText().toString());
	}

	/**
	 * Adds member to the seeded channel at the given level and returns the row, so tests can watch
	 * that row's level and note change. The tests use "0" for a fan, "1" for an applicant, "2" for
	 * a manager and "3" for the creator.
	 */
	JSONObject fan(JSONObject member, String level) {
		return api.store.insert("channel_fans", "fans_id", new JSONObject().fluentPut("channel_id", channel.getString("channel_id"))
				.fluentPut("uid", member.getString("uid")).fluentPut("level", level));
	}
}
