package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Friends and messages: follows ("follows": uid follows fuid), the friend lists and searches, and
 * the message lists made from what others did: likes and comments on the user's posts (aboutme),
 * new followers (notice), and the posts of followed users (frienddt); chat photos and "sendpms"
 * messages ("pms": from, to, type, param).
 */
class MsgActions {
	static void register(ApiServer server) {
		older(server);
		final Store store = server.store;
		server.on("friend", "addfriends", c -> follow(c, c.need("add_uids").split(","), true));
		server.on("friend", "delfriend", c -> follow(c, c.need("del_uid").split(","), false));
		server.on("friend", "rlstatus", c -> new JSONObject().fluentPut("rlstatus",
				Rows.rlstatus(store, c.need("uid"), c.need("friend_uid"))));
		// type 0 all that the user follows or is followed by, 1 followed, 2 both ways, 3 followers
		server.on("friend", "getfriendlist", c -> {
			String uid = c.get("uid") == null ? c.user().getString("uid") : c.get("uid");
			int type = Rows.num(c, "type", 0);
			List<JSONObject> users = new ArrayList<JSONObject>();
			for (JSONObject u : store.table("users").values()) {
				int rl = Rows.rlstatus(store, uid, u.getString("uid")), back = Rows.rlstatus(store, u.getString("uid"), uid);
				boolean shown = type == 1 ? rl > 0 : type == 2 ? rl == 2 : type == 3 ? back > 0 : rl + back > 0;
				if (shown && matches(u, c.get("keywords"))) {
					users.add(u);
				}
			}
			users.sort(Comparator.comparing((JSONObject u) -> pinyin(u.getString("nickname"))).reversed()); // A first: Rows.page lists the rows last first
			return Rows.list(c, users(c, Rows.page(c, users)));
		});
		// users to follow: those the user does not follow yet, matching the keywords
		server.on("friend", "getInterest", c -> {
			String uid = Rows.viewer(c);
			List<JSONObject> users = new ArrayList<JSONObject>();
			for (JSONObject u : store.table("users").values()) {
				if (!u.getString("uid").equals(uid) && Rows.rlstatus(store, uid, u.getString("uid")) == 0 && matches(u, c.get("keywords"))) {
					users.add(u);
				}
			}
			return Rows.list(c, users(c, Rows.page(c, users))).fluentPut("title", "推荐关注");
		});
		server.on("friend", "fromPhone", c -> {
			List<JSONObject> users = new ArrayList<JSONObject>();
			for (String phone : c.need("phone").split(",")) {
				users.addAll(store.find("users", "phone", phone.trim()));
			}
			List<JSONObject> rows = users(c, users);
			for (int i = 0; i < rows.size(); i++) { // each with the phone by which the app tells its contacts apart
				rows.get(i).fluentPut("phone", users.get(i).getString("phone"));
			}
			return Rows.list(c, rows).fluentPut("msg", "");
		});
		// the channels that a user posted in, each with its posts
		server.on("friend", "channels", c -> {
			java.util.Map<String, JSONObject> byChannel = new java.util.LinkedHashMap<String, JSONObject>();
			for (JSONObject p : store.find("photos", "uid", c.need("uid"))) {
				JSONObject ch = store.get("channels", p.getString("channel_id"));
				if (ch != null) {
					JSONObject mine = byChannel.computeIfAbsent(ch.getString("channel_id"), k -> (ch.clone()).fluentPut("count", 0));
					mine.fluentPut("count", mine.getIntValue("count") + 1).fluentPut("photos", p.get("photo"));
				}
			}
			return Rows.list(c, Rows.page(c, new ArrayList<JSONObject>(byChannel.values())));
		});
		server.on("friend", "channeldetails", c -> {
			List<JSONObject> posts = store.find("photos", "uid", c.need("uid"));
			posts.removeIf(x -> !c.need("channel_id").equals(x.getString("channel_id")));
			return Rows.posts(c, Rows.page(c, posts));
		});

		server.on("msg", "aboutme", c -> {
			String uid = c.user().getString("uid");
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (JSONObject p : store.find("photos", "uid", uid)) {
				for (JSONObject z : store.find("zans", "ppid", p.getString("ppid"))) {
					items.add(about(c, "zan", p, z, null));
				}
				for (JSONObject cm : store.find("comments", "ppid", p.getString("ppid"))) {
					items.add(about(c, "comment", p, cm, cm));
				}
			}
			for (JSONObject r : store.find("replies", "to_uid", uid)) {
				items.add(about(c, "comment", store.get("photos", r.getString("ppid")), r, r));
			}
			return Rows.list(c, Rows.page(c, items));
		});
		server.on("msg", "notice", c -> {
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (JSONObject f : store.find("follows", "fuid", c.user().getString("uid"))) {
				JSONObject u = Rows.user(c, f.getString("uid"));
				items.add(new JSONObject().fluentPut("uid", u.getString("uid")).fluentPut("pic", u.getString("avatar"))
						.fluentPut("title", u.getString("nickname")).fluentPut("content", "关注了你").fluentPut("type", 1)
						.fluentPut("time", f.getString("addtime")).fluentPut("notice_type", "follow")
						.fluentPut("rlstats", u.getIntValue("rlstatus")).fluentPut("obj_id", u.getIntValue("uid")));
			}
			return Rows.list(c, Rows.page(c, items)).fluentPut("count", items.size());
		});
		server.on("msg", "frienddt", c -> {
			List<JSONObject> items = new ArrayList<JSONObject>();
			List<JSONObject> posts = Rows.in(store, "photos", "uid", Rows.followed(store, c.user().getString("uid")));
			for (JSONObject p : Rows.page(c, posts)) {
				items.add(new JSONObject().fluentPut("user_info", Rows.user(c, p.getString("uid")).fluentPut("time", p.getString("addtime"))
						.fluentPut("address", p.getString("location"))).fluentPut("event_info", p.clone().fluentPut("type", 1)
						.fluentPut("content", p.getString("photo_des")).fluentPut("content_format", p.getString("photo_des_format"))));
			}
			return Rows.list(c, items).fluentPut("count", posts.size());
		});
		server.on("chat", "photo", c -> {
			c.user();
			return new JSONObject().fluentPut("pic", c.file("photo"));
		});
		server.on("common", "sendpms", c -> {
			String uid = c.user().getString("uid");
			for (String to : c.need("uids").split(",")) {
				store.insert("pms", "id", new JSONObject().fluentPut("from", uid).fluentPut("to", to).fluentPut("type", c.get("type"))
						.fluentPut("param", c.get("param")).fluentPut("addtime", Rows.now()));
			}
			c.msg("发送成功");
			return null;
		});
		// places ("places": placeid, faid, the parent's id, and name), seeded with a few
		Rows.seed(store, "places", "placeid", "[{faid:'0',name:'北京'},{faid:'0',name:'上海'},{faid:'1',name:'北京市'},{faid:'3',name:'朝阳区'}]");
		server.on("common", "getplace", c -> new JSONObject().fluentPut("list", store.find("places", "faid", c.get("faid") == null ? "0" : c.get("faid"))));
	}

