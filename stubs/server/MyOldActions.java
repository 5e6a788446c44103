/*
 * Handlers registered here keep all data in the server's Store tables and change rows in place.
 * Listing handlers page rows with Rows.page, then reshape them: mains takes a post's first picture
 * as its photo, and days merges consecutive posts that share a day into one entry. photos splits a
 * pet's posts into stories or plain photos by whether a title is set, optionally narrowed to the
 * month prefix that month builds. pet.html?do=edit saves only the fields sent and answers with
 * petView, which adds counts, the partner status and the parsed item lists.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The calls of the older "my" screens (net.api): a pet's photos by day, its stories and records,
 * recommended pets, pet items (seeded "petitems" by kind), the
 * pet form with its medals ("medals": pid, image), health data and history ("healthlog": pid, type, ondate), a profile with pets and tags
 * ("usertags": uid, tag_id), collections ("collects": uid, ppid)
 * and SMS reminders, whose code is printed as the real service would text it. Push settings,
 * feedback, the score log and the tag lists are MyActions.older's.
 */
class MyOldActions {

	static void register(ApiServer server) {
		final Store store = server.store;
		Rows.seed(store, "petitems", "plid", "[{type:'likes',name:'散步'},{type:'likes',name:'骨头'},{type:'hates',name:'洗澡'},{type:'specialty',name:'握手'}]");

		// pet.html: photos ("photos" without a title) by day, stories (with one), records, recommendations, items
		server.on("pet", "timeline", c -> days(c, Rows.page(c, photos(store, c.need("pid"), false, null))));
		server.on("pet", "album", c -> mains(c, Rows.page(c, photos(store, c.need("pid"), true, null))));
		server.on("pet", "story", c -> new JSONObject().fluentPut("list", mains(c, Rows.page(c, photos(store, c.need("pid"), true, month(c)))))
				.fluentPut("count", photos(store, c.need("pid"), true, month(c)).size()).fluentPut("timeline", timeline(store, c.need("pid"))));
		server.on("pet", "record", c -> new JSONObject().fluentPut("list", days(c, Rows.page(c, photos(store, c.need("pid"), false, month(c)))))
				.fluentPut("count", photos(store, c.need("pid"), false, month(c)).size()).fluentPut("timeline", timeline(store, c.need("pid")))
				.fluentPut("topline_leftnum", 3).fluentPut("best_leftnum", 3));
		// photo.html?do=topline: the picture (file) that heads a pet's record ppid
		server.on("photo", "topline", c -> {
			c.user();
			return Rows.need(store, "photos", c.need("ppid"), "内容不存在").fluentPut("topline", c.file("file"));
		});
		server.on("pet", "recommend", c -> {
			String uid = Rows.viewer(c);
			JSONObject pet = c.get("pid") == null || c.get("pid").isEmpty() ? null : store.get("pets", c.get("pid"));
			String pttype = pet == null ? "" : pet.getString("pttype");
			JSONArray same = new JSONArray(), other = new JSONArray();
			for (JSONObject p : store.table("pets").values()) {
				if (p.getString("uid").equals(uid) || Rows.pair(store, "follows", "uid", uid, "fuid", p.getString("uid")) != null) {
					continue;
				}
				JSONObject owner = Rows.user(c, p.getString("uid"));
				JSONObject r = new JSONObject().fluentPut("pid", p.getString("pid")).fluentPut("uid", p.getString("uid")).fluentPut("petname", p.getString("petname"))
						.fluentPut("photo", p.getString("photo")).fluentPut("avatar", p.getString("photo")).fluentPut("sex", p.getString("sex"))
						.fluentPut("type_name", p.getString("type_name")).fluentPut("typetxt", p.getString("type_name")).fluentPut("nickname", owner.get("nickname"));
				(pttype.equals(p.getString("pttype")) ? same : other).add(r);
			}
			return new JSONObject().fluentPut("pttype", same).fluentPut("dc", other).fluentPut("pt_title", "同品种").fluentPut("dc_title", "附近");
		});
		server.on("pet", "edit", c -> {
			JSONObject pet = MyActions.mine(c);
			String[][] fields = { { "petname", "petname" }, { "type", "type" }, { "sex", "sex" }, { "birth", "birth" }, { "status", "petstate" },
					{ "character", "specialty" }, { "like", "like" }, { "dislike", "dislike" } };
			for (String[] f : fields) {
				if (c.get(f[0]) != null) {
					pet.put(f[1], c.get(f[0]));
				}
			}
			JSONObject type = store.get("pettypes", pet.getString("type"));
			if (type != null) {
				pet.put("type_name", type.getString("ptname"));
			}
			if (c.file("photo") != null) {
				pet.put("photo", c.file("photo"));
			}
			c.msg("保存成功");
			return petView(c, pet);
		});
		server.on("pet", "backgrounds", c -> {
			String banner = Rows.need(store, "pets", c.need("pid"), "宠物不存在").getString("banner");
			JSONArray groups = new JSONArray();
			for (String ctype : new String[] { "101", "102" }) {
				JSONArray list = new JSONArray();
				for (JSONObject b : store.table("backgrounds").values()) {
					String url = ChannelActions.background(c, b);
					list.add(new JSONObject().fluentPut("templet_id", ctype + "-" + b.getString("id")).fluentPut("templet_name", b.getString("title"))
							.fluentPut("banner", url).fluentPut("isuse", url != null && !url.isEmpty() && url.equals(banner) ? 1 : 0));
				}
				groups.add(new JSONObject().fluentPut("ctype", ctype).fluentPut("ctypename", "101".equals(ctype) ? "默认" : "模版").fluentPut("list", list));
			}
			return groups;
		});
		server.on("pet", "items", c -> {
			// the items of one kind (likes, hates, specialty), the same list under each pet kind (pttype)
			List<JSONObject> items = store.find("petitems", "type", c.need("type"));
			JSONObject out = new JSONObject();
			for (JSONObject t : store.table("pettypes").values()) {
				out.put(t.getString("pttype"), items);
			}
			return out;
		});


		// health.html: the reminders (as QcMyRemind), the dates set ("qc" type 0, "my" type 1), an SMS reminder
		server.on("health", "data", c -> server.actions.get("health.html?do=QcMyRemind").run(c));
		server.on("health", "records", c -> {
			Rows.need(store, "pets", c.need("pid"), "宠物不存在");
			String type = "qc".equals(c.get("type")) ? "0" : "1";
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject r : store.find("healthlog", "pid", c.need("pid"))) {
				if (type.equals(r.getString("type"))) {
					out.add(0, r);
				}
			}
			return out;
		});
		server.on("health", "smsremind", c -> {
			c.user();
			System.out.println("health reminder code for " + c.need("phone") + ": " + store.sendCode(c.need("phone")));
			return null;
		});

