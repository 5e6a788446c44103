package com.lantenix.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.activity.TabActivity;
import com.lantenix.activity.login.LoginActivity;
import com.lantenix.manager.BusProvider;
import com.lantenix.manager.XUserMannager;
import com.lantenix.ottoevent.ChanneOnItemClickEvent;
import com.lantenix.util.intent.IntentPushUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.ApiServer;

/**
 * The feed part's screens against the server replacement: a logged-in fan of a channel that
 * another user created, with one post of the fan's in it; each screen opened by the intent the
 * app builds.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
	ApiServer api;
	JSONObject me, owner, channel, post;
	/** The tab host that the login started from: the context the app's intents start from. */
	Activity home;

	@Before
	public void start() throws Exception {
		api = new ApiServer().start(0);
		System.setProperty("lantenix.api", api.baseUrl());
		me = user("13800000000", "旺财");
		owner = user("13800000001", "小白");
		channel = api.store.insert("channels", "channel_id", new JSONObject().fluentPut("title", "柯基之家").fluentPut("type", "2")
				.fluentPut("uid", owner.getString("uid")).fluentPut("description", "短腿").fluentPut("status", "0").fluentPut("level", "0"));
		fan(owner, "3");
		fan(me, "0");
		post = api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", me.getString("uid")).fluentPut("pid", "")
				.fluentPut("channel_id", channel.getString("channel_id")).fluentPut("photo_des", "晒太阳").fluentPut("location", "")
				.fluentPut("photo", new com.alibaba.fastjson.JSONArray()).fluentPut("addtime", "2026-01-01 10:00:00"));
		api.store.insert("zans", "id", new JSONObject().fluentPut("ppid", post.getString("ppid")).fluentPut("uid", owner.getString("uid")));
	}

	@After
	public void stop() {
		XUserMannager.getInstance().logout();
		api.stop();
	}

	@Test
	public void searchAndClassifyShowTheServersChannels() throws Exception {
		login(me);
		SearchActivity search = open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
		((TextView) search.findViewById(R.id.edt_search)).setText("柯基");
		waitFor(() -> search.mData.size() == 1);

		IntentPushUtil.pushToChannelClassifyActivity(home, "2");
		ChannelClassifyActivity classify = open(started());
		waitFor(() -> classify.mDatas.size() == 1);
		assertEquals("柯基之家", classify.mDatas.get(0).getTitle());
	}

	@Test
	public void applyToManageAndTheCreatorPromotes() throws Exception {
		login(me);
		IntentPushUtil.pushToChannelApplyManagerActivity(home, channel.getString("channel_id"));
		ChannelApplyManagerActivity apply = open(started());
		apply.findViewById(R.id.submit).performClick();
		assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());
		((TextView) apply.findViewById(R.id.channdl_notes_editText)).setText("每天都在线");
		((CheckBox) apply.findViewById(R.id.checkBox)).setChecked(true);
		apply.findViewById(R.id.submit).performClick();
		waitFor(apply::isFinishing);
		assertEquals("1", fanRow(me).getString("level"));

		login(owner);
		ChannelManagerActivity manager = open(new Intent(RuntimeEnvironment.getApplication(), ChannelManagerActivity.class)
				.putExtra("channel_id", channel.getString("channel_id")));
		waitFor(() -> manager.mDatas.size() == 2);
		// the applicant's row (after its group's header) taps its button
		BusProvider.getInstance().post(new ChanneOnItemClickEvent(0, 1));
		waitFor(() -> "2".equals(fanRow(me).getString("level")));
	}

	@Test
	public void likesCommentsAndAPetsPosts() throws Exception {
		login(me);
		ZanListActivity zans = open(new Intent(RuntimeEnvironment.getApplication(), ZanListActivity.class).putExtra("ppid", post.getString("ppid")));
		waitFor(() -> zans.mDatas.size() == 2);

		IntentPushUtil.pushToMainComment(home, post.getString("ppid"));
		MainCommentActivity comments = open(started());
		((TextView) comments.findViewById(R.id.edt_pinlun)).setText("好可爱");
		comments.findViewById(R.id.btn_send).performClick();
		waitFor(() -> api.store.find("comments", "ppid", post.getString("ppid")).size() == 1);
		assertEquals("好可爱", api.store.find("comments", "ppid", post.getString("ppid")).get(0).getString("content"));

		MainJuheActivity juhe = open(new Intent(RuntimeEnvironment.getApplication(), MainJuheActivity.class).putExtra("type", "channel")
				.putExtra("id", channel.getString("channel_id")));
		waitFor(() -> !juhe.mDatas.isEmpty());
	}

	JSONObject user(String phone, String nickname) {
		return api.store.insert("users", "uid", new JSONObject().fluentPut("username", phone).fluentPut("nickname", nickname)
				.fluentPut("phone", phone).fluentPut("password", "123456").fluentPut("gender", "1").fluentPut("avatar", "")
				.fluentPut("level", "0").fluentPut("score", 0).fluentPut("sign_content", "").fluentPut("cover", "").fluentPut("label", ""));
	}

	void fan(JSONObject user, String level) {
		api.store.insert("channel_fans", "fans_id", new JSONObject().fluentPut("channel_id", channel.getString("channel_id"))
				.fluentPut("uid", user.getString("uid")).fluentPut("level", level));
	}

	JSONObject fanRow(JSONObject user) {
		for (JSONObject f : api.store.find("channel_fans", "channel_id", channel.getString("channel_id")))
			if (f.getString("uid").equals(user.getString("uid")))
				return f;
		return null;
	}

	/** Logs in on the login screen, as the app does. */
	void login(JSONObject user) throws Exception {
		XUserMannager.getInstance().logout();
		home = open(new Intent(RuntimeEnvironment.getApplication(), TabActivity.class));
		LoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		((TextView) login.findViewById(R.id.edt_name)).setText(user.getString("phone"));
		((TextView) login.findViewById(R.id.edt_pwd)).setText("123456");
		login.findViewById(R.id.txt_login).performClick();
		waitFor(login::isFinishing);
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws Exception {
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	/** The screen that the app last started from the tab host. */
	Intent started() {
		return shadowOf(home).getNextStartedActivity();
	}

	/** Runs the main looper, its clock going with the real one, until the condition holds (at most 10 s). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		if (!condition.call())
			throw new AssertionError("timed out");
	}
}
