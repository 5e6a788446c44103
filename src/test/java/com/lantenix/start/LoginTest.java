/*
 * Extends ScreenTest, whose helpers (login, open, page, started, idle, waitFor) and fields (api,
 * user, PHONE, PASSWORD) drive the real activities against the API server's store. Each test
 * clicks through a login by password, by SMS code, by a third-party account or through the Alipay
 * page, or a logout. It then checks the logged-in uid, the rows in api.store, or what the screens
 * show. myFragment finds the my tab's fragment so visibility can be checked.
 */
package com.lantenix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeable;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.activity.login.LoginBindActivity;
import com.lantenix.activity.login.PaypalActivity;
import com.lantenix.activity.login.VerificationPhoneNumActivity;
import com.lantenix.fragment.MyFragment;
import com.lantenix.fragment.login.LoginCodeFragment;
import com.lantenix.fragment.login.LoginNormalBindFragment;
import com.lantenix.fragment.login.LoginNormalFragment;
import com.lantenix.manager.XUserMannager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login by password, by a code sent to the phone, through a third party, and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ScreenTest {

	@Test
	public void passwordLoginOpensTheUsersTab() throws Exception {
		TabActivity tabs = login();
		assertEquals(user.getString("uid"), XUserMannager.getInstance().getUserInfo().getUid());
		// logged in, the "my" tab shows instead of asking for the login
		tabs.findViewById(R.id.layout_tab_4).performClick();
		idle();
		assertTrue(myFragment(tabs).isVisible());
	}

	@Test
	public void loginShowsTheServersUnreadCountsOnTheTabs() throws Exception {
		// Two tips rows for this user, msg_notify 3 and tab_my 2, are stored before login. The
		// counts on the tabs must therefore come from the server.
		api.store.insert("tips", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("key", "msg_notify").fluentPut("num", 3));
		api.store.insert("tips", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("key", "tab_my").fluentPut("num", 2));
		TabActivity tabs = login();
		final BGABadgeable msg = (BGABadgeable) tabs.findViewById(R.id.layout_tab_3), my = (BGABadgeable) tabs.findViewById(R.id.layout_tab_4);
		// Waits until the message tab shows its badge before reading both counts.
		waitFor(msg::isShowBadge);
		assertEquals("3", msg.getBadgeViewHelper().getBadgeText());
		assertEquals("2", my.getBadgeViewHelper().getBadgeText());
	}

	@Test
	public void codeLogin() throws Exception {
		open(TabActivity.class, null);
		LoginActivity login = open(LoginActivity.class, null);
		login.findViewById(R.id.txt_code_login).performClick();
		idle();
		// The page is looked up after idle, so the fragment change from clicking txt_code_login
		// has run.
		View page = page(login, LoginCodeFragment.class);
		((TextView) page.findViewById(R.id.edt_name)).setText(PHONE);
		page.findViewById(R.id.txt_code).performClick();
		// The code is read from the server's store once the click's request has reached the
		// server.
		waitFor(() -> api.store.code(PHONE) != null);
		((TextView) page.findViewById(R.id.edt_pwd)).setText(api.store.code(PHONE));
		page.findViewById(R.id.txt_login).performClick();
		// The login activity finishing is the sign the code login completed.
		waitFor(login::isFinishing);
		assertEquals(user.getString("uid"), XUserMannager.getInstance().getUserInfo().getUid());
	}

	@Test
	public void codeIsNotSentAgainWhileItsCountdownRuns() throws Exception {
		open(TabActivity.class, null);
		LoginActivity login = open(LoginActivity.class, null);
		login.findViewById(R.id.txt_code_login).performClick();
		idle();
		View page = page(login, LoginCodeFragment.class);
		((TextView) page.findViewById(R.id.edt_name)).setText(PHONE);
		final TextView button = (TextView) page.findViewById(R.id.txt_code);
		button.performClick();
		waitFor(() -> "短信已发送58".equals(button.getText().toString())); // a second of the countdown gone
		String sent = api.store.code(PHONE);
		// This second click comes while the countdown runs. The text keeps counting down and the
		// stored code stays the same, so no new code was stored.
		button.performClick();
		waitFor(() -> "短信已发送56".equals(button.getText().toString()));
		assertEquals(sent, api.store.code(PHONE));
	}

	@Test
	public void thirdPartyLoginIsNotAuthorized() throws Exception {
		open(TabActivity.class, null);
		LoginActivity login = open(LoginActivity.class, null);
		login.findViewById(R.id.img_qq).performClick();
		// The third-party button is expected to fail with the auth_error toast, leaving the login
		// screen open and nobody logged in.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(login.getString(R.string.auth_error), ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertFalse(XUserMannager.getInstance().isLogin(login, false));
	}

	@Test
	public void thirdPartyAccountIsBoundToAnExistingUser() throws Exception {
		// the account a ThreeLogin left pending under its moid
		String moid = api.store.insert("moids", "moid", new JSONObject().fluentPut("site", "qq").fluentPut("code", "qq-1")
				.fluentPut("access_token", "t").fluentPut("expires_in", "7200")).getString("moid");
		open(TabActivity.class, null);
		open(LoginActivity.class, null);
		VerificationPhoneNumActivity verify = open(VerificationPhoneNumActivity.class, new Intent(RuntimeEnvironment.getApplication(), VerificationPhoneNumActivity.class)
				.putExtra("moid", moid).putExtra("platformName", "QQ").putExtra("type", "qq"));
		verify.findViewById(R.id.zj_bind).performClick();
		// Opens the activity that the click on zj_bind started, expected to be LoginBindActivity.
		final LoginBindActivity bind = open(started(verify));
		View page = page(bind, LoginNormalBindFragment.class);
		((TextView) page.findViewById(R.id.edt_name)).setText(PHONE);
		((TextView) page.findViewById(R.id.edt_pwd)).setText(PASSWORD);
		page.findViewById(R.id.txt_login).performClick();
		waitFor(bind::isFinishing);
		// The binds row for code qq-1 now carries this user's uid, so the password login on the
		// bind page tied the pending account to the existing user.
		assertEquals(user.getString("uid"), api.store.first("binds", "code", "qq-1").getString("uid"));
	}

	@Test
	public void alipayLoginPageAnswersBackToTheLogin() throws Exception {
		LoginActivity login = open(LoginActivity.class, null);
		page(login, LoginNormalFragment.class).findViewById(R.id.img_alipay).performClick();
		PaypalActivity alipay = open(started(login));
		WebView web = (WebView) alipay.findViewById(R.id.web_view);
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("alipay"));
		// The WebViewClient is called directly with a URL in the alipay: form carrying a code and
		// token; the activity then finishes.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipay:code:c1 access_token:t1");
		assertTrue(alipay.isFinishing());
	}

	@Test
	public void logoutGoesBackToTheHomeTab() throws Exception {
		TabActivity tabs = login();
		tabs.findViewById(R.id.layout_tab_4).performClick();
		idle();
		// Logout is called directly instead of through a screen. After idle, the my fragment is no
		// longer visible and isLogin is false.
		XUserMannager.getInstance().logout();
		idle();
		assertFalse(myFragment(tabs).isVisible());
		assertFalse(XUserMannager.getInstance().isLogin(tabs, false));
	}

	/**
	 * Searches the tab activity's fragments for a MyFragment, and fails the test with an
	 * AssertionError when there is none.
	 */
	static Fragment myFragment(TabActivity tabs) {
		for (Fragment f : tabs.getSupportFragmentManager().getFragments())
			if (f instanceof MyFragment)
				return f;
		throw new AssertionError("no my tab");
	}
}
