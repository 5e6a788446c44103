package com.lantenix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.lantenix.R;
import com.lantenix.activity.BigImgBrowserActivity;
import com.lantenix.activity.MapBaiDuActivity;
import com.lantenix.activity.SearchFriendActivity;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.WebViewActivity;
import com.lantenix.activity.WelcomeActivity;
import com.lantenix.activity.YinDaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash, guide and tab host; the web view, big image browser, map and friend search screens. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest extends ScreenTest {

	@Test
	public void firstLaunchShowsTheGuideThenTheTabHost() throws Exception {
		WelcomeActivity splash = open(WelcomeActivity.class, null);
		YinDaoActivity guide = open(started(splash));
		ViewPager pages = (ViewPager) guide.findViewById(R.id.viewPager);
		pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
		idle();
		guide.findViewById(R.id.img_star).performClick();
		// the guide is shown once: the splash now times over to the tab host
		Intent next = started(open(started(guide)));
		assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
		TabActivity tabs = open(next);
		assertEquals("首页", ((TextView) tabs.findViewById(R.id.txt_tab_1)).getText().toString());
		assertEquals("我的", ((TextView) tabs.findViewById(R.id.txt_tab_4)).getText().toString());
	}

	@Test
	public void webViewLoadsTheUrl() {
		String url = api.baseUrl() + "webpage.html?do=index&site=about_us";
		WebViewActivity web = open(WebViewActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url));
		assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
	}

	@Test
	public void bigImageBrowserOpensAtTheChosenPhoto() {
		BigImgBrowserActivity browser = open(BigImgBrowserActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BigImgBrowserActivity.class)
						.putExtra("json", "[{\"url\":\"" + api.baseUrl() + "a.jpg\",\"size\":\"\"},{\"url\":\"" + api.baseUrl() + "b.jpg\",\"size\":\"\"}]")
						.putExtra("chooseUrl", api.baseUrl() + "b.jpg"));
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
				.fluentPut("phone", "13700000000").fluentPut("password", "x").fluentPut("avatar", ""));
		api.store.insert("follows", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("fuid", friend.getString("uid")));
		login();
		SearchFriendActivity search = open(SearchFriendActivity.class, null);
		type(search, search.findViewById(R.id.edt_search), "小黑");
		search.findViewById(R.id.txt_search).performClick();
		final RecyclerView list = (RecyclerView) search.findViewById(R.id.listView);
		waitFor(() -> list.getAdapter().getItemCount() > 1);
		assertTrue(shown(list, "小黑"));
	}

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
