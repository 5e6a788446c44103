/*
 * Checks the start screens and several single screens against the seeded server: the first launch
 * runs splash, guide and tab host and picks up the server's welcome picture, the tabs show their
 * page or start the next screen, web views load their URL, and the photo browser, map, searches,
 * sharing and comments show what their intents or the store give them. Store rows are inserted
 * before a screen opens so its requests find them, and results are read back from views, the
 * store, or the intents a screen starts. Lists are checked by walking the view tree for a text
 * view with the exact text.
 */
package com.lantenix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.lantenix.R;
import com.lantenix.activity.BigImgBrowserActivity;
import com.lantenix.activity.MapBaiDuActivity;
import com.lantenix.activity.SearchAllPartnerActivity;
import com.lantenix.activity.SearchFriendActivity;
import com.lantenix.activity.SearchMyPartnerActivity;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.activity.WelcomeActivity;
import com.lantenix.activity.YinDaoActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.activity.main.MainDetailActivity;
import com.lantenix.activity.msg.MsgActivity;
import com.lantenix.activity.share.ShareContentActivity;
import com.lantenix.activity.webview.WebViewImageViewActivity;
import com.lantenix.fragment.SideMapFragment;
import com.lantenix.util.AuthUtils;
import com.lantenix.util.FileUtils;
import com.lantenix.util.SharePrefenceUtil;
import com.lantenix.util.StrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/** Splash, guide and tab host; the web view, big image browser, map and friend search screens. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest extends ScreenTest {

	@Test
	public void firstLaunchShowsTheGuideThenTheTabHostAndTheServersWelcomePicture() throws Exception {
		// A one-byte upload is the welcome picture, its url pointing into the server's upload
		// path; the target string is what a tap must pass on.
		api.store.insert("welcome", "id", new JSONObject().fluentPut("url", api.baseUrl() + "upload/" + api.store.saveFile(new byte[] { 1 }))
				.fluentPut("ctime", "1000").fluentPut("target", "pet 7"));
		WelcomeActivity splash = open(WelcomeActivity.class, null);
		// The first launch's splash starts the guide.
		YinDaoActivity guide = open(started(splash));
		ViewPager pages = (ViewPager) guide.findViewById(R.id.viewPager);
		// Jumps to the last page without animation; the idle lets the pager settle before its
		// button is tapped.
		pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
		idle();
		guide.findViewById(R.id.img_star).performClick();
		// the guide is shown once: the splash now times over to the tab host
		Intent next = started(open(started(guide)));
		// The splash opened by the guide must lead to the tab host, not to the guide again.
		assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
		TabActivity tabs = open(next);
		assertEquals("首页", ((TextView) tabs.findViewById(R.id.txt_tab_1)).getText().toString());
		assertEquals("我的", ((TextView) tabs.findViewById(R.id.txt_tab_4)).getText().toString());
		// the splash fetched the server's welcome picture: the next launch shows it, and a tap opens its target
		waitFor(() -> !StrUtil.isEmpty(SharePrefenceUtil.defaultCenter().getValueForKey("welcomeadv")));
		WelcomeActivity third = open(WelcomeActivity.class, null);
		third.findViewById(R.id.welcome_bg).performClick();
		// The target comes out unchanged as an extra of the intent the tap starts.
		assertEquals("pet 7", started(third).getStringExtra("target"));
	}

	@Test
	public void tabsShowTheirPagesAndTheMyTabAsksForALogin() throws Exception {
		TabActivity tabs = open(TabActivity.class, null);
		tabs.findViewById(R.id.layout_tab_2).performClick();
		idle();
		// The second tab shows the map fragment's page within the tab host.
		assertEquals(View.VISIBLE, page(tabs, SideMapFragment.class).getVisibility());
		tabs.findViewById(R.id.layout_tab_3).performClick();
		// The third tab starts the message screen instead of showing a page.
		assertEquals(MsgActivity.class.getName(), started(tabs).getComponent().getClassName());
		idle(); // the tabs' click listener takes the next click once the main thread has run
		tabs.findViewById(R.id.layout_tab_4).performClick();
		assertEquals(LoginActivity.class.getName(), started(tabs).getComponent().getClassName());
		idle(); // lets the click listener (one for the whole app) take clicks again in the next test
	}

	@Test
	public void webViewLoadsTheUrl() {
		String url = api.baseUrl() + "webpage.html?do=index&site=about_us";
		WebViewActivity web = open(WebViewActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url));
		// The shadow records the last url loaded, which must be the intent's url unchanged.
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
	}

	@Test
	public void webPageSettingANavBarColourTheAppCannotReadKeepsTheScreenOpen() throws Exception {
		WebViewActivity web = open(WebViewActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", api.baseUrl() + "webpage.html"));
		// The page's bridge is the object registered under the name native; its method is called
		// as the page's script would call it.
		Object page = shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("native");
		java.lang.reflect.Method setNavBarBg = page.getClass().getMethod("setNavBarBg", String.class);
		setNavBarBg.setAccessible(true);
		// A three-digit colour, which the test name says the app cannot read; the screen must stay
		// open after the looper runs.
		setNavBarBg.invoke(page, "#fff");
		idle();
		assertFalse(web.isFinishing());
	}

	@Test
	public void bigImageBrowserOpensAtTheChosenPhoto() {
		BigImgBrowserActivity browser = open(BigImgBrowserActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BigImgBrowserActivity.class)
						.putExtra("json", "[{\"url\":\"" + api.baseUrl() + "a.jpg\",\"size\":\"\"},{\"url\":\"" + api.baseUrl() + "b.jpg\",\"size\":\"\"}]")
						.putExtra("chooseUrl", api.baseUrl() + "b.jpg"));
		// With two photos and the second chosen, the title shows 2/2 and the pager's index is 1,
		// as the index counts from 0.
		assertEquals("2/2", ((TextView) browser.findViewById(R.id.tab_title)).getText().toString());
		assertEquals(1, ((ViewPager) browser.findViewById(R.id.viewpager)).getCurrentItem());
	}

	@Test
	public void mapCentresOnThePlace() throws Exception {
		MapBaiDuActivity map = open(MapBaiDuActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MapBaiDuActivity.class).putExtra("lat", "30.5").putExtra("lng", "104.06"));
		idle();
		assertEquals(30.5, ((MapView) map.findViewById(R.id.bmapView)).getMap().getMapStatus().target.latitude, 1e-6);
	}

	@Test
	public void friendSearchShowsTheMatchingFriend() throws Exception {
		JSONObject friend = api.store.insert("users", "uid", new JSONObject().fluentPut("username", "xiaohei").fluentPut("nickname", "小黑")
				.fluentPut("phone", "13700000000").fluentPut("password", "x").fluentPut("avatar", "").fluentPut("gender", "1"));
		// The follow row links the seeded user to the new one before logging in.
		api.store.insert("follows", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("fuid", friend.getString("uid")));
		login();
		SearchFriendActivity search = open(SearchFriendActivity.class, null);
		// Typed through type so the field holds the focus, as it would under a user's finger.
		type(search, search.findViewById(R.id.edt_search), "小黑");
		search.findViewById(R.id.txt_search).performClick();
		final RecyclerView list = (RecyclerView) search.findViewById(R.id.listView);
		// The wait ends once the adapter has more than one item; the match is then looked for
		// among the views shown.
		waitFor(() -> list.getAdapter().getItemCount() > 1);
		assertTrue(shown(list, "小黑"));
	}

	@Test
	public void partnerSearchShowsTheMatchingPet() throws Exception {
		owner("小黑", "豆豆");
		login();
		SearchAllPartnerActivity search = open(SearchAllPartnerActivity.class, null);
		// No search button is pressed here; the list fills from the text alone.
		type(search, search.findViewById(R.id.edt_input), "豆");
		final ListView list = (ListView) search.findViewById(R.id.list_star_pets);
		waitFor(() -> shown(list, "豆豆") && shown(list, "小黑  金毛")); // the pet, and its owner and kind
	}

	@Test
	public void sharingAPostReachesTheServer() throws Exception {
		login();
		ShareContentActivity share = open(ShareContentActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareContentActivity.class)
				.putExtra("ppid", "7").putExtra("text", "看我").putExtra("decNm", "旺财").putExtra("type", "1"));
		// The content joins the decNm and text extras with a colon.
		assertEquals("旺财:看我", ((TextView) share.findViewById(R.id.content)).getText().toString());
		// The nav bar's first right-hand child sends the share; the screen finishing marks the
		// answer.
		share.navBar.getRightLayout().getChildAt(0).performClick();
		waitFor(share::isFinishing);
		// The share row is found by the seeded user's uid and must carry the ppid extra.
		assertEquals("7", api.store.first("shares", "uid", user.getString("uid")).getString("ppid"));
	}

	@Test
	public void imageWebViewShowsAndDownloadsTheImage() throws Exception {
		String url = api.baseUrl() + "upload/" + api.store.saveFile(new byte[] { 1, 2, 3 });
		WebViewImageViewActivity image = open(WebViewImageViewActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WebViewImageViewActivity.class).putExtra("url", url));
		assertEquals(url, shadowOf((WebView) image.findViewById(R.id.web_view)).getLastLoadedUrl());
		image.findViewById(R.id.imagebrowser_iv_download).performClick();
		// The download lands in the app's download folder under AuthUtils.encode of the url; the
		// wait ends when all three bytes are there.
		File saved = new File(FileUtils.getDownloadDir(), AuthUtils.encode(url));
		waitFor(() -> saved.length() == 3);
	}

	@Test
	public void myPartnerSearchFindsOnlyFollowedOwnersAndOpensTheChat() throws Exception {
		JSONObject friend = owner("小黑", "豆豆");
		// A second owner with a matching pet who is not followed, so the my-partner search must
		// leave them out.
		owner("小白", "豆包");
		api.store.insert("follows", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("fuid", friend.getString("uid")));
		login();
		SearchMyPartnerActivity search = open(SearchMyPartnerActivity.class, null);
		type(search, search.findViewById(R.id.edt_input), "豆");
		final ListView list = (ListView) search.findViewById(R.id.list_star_pets);
		waitFor(() -> shown(list, "豆豆"));
		assertFalse(shown(list, "豆包"));
		// Position 1 is clicked; the chat it starts has a session id of 1_ followed by the
		// friend's uid.
		list.performItemClick(null, 1, 0);
		assertEquals("1_" + friend.getString("uid"), started(search).getStringExtra("session_id"));
	}

	@Test
	public void aSmileyInACommentShowsItsPicture() throws Exception {
		// A post with one photo and a comment holding a smiley code; the photo array uses
		// fastjson's lenient single-quoted form.
		JSONObject post = api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("photo_des", "")
				.fluentPut("photo", JSONArray.parseArray("[{url:'',ppid:'1',width:'640',height:'480'}]")).fluentPut("addtime", "2026-01-01 10:00:00"));
		api.store.insert("comments", "pcid", new JSONObject().fluentPut("ppid", post.getString("ppid")).fluentPut("uid", user.getString("uid"))
				.fluentPut("content", "好[微笑]").fluentPut("type", "0").fluentPut("addtime", "2026-01-01 10:01:00"));
		// as a comment notice opens the post (MsgRecivePinLunFrament)
		View detail = open(new Intent(login(), MainDetailActivity.class).putExtra("tarid", post.getString("ppid")).putExtra("type", 3)
				.putExtra("pcid", "1")).getWindow().getDecorView();
		ArrayList<View> found = new ArrayList<View>();
		waitFor(() -> {
			// Measuring and laying out at 480 by 1600 on every round lets rows made since the last
			// round be found.
			detail.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
			detail.layout(0, 0, 480, 1600); // tall enough for the comment's row under the post
			// found keeps what earlier rounds collected; it stays empty until some view carries
			// the text.
			detail.findViewsWithText(found, "好[微笑]", View.FIND_VIEWS_WITH_TEXT);
			return !found.isEmpty();
		});
		Spanned text = (Spanned) ((TextView) found.get(0)).getText();
		assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length); // the smiley's picture from the assets
	}

	/** Another user who owns a pet. */
	JSONObject owner(String nickname, String petname) {
		JSONObject owner = api.store.insert("users", "uid", new JSONObject().fluentPut("username", nickname).fluentPut("nickname", nickname)
				.fluentPut("phone", "137" + nickname.hashCode()).fluentPut("password", "x").fluentPut("avatar", "").fluentPut("gender", "1"));
		// Each owner gets one pet with the given name, of type "3".
		api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", owner.getString("uid")).fluentPut("petname", petname).fluentPut("type", "3"));
		return owner;
	}

	/**
	 * Depth-first over the view tree, true at the first TextView whose whole text equals the given
	 * one; partial matches do not count, nor do rows an adapter has not yet created.
	 */
	static boolean shown(android.view.View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return true;
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
				if (shown(((android.view.ViewGroup) view).getChildAt(i), text))
					return true;
		return false;
	}
}
