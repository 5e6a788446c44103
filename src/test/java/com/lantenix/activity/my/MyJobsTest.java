package com.lantenix.activity.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.adapter.view.recyclerview.CommonRcvAdapter;
import com.lantenix.bean.BaseBean;
import com.lantenix.bean.my.MD_MyMenu;
import com.lantenix.manager.XUserMannager;
import com.lantenix.net.CookieRequest;
import com.lantenix.net.cookie.UploadCallback;
import com.lantenix.net.request.LoginApi;
import com.lantenix.start.ScreenTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The "my" tab's jobs against the server replacement, each opened from the tab host's fourth tab. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest extends ScreenTest {
	TabActivity tabs;
	View page;
	RecyclerView list;

	@Before
	public void signIn() throws Exception {
		user.fluentPut("gutoumoney", 50);
		api.store.insert("pets", "pid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("petname", "小白").fluentPut("is_main", 1));
		final boolean[] in = new boolean[1];
		LoginApi.normalLogin(RuntimeEnvironment.getApplication(), PHONE, PASSWORD, "0", "1", "", "", "", "", new UploadCallback() {
			public void uploadSucess(CookieRequest request, JSONObject json) {
				XUserMannager.getInstance().doLogin(json);
				in[0] = true;
			}

			public void uploadFail(CookieRequest request, JSONObject json) {
			}

			public void uploadProgress(String path, CookieRequest request, long current, long total) {
			}

			public void allUploadComplate(int count) {
			}
		}).execute();
		waitFor(() -> in[0]);
		tabs = open(TabActivity.class, null);
		tabs.findViewById(R.id.layout_tab_4).performClick();
		idle();
		page = tabs.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
		list = (RecyclerView) page.findViewById(R.id.listView);
		waitFor(() -> menu("my_task") >= 0);
	}

	@Test
	public void myTabShowsTheUserAndPets() throws Exception {
		assertEquals("旺财", ((TextView) page.findViewById(R.id.nickname)).getText().toString());
		assertEquals(1, XUserMannager.getInstance().getUserInfo().getPets().size());
	}

	/** The position of the menu row whose target names cmd; -1 while the page has not loaded. */
	int menu(String cmd) {
		CommonRcvAdapter<?> adapter = (CommonRcvAdapter<?>) list.getAdapter();
		List<?> data = adapter == null ? null : adapter.getData();
		for (int i = 0; data != null && i < data.size(); i++)
			if (data.get(i) instanceof MD_MyMenu && cmd.equals(JSON.parseObject(((MD_MyMenu) data.get(i)).getTarget()).getString("cmd")))
				return i + adapter.getHeaderViewsCount();
		return -1;
	}

	/** Clicks the menu row of the "my" page and opens the screen it starts. */
	<T extends Activity> T click(String cmd) throws Exception {
		final int at = menu(cmd);
		list.scrollToPosition(at);
		waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
		list.findViewHolderForAdapterPosition(at).itemView.performClick();
		return open(started(tabs));
	}
}