		// user.html?do=profile: a user as UserEntity reads it, with pets and tags
		server.on("user", "profile", c -> {
			JSONObject u = c.get("uid") == null || c.get("uid").isEmpty() ? c.user() : Rows.need(store, "users", c.get("uid"), "用户不存在");
			String uid = u.getString("uid");
			JSONArray tags = new JSONArray();
			for (JSONObject t : store.find("usertags", "uid", uid)) {
				tags.add(store.get("tags", t.getString("tag_id")));
			}
			JSONObject out = new JSONObject().fluentPut("uid", uid).fluentPut("nickName", u.get("nickname")).fluentPut("avater", u.get("avatar"))
					.fluentPut("gender", u.get("gender")).fluentPut("birth", u.get("birth")).fluentPut("city", u.get("city"))
					.fluentPut("bdMobile", u.get("phone")).fluentPut("level", u.get("user_level")).fluentPut("tagEntities", tags)
					.fluentPut("ismyfriend", Rows.rlstatus(store, Rows.viewer(c), uid) == 0 ? 0 : 1);
			if (!"0".equals(c.get("getpets"))) {
				JSONArray pets = new JSONArray();
				for (JSONObject pet : store.find("pets", "uid", uid)) {
					pets.add(Rows.pet(pet).fluentPut("ismain", pet.getString("is_main")));
				}
				out.put("petList", pets);
			}
			return out;
		});

