package com.lantenix.activity.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.R;
import com.lantenix.manager.BusProvider;
import com.lantenix.ottoevent.ChanneOnItemClickEvent;
import com.lantenix.start.ScreenTest;
import com.lantenix.util.intent.IntentPushUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The feed part's screens against the server replacement: the logged-in user is a fan of a channel
 * that another user created, with one post of the user's in it that the other user liked; each
 * screen opened by the intent the app builds.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest extends ScreenTest {
	JSONObject owner, channel, post;
	/** The tab host that the login started from: the context the app's intents start from. */
	Activity home;

	@Before
	public void data() throws Exception {
		owner = api.store.insert("users", "uid", new JSONObject().fluentPut("username", "xiaobai").fluentPut("nickname", "小白")
				.fluentPut("phone", "13800000001").fluentPut("password", "123456").fluentPut("gender", "1").fluentPut("avatar", "")
				.fluentPut("level", "0").fluentPut("score", 0).fluentPut("sign_content", "").fluentPut("cover", "").fluentPut("label", ""));
		channel = api.store.insert("channels", "channel_id", new JSONObject().fluentPut("title", "柯基之家").fluentPut("type", "2")
				.fluentPut("uid", owner.getString("uid")).fluentPut("description", "短腿").fluentPut("status", "0").fluentPut("level", "0"));
		post = api.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("pid", "")
				.fluentPut("channel_id", channel.getString("channel_id")).fluentPut("photo_des", "晒太阳").fluentPut("location", "")
				.fluentPut("photo", JSONArray.parseArray("[{url:'',ppid:'1',width:'640',height:'480'}]")).fluentPut("addtime", "2026-01-01 10:00:00"));
		api.store.insert("zans", "id", new JSONObject().fluentPut("ppid", post.getString("ppid")).fluentPut("uid", owner.getString("uid")));
		home = login();
	}

	@Test
	public void searchAndClassifyShowTheServersChannels() throws Exception {
		fan(owner, "3");
		SearchActivity search = open(new Intent(home, SearchActivity.class));
		((TextView) search.findViewById(R.id.edt_search)).setText("柯基");
		waitFor(() -> search.mData.size() == 1);

		IntentPushUtil.pushToChannelClassifyActivity(home, "2");
		ChannelClassifyActivity classify = open(started(home));
		waitFor(() -> classify.mDatas.size() == 1);
		assertEquals("柯基之家", classify.mDatas.get(0).getTitle());
	}

	@Test
	public void aFanAppliesToManage() throws Exception {
		fan(owner, "3");
		JSONObject me = fan(user, "0");
		IntentPushUtil.pushToChannelApplyManagerActivity(home, channel.getString("channel_id"));
		ChannelApplyManagerActivity apply = open(started(home));
		apply.findViewById(R.id.submit).performClick();
		assertEquals("请输入申请理由", ShadowToast.getTextOfLatestToast());
		((TextView) apply.findViewById(R.id.channdl_notes_editText)).setText("每天都在线");
		((CheckBox) apply.findViewById(R.id.checkBox)).setChecked(true);
		apply.findViewById(R.id.submit).performClick();
		waitFor(apply::isFinishing);
		assertEquals("1", me.getString("level"));
	}

	@Test
	public void theCreatorPromotesAnApplicant() throws Exception {
		channel.put("uid", user.getString("uid"));
		fan(user, "3");
		JSONObject applicant = fan(owner, "1");
		ChannelManagerActivity manager = open(new Intent(home, ChannelManagerActivity.class).putExtra("channel_id", channel.getString("channel_id")));
		waitFor(() -> manager.mDatas.size() == 2);
		// the applicant's row (after its group's header) taps its button
		BusProvider.getInstance().post(new ChanneOnItemClickEvent(0, 1));
		waitFor(() -> "2".equals(applicant.getString("level")));
	}

	@Test
	public void likesCommentsAndAChannelsPosts() throws Exception {
		ZanListActivity zans = open(new Intent(home, ZanListActivity.class).putExtra("ppid", post.getString("ppid")));
		waitFor(() -> zans.mDatas.size() == 1);

		IntentPushUtil.pushToMainComment(home, post.getString("ppid"));
		MainCommentActivity comments = open(started(home));
		((TextView) comments.findViewById(R.id.edt_pinlun)).setText("好可爱");
		comments.findViewById(R.id.btn_send).performClick();
		waitFor(() -> api.store.find("comments", "ppid", post.getString("ppid")).size() == 1);
		assertEquals("好可爱", api.store.find("comments", "ppid", post.getString("ppid")).get(0).getString("content"));

		MainJuheActivity juhe = open(new Intent(home, MainJuheActivity.class).putExtra("type", "channel")
				.putExtra("id", channel.getString("channel_id")));
		waitFor(() -> !juhe.mDatas.isEmpty());
	}

	JSONObject fan(JSONObject member, String level) {
		return api.store.insert("channel_fans", "fans_id", new JSONObject().fluentPut("channel_id", channel.getString("channel_id"))
				.fluentPut("uid", member.getString("uid")).fluentPut("level", level));
	}
}