	/** Follows (or unfollows) each uid; the answer lists {uid, res, rlstatus} as BtnSideView reads it. */
	/** The owners of the pets "pid,pid...". */
	static String[] owners(Call c, String pids) {
		String[] uids = pids.split(",");
		for (int i = 0; i < uids.length; i++) {
			uids[i] = Rows.need(c.store, "pets", uids[i].trim(), "宠物不存在").getString("uid");
		}
		return uids;
	}

	static Object follow(Call c, String[] uids, boolean add) {
		String uid = c.user().getString("uid");
		JSONArray out = new JSONArray();
		for (String other : uids) {
			if (other.equals(uid) || c.store.get("users", other) == null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "不能关注此用户");
			}
			if ((Rows.pair(c.store, "follows", "uid", uid, "fuid", other) == null) == add) {
				Rows.toggle(c.store, "follows", "uid", uid, "fuid", other);
			}
			out.add(new JSONObject().fluentPut("uid", other).fluentPut("res", 1).fluentPut("rlstatus", Rows.rlstatus(c.store, uid, other)));
		}
		c.msg(add ? "关注成功" : "已取消关注");
		return out;
	}

	static boolean matches(JSONObject user, String keywords) {
		return keywords == null || String.valueOf(user.get("nickname")).contains(keywords) || String.valueOf(user.get("username")).contains(keywords);
	}

	static List<JSONObject> users(Call c, List<JSONObject> rows) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject u : rows) {
			out.add(Rows.user(c, u.getString("uid")).fluentPut("des", u.getString("sign_content")).fluentPut("pinyin", pinyin(u.getString("nickname"))));
		}
		return out;
	}

	/** The friend pickers' index letter of a nickname: the first letter of its pinyin (A-Z), else "#". */
	static String pinyin(String nickname) {
		char first = nickname == null || nickname.isEmpty() ? '#' : nickname.charAt(0);
		String[] readings = PinyinHelper.toHanyuPinyinStringArray(first);
		char letter = Character.toUpperCase(readings != null && readings.length > 0 ? readings[0].charAt(0) : first);
		return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
	}

	/** One aboutme item (MD_AboutMeInfo): who did it, on which post, and the comment's text. */
	static JSONObject about(Call c, String type, JSONObject post, JSONObject by, JSONObject comment) {
		JSONObject u = Rows.user(c, by.getString("uid"));
		JSONObject item = new JSONObject().fluentPut("type", type).fluentPut("ppid", post.getString("ppid"))
				.fluentPut("zan_count", Rows.count(c.store, "zans", "ppid", post.getString("ppid")))
				.fluentPut("user_info", new JSONObject().fluentPut("avatar", u.getString("avatar")).fluentPut("nickname", u.getString("nickname"))
						.fluentPut("content", post.getString("photo_des")))
				.fluentPut("friend_info", new JSONObject().fluentPut("uid", u.getString("uid")).fluentPut("avatar", u.getString("avatar"))
						.fluentPut("nickname", u.getString("nickname")).fluentPut("sex", u.getString("gender")));
		if (comment != null) {
			// from whom to whom (MD_Reply): a comment goes to the post's author, a reply to its to_uid
			String to = comment.getString("to_uid") == null ? post.getString("uid") : comment.getString("to_uid");
			item.fluentPut("pcid", comment.getString(comment.containsKey("pcid") ? "pcid" : "comment_id")).fluentPut("reply_info",
					new JSONArray().fluentAdd(comment.clone().fluentPut("from_nickname", u.getString("nickname"))
							.fluentPut("from_uid", u.getIntValue("uid")).fluentPut("to_uid", Integer.parseInt(to))
							.fluentPut("to_nickname", Rows.user(c, to).getString("nickname"))));
		} else {
			item.put("zan_info", new JSONArray().fluentAdd(u));
		}
		return item;
	}

	/**
	 * The older message screens' calls (net/api): "notices" of a type (zan: the likes on the user's
	 * posts; system: the new followers) and "comments" on the user's posts (sent=0) or by the user
	 * (sent=1), each a plain list.
	 */
	static void older(ApiServer server) {
		final Store store = server.store;
		// users that the viewer does not follow yet, each with the main pet
		server.on("friend", "recommend", c -> {
			String uid = Rows.viewer(c);
			List<JSONObject> users = new ArrayList<JSONObject>();
			for (JSONObject u : store.table("users").values()) {
				if (!u.getString("uid").equals(uid) && Rows.rlstatus(store, uid, u.getString("uid")) == 0) {
					JSONObject pet = store.first("pets", "uid", u.getString("uid"));
					users.add(Rows.user(c, u.getString("uid")).fluentPut("sex", u.getString("gender"))
							.fluentPut("pid", pet == null ? "" : pet.getString("pid")).fluentPut("petname", pet == null ? "" : pet.getString("petname")));
				}
			}
			return Rows.page(c, users);
		});
		// partners of the older screens are the follows of the pets' owners
		server.on("partner", "add", c -> follow(c, owners(c, c.need("pids")), true));
		server.on("partner", "del", c -> follow(c, owners(c, c.need("pids")), false));
		// the ready-made comment words: their types, or the words of one type
		Rows.seed(store, "wordtypes", "id", "[{key:'praise',name:'夸奖'},{key:'fun',name:'逗趣'}]");
		Rows.seed(store, "words", "id", "[{type:'praise',content:'好可爱呀'},{type:'praise',content:'萌翻了'},{type:'fun',content:'哈哈哈'}]");
		server.on("comment", "words", c -> c.get("type") == null ? new ArrayList<JSONObject>(store.table("wordtypes").values())
				: Rows.page(c, store.find("words", "type", c.get("type"))));
		server.on("msg", "notices", c -> {
			String uid = c.user().getString("uid");
			List<JSONObject> items = new ArrayList<JSONObject>();
			if ("zan".equals(c.get("type"))) {
				for (JSONObject p : store.find("photos", "uid", uid)) {
					for (JSONObject z : store.find("zans", "ppid", p.getString("ppid"))) {
						JSONObject u = Rows.user(c, z.getString("uid"));
						items.add(new JSONObject().fluentPut("uid", u.getString("uid")).fluentPut("nickname", u.getString("nickname"))
								.fluentPut("avatar", u.getString("avatar")).fluentPut("object_id", p.getString("ppid")).fluentPut("type", "zan")
								.fluentPut("photo_des", p.getString("photo_des")).fluentPut("acttime", seconds(z.getString("addtime"))));
					}
				}
			} else {
				for (JSONObject f : store.find("follows", "fuid", uid)) {
					JSONObject u = Rows.user(c, f.getString("uid"));
					items.add(new JSONObject().fluentPut("avatar", u.getString("avatar")).fluentPut("dateline", seconds(f.getString("addtime")))
							.fluentPut("include_word", u.getString("nickname") + " 关注了你"));
				}
			}
			return Rows.page(c, items);
		});
		server.on("msg", "comments", c -> {
			String uid = c.user().getString("uid");
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (JSONObject cm : store.table("comments").values()) {
				JSONObject post = store.get("photos", cm.getString("ppid"));
				boolean mine = "1".equals(c.get("sent")) ? uid.equals(cm.getString("uid")) : post != null && uid.equals(post.getString("uid"));
				if (mine && (c.get("opp_uid") == null || c.get("opp_uid").equals(cm.getString("uid")))) {
					JSONObject u = Rows.user(c, cm.getString("uid"));
					items.add(new JSONObject().fluentPut("pcid", cm.getString("pcid")).fluentPut("uid", cm.getString("uid"))
							.fluentPut("name", u.getString("nickname")).fluentPut("avatar", u.getString("avatar"))
							.fluentPut("include_words", cm.getString("content")).fluentPut("audio", cm.getString("audio"))
							.fluentPut("audio_time", cm.getString("audio_time")).fluentPut("dateline", seconds(cm.getString("addtime")))
							.fluentPut("relateed_id", cm.getString("ppid")).fluentPut("pub_uid", post == null ? "" : post.getString("uid")));
				}
			}
			return Rows.page(c, items);
		});
	}

	/** A stored time ("yyyy-MM-dd HH:mm:ss") in seconds, as the older lists read their times; none: "". */
	static String seconds(String time) {
		try {
			return time == null ? "" : String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000);
		} catch (java.text.ParseException e) {
			return "";
		}
	}
}
