package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The actions that the start needs: version check and install report, welcome configuration,
 * authkey, verification codes, password, code and third-party login (with the binding of
 * third-party accounts), registration, phone binding, the logged-in user's data, red tips and
 * logout. Users are rows of "users" (uid, username, phone, password, nickname, avatar,
 * gender, level, score, sign_content, cover, label); a user's pets are rows of "pets" by uid.
 */
class StartActions {
	/** A user's fields that answers show (never the password). */
	static final List<String> USER_FIELDS = Arrays.asList("uid", "username", "nickname", "avatar", "gender",
			"level", "score", "sign_content", "cover", "address");

	static void register(ApiServer server) {
		final Store store = server.store;
		store.insert("versions", "id", new JSONObject().fluentPut("system", "android").fluentPut("appname", "lantenixApp")
				.fluentPut("version", "3.40").fluentPut("file", "lantenixApp-3.40.apk").fluentPut("content", ""));

		// version.html: the newest release for the client's system and app, and installs by device
		server.on("version", "getnew", c -> {
			JSONObject newest = null;
			for (JSONObject v : store.find("versions", "system", c.need("system"))) {
				if (v.getString("appname").equals(c.need("appname"))
						&& (newest == null || compareVersions(v.getString("version"), newest.getString("version")) > 0)) {
					newest = v;
				}
			}
			if (newest == null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "没有版本信息");
			}
			return new JSONObject().fluentPut("version", newest.getString("version"))
					.fluentPut("url", c.base + "upload/" + newest.getString("file"))
					.fluentPut("content", newest.getString("content"))
					.fluentPut("is_new", compareVersions(newest.getString("version"), c.gcode(0)) > 0 ? 1 : 0);
		});
		server.on("version", "install", c -> {
			String device = c.needDecrypted("duuid");
			if (store.first("installs", "device", device) == null) {
				store.insert("installs", "id", new JSONObject().fluentPut("device", device).fluentPut("model", c.gcode(6)));
			}
			return null;
		});
		// partner.html?do=search (the partner searches): users whose nickname, or whose pet's name or number, holds num,
		// each with that pet and its kind; type 1 only those the viewer follows
		server.on("partner", "search", c -> {
			String uid = Rows.viewer(c), num = c.need("num");
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject u : store.table("users").values()) {
				String other = u.getString("uid");
				JSONObject pet = store.first("pets", "uid", other);
				String pid = pet == null ? "" : pet.getString("pid"), petname = pet == null ? "" : pet.getString("petname");
				JSONObject kind = pet == null ? null : store.get("pettypes", pet.getString("type")); // the owner line's kind
				if (!other.equals(uid) && (!"1".equals(c.get("type")) || Rows.rlstatus(store, uid, other) > 0)
						&& (u.getString("nickname").contains(num) || petname != null && petname.contains(num) || pid.equals(num))) {
					found.add(Rows.user(c, other).fluentPut("sex", u.getString("gender")).fluentPut("pid", pid).fluentPut("petname", petname)
							.fluentPut("type_name", kind == null ? "" : kind.getString("ptname")));
				}
			}
			return Rows.page(c, found);
		});
		// share.html?do=index: the viewer shares a post to a site (weibo), kept in "shares"
		server.on("share", "index", c -> {
			store.insert("shares", "id", new JSONObject().fluentPut("uid", c.user().getString("uid")).fluentPut("ppid", c.need("ppid"))
					.fluentPut("site", c.need("site")).fluentPut("type", c.get("type")).fluentPut("content", c.get("content")));
			c.msg("分享成功");
			return null;
		});
		// main.html?do=welcome: the newest welcome picture held in "welcome" (url, ctime, target, size), none if empty
		server.on("main", "welcome", c -> {
			JSONObject last = null;
			for (JSONObject row : store.table("welcome").values()) {
				last = row;
			}
			return last;
		});

		server.on("login", "getauthkey", c -> {
			String uid = c.user().getString("uid");
			return new JSONObject().fluentPut("authkey", ApiServer.encrypt(uid + "|" + System.currentTimeMillis() / 1000 + "|" + c.ssid))
					.fluentPut("version", c.gcode(0));
		});
		server.on("login", "SendDynamicCode", c -> sendCode(c));
		server.on("register", "SendCode", c -> sendCode(c));
		server.on("mobile", "sendcode", c -> sendCode(c));
		server.on("login", "getcode", c -> {
			JSONObject user = store.first("users", "phone", c.need("phone"));
			if (user == null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "该手机号未注册");
			}
			sendCode(c);
			return new JSONObject().fluentPut("uid", user.getString("uid"));
		});
		server.on("login", "NormalLogin", c -> {
			String name = c.needDecrypted("username");
			String password = c.needDecrypted("password");
			JSONObject user = store.first("users", "username", name);
			if (user == null) {
				user = store.first("users", "phone", name);
			}
			if (user == null || !password.equals(user.getString("password"))) {
				throw new ApiServer.Fail(ApiServer.FAIL, "用户名或密码错误");
			}
			bindMoid(c, user);
			c.msg("登录成功");
			return login(c, user);
		});
		server.on("login", "DynamicLogin", c -> {
			String phone = c.need("phone");
			JSONObject user = store.first("users", "phone", phone);
			if (user == null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "该手机号未注册");
			}
			checkCode(c, phone, "code");
			bindMoid(c, user);
			c.msg("登录成功");
			return login(c, user);
		});
		// a third-party login: the linked user, or a moid that a later login or registration links
		server.on("login", "ThreeLogin", c -> {
			JSONObject account = new JSONObject();
			for (String pair : c.need("param").split(",")) {
				int colon = pair.indexOf(':');
				if (colon > 0) {
					account.put(pair.substring(0, colon), pair.substring(colon + 1));
				}
			}
			String site = c.need("type");
			for (JSONObject row : store.find("binds", "code", account.getString("uid"))) {
				if (site.equals(row.getString("site"))) {
					c.msg("登录成功");
					return login(c, store.get("users", row.getString("uid"))).fluentPut("moid", "");
				}
			}
			JSONObject pending = store.insert("moids", "moid", new JSONObject().fluentPut("site", site)
					.fluentPut("code", account.getString("uid")).fluentPut("access_token", account.getString("token"))
					.fluentPut("expires_in", account.getString("expires_in")));
			return new JSONObject().fluentPut("user", "").fluentPut("moid", pending.getString("moid"));
		});
		server.on("register", "PostBindPhone", c -> {
			JSONObject user = store.first("users", "phone", c.need("phone"));
			if (user == null) {
				return new JSONObject().fluentPut("status", "0");
			}
			c.msg("此手机号已注册账号" + user.getString("username") + ", 是否绑定已有账号?");
			return new JSONObject().fluentPut("status", "1").fluentPut("username", user.getString("username"));
		});
		server.on("login", "bind", c -> {
			String uid = c.user().getString("uid");
			bind(store, uid, c.need("site"), c.need("uid"), c.get("token"), c.get("expires_in"));
			c.msg("绑定成功");
			return new JSONObject().fluentPut("bind", binds(store, uid).toJSONString());
		});
		server.on("login", "Unbind", c -> {
			String uid = c.user().getString("uid");
			for (JSONObject row : store.find("binds", "uid", uid)) {
				if (row.getString("site").equals(c.need("site"))) {
					store.table("binds").remove(row.getString("id"));
				}
			}
			c.msg("解绑成功");
			return new JSONObject().fluentPut("bind", binds(store, uid).toJSONString());
		});
		server.on("login", "resetpass", c -> {
			// the uid that getcode answered, or the phone itself (the older screen sends the phone)
			JSONObject user = store.get("users", c.need("uid"));
			if (user == null) {
				user = store.first("users", "phone", c.need("uid"));
			}
			if (user == null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "用户不存在");
			}
			checkCode(c, user.getString("phone"), "yzcode");
			user.put("password", samePasswords(c.need("newpwd"), c.need("rptpwd")));
			c.msg("密码修改成功");
			return null;
		});
		server.on("login", "changepass", c -> {
			JSONObject user = c.user();
			if (!c.needDecrypted("password_old").equals(user.getString("password"))) {
				throw new ApiServer.Fail(ApiServer.FAIL, "原密码错误");
			}
			user.put("password", samePasswords(c.needDecrypted("password_new"), c.needDecrypted("password_new_ag")));
			c.msg("密码修改成功");
			return null;
		});
		server.on("login", "out", c -> {
			c.user();
			c.logout();
			c.msg("退出成功");
			return null;
		});

		// register.html: is the phone bound, then the submit (a right code for the phone) and the profile
		server.on("register", "PostPhone", c -> {
			JSONObject user = store.first("users", "phone", c.need("phone"));
			return user == null ? new JSONObject().fluentPut("phone_status", "0")
					: new JSONObject().fluentPut("phone_status", "1").fluentPut("username", user.getString("username"));
		});
		server.on("register", "PostSubmit", c -> {
			String phone = c.need("bdphone");
			String password = samePasswords(c.needDecrypted("password"), c.needDecrypted("passwordag"));
			String username = c.get("username") == null ? phone : c.get("username");
			if (store.first("users", "username", username) != null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "用户名已存在");
			}
			checkCode(c, phone, "code");
			// registering with a bound phone unbinds it from the earlier account
			for (JSONObject other : store.find("users", "phone", phone)) {
				other.put("phone", "");
			}
			JSONObject user = store.insert("users", "uid", new JSONObject().fluentPut("username", username)
					.fluentPut("nickname", username).fluentPut("phone", phone).fluentPut("password", password)
					.fluentPut("gender", c.get("gender") == null ? "0" : c.get("gender"))
					.fluentPut("avatar", c.file("file") == null ? "" : c.file("file"))
					.fluentPut("level", "0").fluentPut("score", 0).fluentPut("sign_content", "").fluentPut("cover", "")
					.fluentPut("label", ""));
			bindMoid(c, user);
			c.msg("注册成功");
			return login(c, user);
		});
		server.on("register", "completeInfo", c -> {
			JSONObject user = c.user();
			user.put("nickname", c.need("nickname"));
			if (c.file("file") != null) {
				user.put("avatar", c.file("file"));
			}
			if (c.get("sex") != null) {
				user.put("gender", c.get("sex"));
			}
			c.msg("资料已保存");
			return loginData(store, user);
		});
		// binding the logged-in user's phone: mobile.html?do=mobile binds, register BindPhone binds
		// (phone_status 0) or unbinds
		server.on("mobile", "mobile", c -> {
			JSONObject user = c.user();
			checkCode(c, c.need("phone"), "code");
			user.put("phone", c.need("phone"));
			c.msg("绑定成功");
			return null;
		});
		server.on("register", "BindPhone", c -> {
			JSONObject user = c.user();
			checkCode(c, c.need("phone"), "code");
			boolean bind = "0".equals(c.need("phone_status"));
			user.put("phone", bind ? c.need("phone") : "");
			c.msg(bind ? "绑定成功" : "解绑成功");
			return null;
		});

		// the logged-in user's page data and unread counts ("tips" rows: uid, key, num)
		server.on("user", "home", c -> {
			JSONObject user = c.user();
			String uid = user.getString("uid");
			JSONObject info = publicUser(user).fluentPut("bdmobile", user.getString("phone"))
					.fluentPut("pet_num", store.find("pets", "uid", uid).size()).fluentPut("level_icon", "")
					.fluentPut("cover", MyActions.cover(c, user))
					.fluentPut("photos", MyActions.photos(store, uid));
			return new JSONObject().fluentPut("user_info", info).fluentPut("pet_info", Rows.pets(store.find("pets", "uid", uid)))
					.fluentPut("content", MyActions.menus(uid));
		});
		server.on("common", "redtips", c -> {
			JSONObject tips = new JSONObject();
			for (JSONObject tip : store.find("tips", "uid", c.user().getString("uid"))) {
				if (tip.getIntValue("num") > 0 && (!"message".equals(c.get("key_type")) || tip.getString("key").startsWith("msg_"))) {
					tips.put(tip.getString("key"), new JSONObject().fluentPut("point_txt", tip.getString("num")));
				}
			}
			return tips;
		});
	}

	/** Sends a code to the phone that the authkey names. */
	static Object sendCode(Call c) {
		String phone = c.need("phone");
		c.checkAuthkey(phone);
		c.store.sendCode(phone);
		c.msg("验证码已发送");
		return null;
	}

	static void checkCode(Call c, String phone, String field) {
		if (!c.store.takeCode(phone, c.need(field))) {
			throw new ApiServer.Fail(ApiServer.FAIL, "验证码错误");
		}
	}

	static String samePasswords(String password, String again) {
		if (!password.equals(again)) {
			throw new ApiServer.Fail(ApiServer.FAIL, "两次输入的密码不一致");
		}
		return password;
	}

	static JSONObject login(Call c, JSONObject user) {
		c.login(user.getString("uid"));
		return loginData(c.store, user);
	}

	/** What XUserMannager.doLogin reads: data.user (with bdmobile), pets, bind (qq, weibo, weixin), label. */
	static JSONObject loginData(Store store, JSONObject user) {
		return new JSONObject().fluentPut("user", publicUser(user).fluentPut("bdmobile", user.getString("phone")))
				.fluentPut("pets", Rows.pets(store.find("pets", "uid", user.getString("uid")))).fluentPut("bind", binds(store, user.getString("uid")))
				.fluentPut("label", user.getString("label"));
	}

	/** A user's third-party accounts ("binds" rows: uid, site, code, access_token, expires_in) by site,
	 * each as JSON text, "" for none. */
	static JSONObject binds(Store store, String uid) {
		JSONObject bind = new JSONObject();
		for (String site : new String[] { "qq", "weibo", "weixin" }) {
			bind.put(site, "");
		}
		for (JSONObject row : store.find("binds", "uid", uid)) {
			bind.put(row.getString("site"), row.toJSONString());
		}
		return bind;
	}

	/** Links the third-party account that a ThreeLogin left under the moid sent, if any, to user. */
	static void bindMoid(Call c, JSONObject user) {
		JSONObject pending = c.store.table("moids").remove(c.get("moid"));
		if (pending != null) {
			bind(c.store, user.getString("uid"), pending.getString("site"), pending.getString("code"),
					pending.getString("access_token"), pending.getString("expires_in"));
		}
	}

	static void bind(Store store, String uid, String site, String code, String token, String expiresIn) {
		for (JSONObject row : store.find("binds", "site", site)) {
			if (uid.equals(row.getString("uid")) || row.getString("code").equals(code)) {
				store.table("binds").remove(row.getString("id"));
			}
		}
		store.insert("binds", "id", new JSONObject().fluentPut("uid", uid).fluentPut("site", site).fluentPut("code", code)
				.fluentPut("access_token", token).fluentPut("expires_in", expiresIn));
	}

	static JSONObject publicUser(JSONObject user) {
		JSONObject out = new JSONObject();
		for (String field : USER_FIELDS) {
			out.put(field, user.get(field));
		}
		return out;
	}

	/** Compares dotted versions ("3.40" after "3.9"); a missing part counts as 0. */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0,
					i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}
}