		// collect.html?do=list: the user's collected posts (start 0 all, 1 photos, 2 stories) as the
		// collection screen, its one caller, reads them
		server.on("collect", "list", c -> {
			List<JSONObject> posts = new ArrayList<JSONObject>();
			for (JSONObject r : store.find("collects", "uid", c.user().getString("uid"))) {
				JSONObject p = store.get("photos", r.getString("ppid"));
				boolean story = p != null && p.get("title") != null;
				if (p != null && ("1".equals(c.get("start")) ? !story : "2".equals(c.get("start")) ? story : true)) {
					posts.add(p);
				}
			}
			return mains(c, Rows.page(c, posts));
		});
	}

	/** A pet as both profile pages read it: counts, its relation to the viewer's main pet, and its
	 * specialties, likes and dislikes ("ids|text", as pet.html?do=edit keeps them) as items and text. */
	static JSONObject petView(Call c, JSONObject pet) {
		Store store = c.store;
		String pid = pet.getString("pid");
		JSONObject out = Rows.pet(pet).fluentPut("fnum", Rows.count(store, "follows", "fuid", pet.getString("uid")))
				.fluentPut("picnum", String.valueOf(photos(store, pid, false, null).size())).fluentPut("storynum", String.valueOf(photos(store, pid, true, null).size()));
		int zan = 0;
		for (JSONObject p : store.find("photos", "pid", pid)) {
			zan += Rows.count(store, "zans", "ppid", p.getString("ppid"));
		}
		out.fluentPut("zan", String.valueOf(zan)).fluentPut("medalEntities", store.find("medals", "pid", pid));
		// partners are follows of the pets' owners (MsgActions): 1 the viewer follows, 2 only the owner does
		String viewer = Rows.viewer(c);
		int follow = Rows.rlstatus(store, viewer, pet.getString("uid"));
		String status = pet.getString("uid").equals(viewer) ? "3" : follow != 0 ? "1"
				: Rows.pair(store, "follows", "uid", pet.getString("uid"), "fuid", viewer) != null ? "2" : "0";
		out.fluentPut("rlstatus", status).fluentPut("rltypename", "伙伴");
		String[][] lists = { { "specialtys", "specialty" }, { "likes", "like" }, { "hatess", "dislike" } };
		for (String[] l : lists) {
			String value = pet.getString(l[1]) == null ? "|" : pet.getString(l[1]);
			int bar = value.indexOf('|');
			JSONArray items = new JSONArray();
			for (String id : (bar < 0 ? value : value.substring(0, bar)).split(",")) {
				if (store.get("petitems", id) != null) {
					items.add(store.get("petitems", id));
				}
			}
			out.put(l[0], new JSONObject().fluentPut("abstractEntities", items).fluentPut("other", bar < 0 ? "" : value.substring(bar + 1)));
		}
		// the pet form's kind (the breed's parent in "pettypes") and its state
		JSONObject type = store.get("pettypes", pet.getString("type"));
		JSONObject kind = type == null ? null : store.get("pettypes", type.getString("pttype"));
		if (kind != null) {
			out.fluentPut("parent_type", kind.getString("ptid")).fluentPut("parent_type_name", kind.getString("ptname"));
		}
		return out.fluentPut("live_stats", pet.getString("petstate"));
	}

	/** The pet's posts, stories (with a title) or photos, of a month ("yyyy-MM") or all. */
	static List<JSONObject> photos(Store store, String pid, boolean stories, String month) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject p : store.find("photos", "pid", pid)) {
			if ((p.get("title") != null) == stories && (month == null || p.getString("addtime").startsWith(month))) {
				out.add(p);
			}
		}
		return out;
	}

	static String month(Call c) {
		return c.get("year") == null || c.get("year").isEmpty() ? null
				: c.get("year") + (c.get("month") == null || c.get("month").isEmpty() ? "" : "-" + String.format("%02d", Rows.num(c, "month", 0)));
	}

	/** Posts as the older screens read them (MainEntity): the first picture as photo. */
	static List<JSONObject> mains(Call c, List<JSONObject> rows) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject p : rows) {
			JSONObject v = Rows.post(c, p);
			JSONArray pics = p.get("photo") instanceof JSONArray ? p.getJSONArray("photo") : null;
			out.add(new JSONObject().fluentPut("ppid", v.get("ppid")).fluentPut("tlid", v.get("ppid")).fluentPut("uid", v.get("uid")).fluentPut("pid", v.get("pid"))
					.fluentPut("title", v.get("title")).fluentPut("photo_des", v.get("photo_des")).fluentPut("addtime", v.get("addtime")).fluentPut("time", v.get("addtime"))
					.fluentPut("photo", pics == null || pics.isEmpty() ? "" : pics.getJSONObject(0).getString("url"))
					.fluentPut("zan", String.valueOf(v.get("zan"))).fluentPut("iszan", String.valueOf(v.get("is_zan"))).fluentPut("plnum", String.valueOf(v.get("plnum"))));
		}
		return out;
	}

	/** Photos grouped by day, newest day first, as PhotoTimeCatEntity. */
	static List<JSONObject> days(Call c, List<JSONObject> rows) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject m : mains(c, rows)) {
			String day = m.getString("addtime").substring(0, 10);
			JSONObject last = out.isEmpty() ? null : out.get(out.size() - 1);
			if (last == null || !day.equals(last.getString("day"))) {
				out.add(last = new JSONObject().fluentPut("day", day).fluentPut("key", day).fluentPut("list", new JSONArray()));
			}
			last.getJSONArray("list").add(m);
			last.put("num", last.getJSONArray("list").size());
		}
		return out;
	}

	/** The months with posts of the pet, as PetHomeTimeLine (y, m, age_title). */
	static List<JSONObject> timeline(Store store, String pid) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		List<String> seen = new ArrayList<String>();
		for (JSONObject p : store.find("photos", "pid", pid)) {
			String ym = p.getString("addtime").substring(0, 7);
			if (!seen.contains(ym)) {
				seen.add(ym);
				out.add(new JSONObject().fluentPut("y", Integer.parseInt(ym.substring(0, 4))).fluentPut("m", Integer.parseInt(ym.substring(5)))
						.fluentPut("age_title", ym));
			}
		}
		return out;
	}
}
