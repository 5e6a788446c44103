/*
 * Each test starts a fresh ApiServer and talks to it through an OkHttp client whose CookieManager
 * keeps every cookie, so the session cookie one answer sets goes along with the next request.
 * send, upload and call build the request shapes described below and parse every answer as one
 * JSON object. authkey signs with the current session cookie. register chains the three
 * registration steps and reads the SMS code straight from server.store, which the tests also use
 * to seed records and check results. The assertions treat errorCode 100 as done, 101 as refused
 * and 303 as no session.
 */
package server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lantenix.net.Encryptor;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;

/**
 * The API server answers requests in the forms that net/NetManager sends (GET with the values
 * appended, form POST, multipart upload for CookieRequest), with values encrypted by the app's
 * net/Encryptor and the session in the X15t_ssid cookie.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServerTest {
	ApiServer server;
	OkHttpClient client = new OkHttpClient();
	/**
	 * A null store gives CookieManager its in-memory default store, and ACCEPT_ALL keeps cookies
	 * whatever host set them.
	 */
	CookieManager cookies = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

	@Before
	public void start() throws Exception {
		server = new ApiServer().start(0);
		client.setCookieHandler(cookies);
	}

	@After
	public void stop() {
		server.stop();
	}

	/** As NetRequest.buildUrl and NetManager.sendRequest: a POST form, or a GET with "&key=value"s. */
	JSONObject send(boolean post, String action, String... params) throws Exception {
		// action must already hold its '?', since everything after it is added with '&'; the
		// encrypted client string goes on every send but not on upload.
		String url = server.baseUrl() + action + "&_gcode=" + Encryptor.encrypt("3.40|ANDROID|a1|0|0|15|test");
		FormEncodingBuilder form = new FormEncodingBuilder();
		for (int i = 0; i < params.length; i += 2) {
			if (post) {
				form.add(params[i], params[i + 1]);
			} else {
				// GET values are appended without URL encoding, so they must not hold '&', '=' or
				// spaces: send(false, "user.html?do=home", "uid", "5") ends in
				// "&_gcode=...&uid=5".
				url += "&" + params[i] + "=" + params[i + 1];
			}
		}
		Request.Builder request = new Request.Builder().url(url);
		return call(post ? request.post(form.build()) : request);
	}

	/** As NetManager.upload: multipart, a file part under "file". */
	JSONObject upload(String action, byte[] file, String... params) throws Exception {
		MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
		for (int i = 0; i < params.length; i += 2) {
			builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + params[i] + "\""),
					RequestBody.create(null, params[i + 1]));
		}
		builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"a.jpg\"\r\n"),
				RequestBody.create(MediaType.parse("image/*"), file));
		return call(new Request.Builder().url(server.baseUrl() + action).post(builder.build()));
	}

	JSONObject call(Request.Builder request) throws Exception {
		// The whole body is read and parsed as JSON, so an answer that is not JSON makes the test
		// fail here.
		return JSON.parseObject(client.newCall(request.build()).execute().body().string());
	}

	/** As NetManager.buildAuthKey. */
	String authkey(String who) {
		// The time is in whole seconds, so 1234567 ms gives 1234. With no X15t_ssid cookie yet,
		// ssid() is null and the text ends in "|null".
		return Encryptor.encrypt(who + "|" + System.currentTimeMillis() / 1000 + "|" + ssid());
	}

	String ssid() {
		for (HttpCookie cookie : cookies.getCookieStore().getCookies()) {
			if ("X15t_ssid".equals(cookie.getName())) {
				return cookie.getValue();
			}
		}
		return null;
	}

	/**
	 * Only the first pair of more is used, in place of type=0: register(p, pw, "moid", m) sends
	 * moid=m and no type. The phone must be new, or the first assertion fails.
	 */
	JSONObject register(String phone, String password, String... more) throws Exception {
		assertEquals("0", send(true, "register.html?do=PostPhone", "phone", phone).getJSONObject("data").getString("phone_status"));
		// authkey runs after PostPhone has answered, so it signs with whatever session cookie that
		// call left.
		assertEquals(100, send(true, "register.html?do=SendCode", "phone", phone, "authkey", authkey(phone)).getIntValue("errorCode"));
		// The code comes straight from the server's store; both password fields carry the same
		// encrypted text, and the three bytes become the avatar.
		return upload("register.html?do=PostSubmit", new byte[] { 1, 2, 3 }, "bdphone", phone, "code", server.store.code(phone),
				"password", Encryptor.encrypt(password), "passwordag", Encryptor.encrypt(password), "gender", "1", more.length > 0 ? more[0] : "type", more.length > 0 ? more[1] : "0");
	}

	@Test
	public void registrationMakesALoggedInUserWithTheUploadedAvatar() throws Exception {
		JSONObject answer = register("13800000001", "secret");
		assertEquals(100, answer.getIntValue("errorCode"));
		JSONObject user = answer.getJSONObject("data").getJSONObject("user");
		assertEquals("13800000001", user.getString("bdmobile"));
		// The avatar URL is served by the same server and gives back the uploaded bytes.
		assertArrayEquals(new byte[] { 1, 2, 3 }, client.newCall(new Request.Builder().url(user.getString("avatar")).build())
				.execute().body().bytes());
		// home, sent with no parameters, names the user from the session cookie alone.
		assertEquals(user.getString("uid"), send(false, "user.html?do=home").getJSONObject("data")
				.getJSONObject("user_info").getString("uid"));
		assertEquals("1", send(true, "register.html?do=PostPhone", "phone", "13800000001").getJSONObject("data").getString("phone_status"));
	}

	@Test
	public void loginChecksThePasswordAndTheSessionCookieFollowsUntilLogout() throws Exception {
		register("13800000002", "secret");
		assertEquals(100, send(true, "login.html?do=out").getIntValue("errorCode"));
		assertEquals(303, send(false, "user.html?do=home").getIntValue("errorCode"));
		// Login is sent as multipart with an empty file; both username and password are encrypted.
		JSONObject wrong = upload("login.html?do=NormalLogin", new byte[0], "username", Encryptor.encrypt("13800000002"),
				"password", Encryptor.encrypt("wrong"));
		assertEquals(101, wrong.getIntValue("errorCode"));
		// A refused login leaves no session behind.
		assertEquals(303, send(false, "user.html?do=home").getIntValue("errorCode"));
		JSONObject right = upload("login.html?do=NormalLogin", new byte[0], "username", Encryptor.encrypt("13800000002"),
				"password", Encryptor.encrypt("secret"));
		assertEquals(100, right.getIntValue("errorCode"));
		assertEquals("13800000002", send(false, "user.html?do=home").getJSONObject("data").getJSONObject("user_info").getString("username"));
	}

	@Test
	public void codesNeedTheAuthkeyOfTheirPhoneAndARightCode() throws Exception {
		send(true, "register.html?do=PostPhone", "phone", "13800000003");
		// A key signed for another phone is refused, and no code is stored for this one.
		assertEquals(101, send(true, "register.html?do=SendCode", "phone", "13800000003", "authkey", authkey("13800000004")).getIntValue("errorCode"));
		assertNull(server.store.code("13800000003"));
		send(true, "register.html?do=SendCode", "phone", "13800000003", "authkey", authkey("13800000003"));
		// The real code exists by now, so only the wrong value x causes the error message.
		JSONObject answer = upload("register.html?do=PostSubmit", new byte[0], "bdphone", "13800000003", "code", "x",
				"password", Encryptor.encrypt("a"), "passwordag", Encryptor.encrypt("a"));
		assertEquals("验证码错误", answer.getString("errorMsg"));
	}

	@Test
	public void aThirdPartyAccountLinkedAtRegistrationLogsInItsUser() throws Exception {
		String account = "uid:wx42,token:t,expires_in:7200,refresh_token:1";
		// An account with no linked user gets user as an empty string and a moid, which register
		// then sends to link it.
		JSONObject first = send(true, "login.html?do=ThreeLogin", "type", "weixin", "param", account, "getpets", "1").getJSONObject("data");
		assertEquals("", first.getString("user"));
		String uid = register("13800000005", "pw", "moid", first.getString("moid")).getJSONObject("data").getJSONObject("user").getString("uid");
		send(true, "login.html?do=out");
		JSONObject again = send(true, "login.html?do=ThreeLogin", "type", "weixin", "param", account, "getpets", "1").getJSONObject("data");
		assertEquals(uid, again.getJSONObject("user").getString("uid"));
		// bind.weixin holds a JSON string that is parsed again; its code is the uid given in the
		// account string.
		assertEquals("wx42", JSON.parseObject(again.getJSONObject("bind").getString("weixin")).getString("code"));
	}

	@Test
	public void aPostShowsInTheFeedWithItsLikesAndCommentsFollowingActions() throws Exception {
		register("13800000006", "pw");
		String aid = upload("photo.html?do=upload", new byte[] { 7 }, "authcode", "/sd/a.jpg").getJSONObject("data").getString("aid");
		// The uploaded photo is named as aid_ plus its aid, and the size 40X30 comes back as width
		// 40 in the feed.
		String ppid = send(true, "photo.html?do=publish", "ids", "aid_" + aid, "sizes", "40X30", "photo_des", "hi")
				.getJSONObject("data").getString("ppid");
		send(true, "photo.html?do=zan", "ppid", ppid);
		String pcid = send(true, "photo.html?do=addcomment", "ppid", ppid, "type", "1", "content", "nice")
				.getJSONObject("data").getJSONObject("comment").getString("pcid");
		// Passing the first comment's pcid makes this a reply: plnum counts both comments, and
		// detail lists the reply under that comment's replys.
		send(true, "photo.html?do=addcomment", "ppid", ppid, "pcid", pcid, "type", "1", "content", "thanks");
		JSONObject post = send(false, "main.html?do=index", "page_id", "0", "page_limit", "10").getJSONObject("data").getJSONArray("list").getJSONObject(0);
		assertEquals("hi", post.getString("photo_des"));
		assertEquals("40", post.getJSONArray("photo").getJSONObject(0).getString("width"));
		assertEquals(1, post.getIntValue("zan"));
		assertEquals(1, post.getIntValue("is_zan"));
		assertEquals(2, post.getIntValue("plnum"));
		assertEquals("thanks", send(false, "photo.html?do=detail", "ppid", ppid, "page_id", "0").getJSONObject("data")
				.getJSONArray("comments").getJSONObject(0).getJSONArray("replys").getJSONObject(0).getString("content"));
		// A second zan on the same post takes the like back, so the follow feed shows 0.
		send(true, "photo.html?do=zan", "ppid", ppid);
		assertEquals(0, send(false, "main.html?do=follow").getJSONObject("data").getJSONObject("follow_users").getJSONArray("list").getJSONObject(0).getIntValue("zan"));
	}

	@Test
	public void aFollowTogglesAndShowsInTheListsAndNotices() throws Exception {
		String other = register("13800000007", "pw").getJSONObject("data").getJSONObject("user").getString("uid");
		// Logging out first means the calls below run as the second user.
		send(true, "login.html?do=out");
		String me = register("13800000008", "pw").getJSONObject("data").getJSONObject("user").getString("uid");
		// Following sets rlstatus to 1 for the pair; delfriend sets it back to 0 and empties the
		// list.
		assertEquals(1, send(false, "friend.html?do=addfriends", "add_uids", other).getJSONArray("data").getJSONObject(0).getIntValue("rlstatus"));
		assertEquals(other, send(false, "friend.html?do=getfriendlist", "uid", me, "type", "1").getJSONObject("data")
				.getJSONArray("list").getJSONObject(0).getString("uid"));
		assertEquals(1, send(false, "friend.html?do=rlstatus", "uid", me, "friend_uid", other).getJSONObject("data").getIntValue("rlstatus"));
		assertEquals(0, send(false, "friend.html?do=delfriend", "del_uid", other).getJSONArray("data").getJSONObject(0).getIntValue("rlstatus"));
		assertEquals(0, send(false, "friend.html?do=getfriendlist", "uid", me, "type", "1").getJSONObject("data").getJSONArray("list").size());
	}

	@Test
	public void aPkVoteCountsOncePerUserAndPair() throws Exception {
		register("13800000009", "pw");
		send(true, "photo.html?do=publish", "channel_id", "1", "activity_id", "1", "photo_des", "a");
		send(true, "photo.html?do=publish", "channel_id", "1", "activity_id", "1", "photo_des", "b");
		// Two entries in the same channel and activity give getpkphoto a pair to show.
		JSONObject pair = send(false, "pk.html?do=getpkphoto", "channel_id", "1", "activity_id", "1").getJSONObject("data");
		String left = pair.getJSONObject("left_photo").getString("code");
		// The vote code encrypts the session, the chosen photo's code, a1 and the time in
		// milliseconds; sending the same code again is refused.
		String code = Encryptor.encrypt(ssid() + "," + left + ",a1," + System.currentTimeMillis());
		assertEquals("1", send(true, "pk.html?do=vote", "code", code).getJSONObject("data").getString("finish"));
		assertEquals(101, send(true, "pk.html?do=vote", "code", code).getIntValue("errorCode"));
		assertEquals(1, server.store.get("photos", left).getIntValue("pk_win"));
	}

	@Test
	public void aTaskPaysOnceAndTheMallSpendsOnlyWhatTheUserHas() throws Exception {
		String uid = register("13800000010", "pw").getJSONObject("data").getJSONObject("user").getString("uid");
		server.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", uid)); // his first post: task 2 is done
		assertEquals(100, send(false, "task.html?do=receive", "task_id", "2").getIntValue("errorCode"));
		// The reward is paid only once, so a second receive is refused.
		assertEquals(101, send(false, "task.html?do=receive", "task_id", "2").getIntValue("errorCode"));
		// sgid 1 is refused for want of funds, while sgid 2 goes through, leaves a balance of 15
		// and puts its item at the head of mybox.
		assertEquals(101, send(false, "mall.html?do=exchange", "sgid", "1", "num", "1").getIntValue("errorCode"));
		assertEquals(15, send(false, "mall.html?do=exchange", "sgid", "2", "num", "1").getJSONObject("data").getIntValue("gutoumoney"));
		assertEquals("小红花", send(false, "mall.html?do=mybox", "virtual", "0").getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("title"));
	}

	/** The older PK screens: an entry counts one support per user, and a home card binds only with the code sent to its phone. */
	@Test
	public void olderPkSupportCountsOnceAndHomeCardNeedsTheCode() throws Exception {
		register("13800000011", "secret");
		server.store.insert("photos", "ppid", new JSONObject().fluentPut("uid", "1").fluentPut("activity_id", "1").fluentPut("channel_id", "1"));
		// apply_id 1 is the photo inserted above, the first in this test's fresh store; a second
		// support by the same user is refused.
		assertEquals("1", send(true, "pk.html?do=support", "apply_id", "1").getJSONObject("data").getString("votes"));
		assertEquals(101, send(true, "pk.html?do=support", "apply_id", "1").getIntValue("errorCode"));
		assertEquals("1", send(false, "pk.html?do=list", "pkid", "1").getJSONArray("data").getJSONObject(0).getString("votes"));

		// mobile.html sends the code that homecard.html checks; the wrong value x is refused
		// before the right one binds HC002.
		send(true, "mobile.html?do=sendcode", "phone", "13800000012", "authkey", authkey("13800000012"));
		assertEquals(101, send(true, "homecard.html?do=bind", "card", "HC002", "phone", "13800000012", "code", "x").getIntValue("errorCode"));
		send(true, "homecard.html?do=bind", "card", "HC002", "phone", "13800000012", "code", server.store.code("13800000012"));
		assertEquals("HC002", send(false, "homecard.html?do=mycards").getJSONArray("data").getJSONObject(0).getString("card"));
	}
}
