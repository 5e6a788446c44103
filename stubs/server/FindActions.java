package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * PK, the pet ranking and virtual gifts. A PK round is an "activities" row; its entries are the
 * posts made into its channel (and activity). The server shows a session two entries ("pkshown":
 * ssid, left, right) and a vote picks one of them: "pkvotes" (uid, pair, winner) holds one vote per
 * user and pair, and the entries' pk_win/pk_fail follow.
 */
class FindActions {
	static void register(ApiServer server) {
		older(server);
		findPage(server);
		final Store store = server.store;
		server.on("pk", "getpkphoto", c -> pair(c, c.need("channel_id"), c.get("activity_id")));
		// code: "ssid,ppid,device id,time" encrypted (PkApi.vote)
		server.on("pk", "vote", c -> {
			String uid = c.user().getString("uid");
			String[] code = c.needDecrypted("code").split(",", -1);
			JSONObject shown = store.first("pkshown", "ssid", c.ssid);
			if (code.length != 4 || !code[0].equals(String.valueOf(c.sentSsid)) || shown == null
					|| !(code[1].equals(shown.getString("left")) || code[1].equals(shown.getString("right")))) {
				throw new ApiServer.Fail(ApiServer.FAIL, "投票无效");
			}
			String loser = code[1].equals(shown.getString("left")) ? shown.getString("right") : shown.getString("left");
			String pair = Math.min(Integer.parseInt(code[1]), Integer.parseInt(loser)) + "-" + Math.max(Integer.parseInt(code[1]), Integer.parseInt(loser));
			if (Rows.pair(store, "pkvotes", "uid", uid, "pair", pair) != null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "已经投过票了");
			}
			store.insert("pkvotes", "id", new JSONObject().fluentPut("uid", uid).fluentPut("pair", pair).fluentPut("winner", code[1]));
			JSONObject won = store.get("photos", code[1]), lost = store.get("photos", loser);
			won.put("pk_win", won.getIntValue("pk_win") + 1);
			lost.put("pk_fail", lost.getIntValue("pk_fail") + 1);
			c.msg("投票成功");
			return pair(c, shown.getString("channel_id"), shown.getString("activity_id"));
		});
		// mengchong.html: a channel's posts of one issue (qishu: the issue's number, its activities 1, 2, ... in the order made;
		// 0 or none the latest), most liked first
		server.on("mengchong", "getlist", c -> {
			String channel = c.need("channel_id");
			List<JSONObject> posts = store.find("photos", "channel_id", channel), rounds = store.find("activities", "channel_id", channel);
			int qishu = Rows.num(c, "qishu", 0) > 0 ? Rows.num(c, "qishu", 0) : rounds.size();
			if (qishu > 0) {
				String round = qishu <= rounds.size() ? rounds.get(qishu - 1).getString("activity_id") : "";
				posts.removeIf(p -> !round.equals(p.getString("activity_id")));
			}
			posts.sort(Comparator.comparingInt((JSONObject p) -> Rows.count(store, "zans", "ppid", p.getString("ppid"))));
			JSONArray issues = new JSONArray(); // the latest first
			for (int i = rounds.size(); i > 0; i--) {
				issues.add(new JSONObject().fluentPut("qishu", i).fluentPut("title", rounds.get(i - 1).getString("title")));
			}
			// each post with its rank (1 the most liked: the last of the sorted posts, as a page is taken from the end) and its likes
			// as its 萌度; the channel as the channel info sends it
			JSONArray list = new JSONArray();
			for (JSONObject p : Rows.page(c, posts)) {
				list.add(Rows.post(c, p).fluentPut("rank", posts.size() - posts.indexOf(p)).fluentPut("mengdu", Rows.count(store, "zans", "ppid", p.getString("ppid"))));
			}
			return new JSONObject().fluentPut("list", list).fluentPut("qishu", qishu)
					.fluentPut("qishu_list", issues).fluentPut("channel", ChannelActions.info(c, Rows.need(store, "channels", channel, "频道不存在"))).fluentPut("btns", new JSONArray())
					.fluentPut("endTime", "");
		});
		// the virtual goods of the mall ("goods" of type virtual) with how many of each the user holds
		server.on("virtual", "zanlist", c -> {
			String uid = c.get("uid") == null ? c.user().getString("uid") : c.get("uid");
			JSONArray list = new JSONArray();
			for (JSONObject g : store.find("goods", "type", "virtual")) {
				int num = 0;
				for (JSONObject box : store.find("boxes", "uid", uid)) {
					num += g.getString("sgid").equals(box.getString("sgid")) ? box.getIntValue("num") : 0;
				}
				list.add(g.clone().fluentPut("id", g.getString("sgid")).fluentPut("num", num).fluentPut("channel_id", c.get("channel_id")));
			}
			return new JSONObject().fluentPut("list", list).fluentPut("title", "送礼物");
		});
	}

	/** The find page's star index, lists of posts and categories. */
	static void findPage(ApiServer server) {
		final Store store = server.store;
		server.on("star", "index", c -> new JSONObject().fluentPut("camera", ((JSONObject) server.actions.get("star.html?do=cameramen").run(c)).get("list"))
				.fluentPut("dc", ((JSONObject) server.actions.get("star.html?do=pets").run(c)).get("list")));
		// lists of posts as MainEntity: most liked in the last days, audio posts, newest, by category
		server.on("feed", "search", c -> {
			List<JSONObject> posts = new ArrayList<JSONObject>(store.table("photos").values());
			String words = c.get("keywords");
			posts.removeIf(p -> "3".equals(c.get("kind")) && (p.getString("audio") == null || p.getString("audio").isEmpty())
					|| words != null && !String.valueOf(p.getString("photo_des")).contains(words));
			return new JSONObject().fluentPut("list", entities(c, posts));
		});
		server.on("feed", "new", c -> new JSONObject().fluentPut("list", entities(c, new ArrayList<JSONObject>(store.table("photos").values())))
				.fluentPut("orderkey", c.get("order") == null ? "" : c.get("order")));
		server.on("feed", "category", c -> {
			List<JSONObject> posts = new ArrayList<JSONObject>(store.table("photos").values());
			String tag = c.need("category_id");
			posts.removeIf(p -> !"0".equals(tag) && !java.util.Arrays.asList(String.valueOf(p.getString("tags")).split(",")).contains(tag));
			// sort "1": the most liked first; else the newest first (a page is taken from the end)
			posts.sort("1".equals(c.get("sort")) ? Comparator.comparingInt((JSONObject p) -> Rows.count(store, "zans", "ppid", p.getString("ppid")))
					: Comparator.comparing((JSONObject p) -> p.getString("addtime")));
			return new JSONObject().fluentPut("list", entities(c, posts));
		});
		// post categories: tags ("tags", seeded by MyActions), the user's own choice and order once set ("key" of the user: ids joined by commas)
		server.on("tag", "groups", c -> tags(c));
		server.on("tag", "set", c -> {
			c.user().put("tag_key", c.need("key"));
			return tags(c);
		});
	}

	/** Posts as MainEntity (one page): author, first picture, likes, comments. */
	static List<JSONObject> entities(Call c, List<JSONObject> posts) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject p : Rows.posts(c, Rows.page(c, posts))) {
			JSONObject u = p.getJSONObject("user_info");
			JSONArray photo = p.getJSONArray("photo");
			JSONObject first = photo == null || photo.isEmpty() ? new JSONObject() : photo.getJSONObject(0);
			out.add(p.fluentPut("photo", first.getString("url")).fluentPut("picwidth", first.getString("width")).fluentPut("picheight", first.getString("height"))
					.fluentPut("disname", u.getString("nickname")).fluentPut("avatar", u.getString("avatar")).fluentPut("sex", u.getString("gender"))
					.fluentPut("iszan", p.getString("is_zan")).fluentPut("time", p.getString("addtime")));
		}
		return out;
	}

	static List<JSONObject> tags(Call c) {
		String key = Rows.viewer(c).isEmpty() ? null : c.user().getString("tag_key");
		if (key == null) {
			return c.store.find("tags", "find", "1");
		}
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (String id : key.split(",")) {
			if (c.store.get("tags", id) != null) {
				out.add(c.store.get("tags", id));
			}
		}
		return out;
	}

	/** A pet's home (the record page): the pet, its owner, its latest pictures, the months and categories (tags) it has
	 * posts in, and one page of its posts of the month (year, month) and category (type; "0" all) asked, grouped by day (with the pet's age that day). */
	static JSONObject petHome(Call c) {
		Store store = c.store;
		JSONObject pet = Rows.need(store, "pets", c.need("pid"), "宠物不存在");
		List<JSONObject> posts = store.find("photos", "pid", pet.getString("pid"));
		JSONArray months = new JSONArray(), pics = new JSONArray(), types = JSONArray.parseArray("[{type:'0',type_name:'全部'}]");
		java.util.Set<String> seen = new java.util.HashSet<String>(), tags = new java.util.HashSet<String>();
		for (JSONObject p : posts) {
			for (String tag : String.valueOf(p.getString("tags")).split(",")) {
				if (store.get("tags", tag) != null && tags.add(tag)) {
					types.add(new JSONObject().fluentPut("type", tag).fluentPut("type_name", store.get("tags", tag).getString("tag_name")));
				}
			}
			String ym = p.getString("addtime").substring(0, 7);
			if (seen.add(ym)) {
				months.add(new JSONObject().fluentPut("title", ym.replace("-", "年") + "月").fluentPut("year", ym.substring(0, 4)).fluentPut("month", ym.substring(5)));
			}
			JSONArray photo = p.getJSONArray("photo");
			if (photo != null && !photo.isEmpty() && pics.size() < 6) {
				pics.add(photo.getJSONObject(0));
			}
		}
		String month = c.get("year") == null ? "" : c.get("year") + "-" + (c.get("month") == null ? "" : String.format("%02d", Rows.num(c, "month", 0)));
		String type = c.get("type") == null ? "0" : c.get("type");
		posts.removeIf(p -> !p.getString("addtime").startsWith(month)
				|| !"0".equals(type) && !java.util.Arrays.asList(String.valueOf(p.getString("tags")).split(",")).contains(type));
		JSONArray days = new JSONArray();
		for (JSONObject p : Rows.posts(c, Rows.page(c, posts))) {
			String day = p.getString("addtime").substring(0, 10);
			JSONObject last = days.isEmpty() ? null : days.getJSONObject(days.size() - 1);
			if (last == null || !day.equals(last.getString("acttime"))) {
				last = new JSONObject().fluentPut("headerId", Long.parseLong(day.replace("-", ""))).fluentPut("acttime", day)
						.fluentPut("age", Rows.pet(pet, java.time.LocalDate.parse(day)).getString("age"))
						.fluentPut("list", new JSONArray());
				days.add(last);
			}
			last.getJSONArray("list").add(p);
		}
		return Rows.list(c, new ArrayList<JSONObject>()).fluentPut("list", days).fluentPut("pet_info", Rows.pet(pet)).fluentPut("user_info", Rows.user(c, pet.getString("uid")))
				.fluentPut("show_pics", pics).fluentPut("month_list", months).fluentPut("types", types);
	}

	/** The next two entries for the session: those with the fewest matches whose pair the user has
	 * not voted on; the answer is MD_PkPhoto (title, left_photo, right_photo, finish). */
	static JSONObject pair(Call c, String channel, String activity) {
		Store store = c.store;
		List<JSONObject> entries = store.find("photos", "channel_id", channel);
		if (activity != null) {
			entries.removeIf(p -> !activity.equals(p.getString("activity_id")));
		}
		entries.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("pk_win") + p.getIntValue("pk_fail")));
		String uid = Rows.viewer(c);
		JSONObject round = activity == null ? null : store.get("activities", activity);
		JSONObject out = new JSONObject().fluentPut("title", round == null ? "" : round.getString("title"))
				.fluentPut("left_time", String.valueOf(round == null ? 0 : secondsTo(round.getString("end_time"))));
		for (int i = 0; i < entries.size(); i++) {
			for (int j = i + 1; j < entries.size(); j++) {
				int a = entries.get(i).getIntValue("ppid"), b = entries.get(j).getIntValue("ppid");
				if (Rows.pair(store, "pkvotes", "uid", uid, "pair", Math.min(a, b) + "-" + Math.max(a, b)) == null) {
					JSONObject shown = store.first("pkshown", "ssid", c.ssid);
					if (shown == null) {
						shown = store.insert("pkshown", "id", new JSONObject().fluentPut("ssid", c.ssid));
					}
					shown.fluentPut("left", String.valueOf(a)).fluentPut("right", String.valueOf(b)).fluentPut("channel_id", channel)
							.fluentPut("activity_id", activity);
					return out.fluentPut("left_photo", item(c, entries.get(i))).fluentPut("right_photo", item(c, entries.get(j))).fluentPut("finish", "0");
				}
			}
		}
		return out.fluentPut("finish", "1");
	}

	/** A PK's dates as its pages show them: from its stored start_time to its end_time. */
	static String period(JSONObject a) {
		return a.getString("start_time") == null ? "" : a.getString("start_time") + " ~ " + a.getOrDefault("end_time", "");
	}

	/** Seconds from now to a stored time ("yyyy-MM-dd HH:mm[:ss]"); 0 once it is past, or without one. */
	static long secondsTo(String time) {
		try {
			return Math.max(0, (new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() - System.currentTimeMillis()) / 1000);
		} catch (Exception e) {
			return 0;
		}
	}

	/** An entry as MD_PkPhotoItem. */
	static JSONObject item(Call c, JSONObject p) {
		int win = p.getIntValue("pk_win"), fail = p.getIntValue("pk_fail");
		JSONArray photo = p.getJSONArray("photo");
		return new JSONObject().fluentPut("apply_id", p.getString("ppid")).fluentPut("ppid", p.getString("ppid")).fluentPut("code", p.getString("ppid"))
				.fluentPut("channel_id", p.getString("channel_id")).fluentPut("activity_id", p.getString("activity_id")).fluentPut("uid", p.getString("uid"))
				.fluentPut("votes", win).fluentPut("win", win).fluentPut("fail", fail).fluentPut("pknum", win + fail)
				.fluentPut("win_rate", win + fail == 0 ? "0%" : win * 100 / (win + fail) + "%")
				.fluentPut("photo", photo == null || photo.isEmpty() ? "" : photo.getJSONObject(0).getString("url"));
	}

	/**
	 * The older screens' calls (net/api): home cards (the numbers issued, "issuedcards"; the bound ones,
	 * "homecards": card, uid, phone, pid), scratch-card codes ("prizecodes": code, name, image; redeemed
	 * ones get uid and time), star pets and photographers ("cameramen", by city), and the user's tasks
	 * with what was received ("taskdone", with its addtime).
	 */
	static void older(ApiServer server) {
		final Store store = server.store;
		Rows.seed(store, "cardtypes", "id", "[{name:'狗狗卡',image:'',txt:'挂在狗狗项圈上，拾到的人扫码联系主人',colors:[{name:'红色',image:''},{name:'蓝色',image:''}]},"
				+ "{name:'猫咪卡',image:'',txt:'挂在猫咪项圈上，拾到的人扫码联系主人',colors:[{name:'粉色',image:''}]}]");
		Rows.seed(store, "issuedcards", "id", "[{card:'HC001'},{card:'HC002'},{card:'HC003'}]");
		Rows.seed(store, "prizecodes", "id", "[{code:'GGJ001',name:'宠物零食一包',image:''},{code:'GGJ002',name:'狗骨头10个',image:''}]");
		Rows.seed(store, "cameramen", "id", "[{city:'1',city_name:'北京',title:'北京宠物摄影',intro:'上门拍摄',avartar:'',photo:''},"
				+ "{city:'2',city_name:'上海',title:'上海萌宠影像',intro:'棚拍与外景',avartar:'',photo:''}]");
		server.on("homecard", "types", c -> new ArrayList<JSONObject>(store.table("cardtypes").values()));
		server.on("homecard", "bind", c -> {
			String uid = c.user().getString("uid"), card = c.need("card");
			if (store.first("issuedcards", "card", card) == null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "回家码不存在");
			}
			StartActions.checkCode(c, c.need("phone"), "code");
			JSONObject row = store.get("homecards", card);
			if (row != null && !uid.equals(row.getString("uid"))) {
				throw new ApiServer.Fail(ApiServer.FAIL, "该回家卡已被绑定");
			}
			store.table("homecards").put(card, new JSONObject().fluentPut("card", card).fluentPut("uid", uid).fluentPut("phone", c.need("phone")));
			c.msg("绑定成功");
			return null;
		});
		server.on("homecard", "bindpet", c -> {
			JSONObject card = store.get("homecards", c.need("card")), pet = Rows.need(store, "pets", c.need("pid"), "宠物不存在");
			String uid = c.user().getString("uid");
			if (card == null || !uid.equals(card.getString("uid")) || !uid.equals(pet.getString("uid"))) {
				throw new ApiServer.Fail(ApiServer.FAIL, "不是你的回家卡或宠物");
			}
			card.put("pid", pet.getString("pid"));
			c.msg("绑定成功");
			return null;
		});
		server.on("homecard", "mycards", c -> {
			List<JSONObject> cards = new ArrayList<JSONObject>();
			for (JSONObject card : store.find("homecards", "uid", c.user().getString("uid"))) {
				JSONObject pet = card.getString("pid") == null ? null : store.get("pets", card.getString("pid"));
				cards.add(card.clone().fluentPut("petname", pet == null ? "" : pet.getString("petname"))
						.fluentPut("avatar", pet == null ? "" : pet.getString("photo")));
			}
			return cards;
		});
		server.on("guagua", "redeem", c -> {
			JSONObject code = store.first("prizecodes", "code", c.need("code"));
			if (code == null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "兑奖码无效");
			}
			if (code.getString("uid") != null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "该兑奖码已经用过了");
			}
			code.fluentPut("uid", c.user().getString("uid")).fluentPut("time", Rows.now());
			c.msg("恭喜获得" + code.getString("name"));
			return code;
		});
		server.on("guagua", "prizes", c -> {
			List<JSONObject> mine = store.find("prizecodes", "uid", c.user().getString("uid"));
			int size = Rows.num(c, "page_limit", 20);
			return Rows.list(c, Rows.page(c, mine)).fluentPut("total", mine.size()).fluentPut("count", (mine.size() + size - 1) / size);
		});
		// star pets: those with the most posts first
		server.on("star", "pets", c -> {
			List<JSONObject> pets = new ArrayList<JSONObject>();
			for (JSONObject pet : store.table("pets").values()) {
				pets.add(pet.clone().fluentPut("picnum", String.valueOf(Rows.count(store, "photos", "pid", pet.getString("pid"))))
						.fluentPut("fnum", String.valueOf(Rows.count(store, "follows", "fuid", pet.getString("uid")))));
			}
			pets.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("picnum")));
			return Rows.list(c, Rows.page(c, pets));
		});
		server.on("star", "cities", c -> {
			java.util.Map<String, JSONObject> cities = new java.util.LinkedHashMap<String, JSONObject>();
			for (JSONObject man : store.table("cameramen").values()) {
				cities.put(man.getString("city"), new JSONObject().fluentPut("placeid", man.getString("city")).fluentPut("name", man.getString("city_name")));
			}
			return new ArrayList<JSONObject>(cities.values());
		});
		// city_id 0 (the screen's start): every city
		server.on("star", "cameramen", c -> Rows.list(c, Rows.page(c, Rows.num(c, "city_id", 0) == 0
				? new ArrayList<JSONObject>(store.table("cameramen").values()) : store.find("cameramen", "city", c.get("city_id")))));
		// the older PK screens: a PK is a "pk" activity, its entries the posts made into it; a user
		// supports an entry once ("pksupports": uid, ppid)
		server.on("pk", "home", c -> {
			List<JSONObject> pks = new ArrayList<JSONObject>();
			for (JSONObject a : store.find("activities", "type", "pk")) {
				List<JSONObject> entries = store.find("photos", "activity_id", a.getString("activity_id"));
				pks.add(new JSONObject().fluentPut("pkid", a.getString("activity_id")).fluentPut("pktitle", a.getString("title"))
						.fluentPut("phase", a.getString("bianhao")).fluentPut("count", String.valueOf(entries.size())).fluentPut("time", period(a))
						.fluentPut("image", entries.isEmpty() ? "" : entry(c, entries.get(0)).getString("photo")));
			}
			return pks;
		});
		server.on("pk", "info", c -> {
			JSONObject a = Rows.need(store, "activities", c.need("pkid"), "PK不存在");
			boolean voted = false;
			List<JSONObject> entries = store.find("photos", "activity_id", a.getString("activity_id"));
			for (JSONObject e : entries) {
				voted |= Rows.pair(store, "pksupports", "uid", Rows.viewer(c), "ppid", e.getString("ppid")) != null;
			}
			return new JSONObject().fluentPut("info", new JSONObject().fluentPut("pkid", a.getString("activity_id")).fluentPut("pktxt", a.getString("title"))
					.fluentPut("pk_state", a.getString("status")).fluentPut("is_vote", voted ? "1" : "0")
					.fluentPut("image", entries.isEmpty() ? "" : entry(c, entries.get(0)).getString("photo")))
					.fluentPut("timeline", new JSONArray().fluentAdd(new JSONObject().fluentPut("title", a.getString("title")).fluentPut("time", period(a))));
		});
		// sort "desc": most supported first; "items": one PK's entries (pkid) in a round (step 1 the heat,
		// 2 the rematch: those whose "pk_step" reached it), most supported first
		server.on("pk", "items", c -> {
			List<JSONObject> entries = new ArrayList<JSONObject>();
			for (JSONObject p : store.find("photos", "activity_id", c.need("pkid"))) {
				if (Math.max(p.getIntValue("pk_step"), 1) >= Rows.num(c, "step", 1)) {
					entries.add(entry(c, p));
				}
			}
			entries.sort(Comparator.comparingInt((JSONObject e) -> e.getIntValue("votes")));
			return Rows.page(c, entries);
		});
		// without a pkid: the entries of the PK open for entries (phase "0"), which the next entry's page is about
		server.on("pk", "list", c -> {
			JSONObject open = Rows.pair(store, "activities", "type", "pk", "bianhao", "0");
			String pkid = c.get("pkid") != null ? c.get("pkid") : open == null ? "" : open.getString("activity_id");
			List<JSONObject> entries = new ArrayList<JSONObject>();
			for (JSONObject p : store.find("photos", "activity_id", pkid)) {
				entries.add(entry(c, p));
			}
			entries.sort(Comparator.comparingInt((JSONObject e) -> e.getIntValue("votes") * ("desc".equals(c.get("sort")) ? 1 : -1)));
			return Rows.page(c, entries);
		});
		server.on("pk", "support", c -> {
			JSONObject p = Rows.need(store, "photos", c.need("apply_id"), "作品不存在");
			if (Rows.pair(store, "pksupports", "uid", c.user().getString("uid"), "ppid", p.getString("ppid")) != null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "已经投过票了");
			}
			Rows.toggle(store, "pksupports", "uid", c.user().getString("uid"), "ppid", p.getString("ppid"));
			return entry(c, p);
		});
		// the entries the user supported, in running PKs ("now") or in ended ones
		server.on("pk", "voted", c -> {
			List<JSONObject> entries = new ArrayList<JSONObject>();
			for (JSONObject s : store.find("pksupports", "uid", c.user().getString("uid"))) {
				JSONObject p = store.get("photos", s.getString("ppid"));
				JSONObject a = p == null ? null : store.get("activities", p.getString("activity_id"));
				if (a != null && "now".equals(c.get("type")) == "1".equals(a.getString("status"))) {
					entries.add(entry(c, p));
				}
			}
			return Rows.page(c, entries);
		});
		// my entries, and the canvassing text ("sms") that the share sends for the first of them
		server.on("pk", "mine", c -> {
			List<JSONObject> mine = new ArrayList<JSONObject>();
			for (JSONObject p : store.find("photos", "uid", c.user().getString("uid"))) {
				JSONObject a = p.getString("activity_id") == null ? null : store.get("activities", p.getString("activity_id"));
				if (a != null && "pk".equals(a.getString("type"))) {
					mine.add(entry(c, p));
				}
			}
			JSONObject pet = mine.isEmpty() ? null : store.get("pets", mine.get(0).getString("pid"));
			return new JSONObject().fluentPut("list", mine).fluentPut("is_lapiao", mine.isEmpty() ? "0" : "1")
					.fluentPut("sms", mine.isEmpty() ? "" : (pet == null ? "" : pet.getString("petname")) + "正在参加" + mine.get(0).getString("title")
							+ "，快来为它投票吧！")
					.fluentPut("content", mine.isEmpty() ? "还没有参加PK" : "邀请好友来支持你的作品吧");
		});
		// the sign-up: the user's pets, the PK open for entries (phase "0"; the first, as "list" takes) with its picture (as "home"
		// sends a PK's: its first entry's photo) and the user's entry in it
		server.on("pk", "mypets", c -> {
			String uid = c.user().getString("uid");
			JSONObject out = new JSONObject().fluentPut("pets", store.find("pets", "uid", uid)).fluentPut("image", "");
			for (JSONObject a : store.find("activities", "type", "pk")) {
				if ("0".equals(a.getString("bianhao"))) {
					List<JSONObject> entries = store.find("photos", "activity_id", a.getString("activity_id"));
					out.fluentPut("pkid", a.getString("activity_id")).put("image", entries.isEmpty() ? "" : entry(c, entries.get(0)).getString("photo"));
					for (JSONObject p : entries) {
						out.put("apply", uid.equals(p.getString("uid")) ? entry(c, p) : out.get("apply"));
					}
					break;
				}
			}
			return out;
		});
		// a sign-up is a post of the user's pet, with the uploaded photo (or one uploaded before: image_url), made into the PK
		server.on("pk", "signup", c -> {
			JSONObject a = Rows.need(store, "activities", c.need("pkid"), "PK不存在"), pet = Rows.need(store, "pets", c.need("pid"), "宠物不存在");
			String uid = c.user().getString("uid");
			if (!uid.equals(pet.getString("uid"))) {
				throw new ApiServer.Fail(ApiServer.FAIL, "不是你的宠物");
			}
			JSONObject post = store.insert("photos", "ppid", new JSONObject().fluentPut("uid", uid).fluentPut("pid", pet.getString("pid"))
					.fluentPut("channel_id", a.getString("channel_id")).fluentPut("activity_id", a.getString("activity_id"))
					.fluentPut("photo_des", c.need("photo_des")).fluentPut("location", "").fluentPut("addtime", Rows.now())
					.fluentPut("photo", new JSONArray().fluentAdd(new JSONObject().fluentPut("url", c.get("image_url") != null ? c.get("image_url") : c.file("image")))));
			c.msg("报名成功");
			return entry(c, post);
		});
		server.on("pk", "apply", c -> entry(c, Rows.need(store, "photos", c.need("apply_id"), "作品不存在")));
		server.on("pk", "supporters", c -> {
			List<JSONObject> users = new ArrayList<JSONObject>();
			for (JSONObject s : store.find("pksupports", "ppid", c.need("apply_id"))) {
				JSONObject u = Rows.user(c, s.getString("uid"));
				users.add(new JSONObject().fluentPut("uid", u.getString("uid")).fluentPut("disname", u.getString("nickname"))
						.fluentPut("avatar", u.getString("avatar")).fluentPut("sex", u.getString("gender")).fluentPut("rlstatus", u.getString("rlstatus")));
			}
			return Rows.page(c, users);
		});
		// the star exchange: the user's star level (its kind "star_type" and end "star_out_time"; one may buy a level
		// while one holds none or it has ended) and bones, the mall's goods, the user's exchanges ("boxes")
		server.on("star", "levels", c -> {
			JSONObject user = c.user();
			String out = user.getString("star_out_time") == null ? "" : user.getString("star_out_time");
			return new JSONObject().fluentPut("level", user.getString("level")).fluentPut("gutoumoney", String.valueOf(user.getIntValue("gutoumoney")))
					.fluentPut("isstar", user.getString("is_star") == null ? "0" : user.getString("is_star"))
					.fluentPut("buy_button", "0".equals(user.getString("level")) || secondsTo(out) == 0 ? 1 : 0)
					.fluentPut("type", user.getString("star_type") == null ? "" : user.getString("star_type")).fluentPut("out_time", out);
		});
		server.on("star", "goods", c -> {
			List<JSONObject> goods = new ArrayList<JSONObject>();
			for (JSONObject g : store.table("goods").values()) {
				int out = Rows.count(store, "boxes", "sgid", g.getString("sgid"));
				goods.add(new JSONObject().fluentPut("gid", g.getString("sgid")).fluentPut("sgid", g.getString("sgid")).fluentPut("title", g.getString("title"))
						.fluentPut("photo", g.getString("pic")).fluentPut("price", g.getString("price")).fluentPut("score", g.getString("gutoumoney"))
						.fluentPut("left", g.getString("num")).fluentPut("exchange_num", String.valueOf(out))
						.fluentPut("all_num", String.valueOf(g.getIntValue("num") + out)));
			}
			return Rows.list(c, Rows.page(c, goods));
		});
		server.on("star", "myexchanges", c -> {
			List<JSONObject> boxes = new ArrayList<JSONObject>();
			for (JSONObject b : store.find("boxes", "uid", c.get("uid") == null ? c.user().getString("uid") : c.get("uid"))) {
				boxes.add(new JSONObject().fluentPut("goodsname", b.getString("title")).fluentPut("photo", b.getString("pic"))
						.fluentPut("price", b.getString("price")).fluentPut("promcode", b.getString("record_id")).fluentPut("status", b.getIntValue("is_shouhuo"))
						.fluentPut("usescore", b.getString("gutoumoney")).fluentPut("exc_time", b.getOrDefault("addtime", ""))
						.fluentPut("status_msg", b.getIntValue("is_shouhuo") == 0 ? "未领取" : "已领取"));
			}
			return Rows.list(c, Rows.page(c, boxes));
		});
		server.on("task", "mytasks", c -> {
			JSONObject user = c.user();
			List<JSONObject> tasks = new ArrayList<JSONObject>();
			for (JSONObject t : store.table("tasks").values()) {
				tasks.add(task(store, user.getString("uid"), t));
			}
			return new JSONObject().fluentPut("list", tasks).fluentPut("info", new JSONObject().fluentPut("task_num", tasks.size())
					.fluentPut("score", user.getIntValue("score")).fluentPut("prom_num", store.find("prizecodes", "uid", user.getString("uid")).size())
					.fluentPut("finished", store.find("taskdone", "uid", user.getString("uid")).size()));
		});
		server.on("task", "records", c -> {
			String uid = c.get("uid") == null ? c.user().getString("uid") : c.get("uid");
			List<JSONObject> done = new ArrayList<JSONObject>();
			for (JSONObject d : store.find("taskdone", "uid", uid)) {
				done.add(task(store, uid, store.get("tasks", d.getString("task_id"))).fluentPut("done_time", d.getString("addtime")));
			}
			return Rows.list(c, Rows.page(c, done)).fluentPut("total", done.size());
		});
	}

	/** A PK entry as the older screens' MyPkListEntity: the post (its number the post id) in its PK (title
	 * and phase) with its supports and comments. */
	static JSONObject entry(Call c, JSONObject p) {
		JSONObject u = Rows.user(c, p.getString("uid")), pk = c.store.get("activities", p.getString("activity_id"));
		JSONArray photo = p.getJSONArray("photo");
		String votes = String.valueOf(Rows.count(c.store, "pksupports", "ppid", p.getString("ppid")));
		return new JSONObject().fluentPut("applyid", p.getString("ppid")).fluentPut("ppid", p.getString("ppid")).fluentPut("pkid", p.getString("activity_id"))
				.fluentPut("uid", p.getString("uid")).fluentPut("pid", p.getString("pid")).fluentPut("disname", u.getString("nickname"))
				.fluentPut("avatar", u.getString("avatar")).fluentPut("photo_des", p.getString("photo_des"))
				.fluentPut("title", pk == null ? p.getString("photo_des") : pk.getString("title")).fluentPut("pk_state", pk == null ? "" : pk.getString("bianhao"))
				.fluentPut("applyno", p.getString("ppid")).fluentPut("zan", votes)
				.fluentPut("plnum", String.valueOf(Rows.count(c.store, "comments", "ppid", p.getString("ppid"))))
				.fluentPut("photo", photo == null || photo.isEmpty() ? "" : photo.getJSONObject(0).getString("url"))
				.fluentPut("votes", votes)
				.fluentPut("is_vote", Rows.pair(c.store, "pksupports", "uid", Rows.viewer(c), "ppid", p.getString("ppid")) == null ? "0" : "1");
	}

	/** A task as the older screens' Task: title, remark, rewards, logo, status "1" once received. */
	static JSONObject task(Store store, String uid, JSONObject t) {
		boolean done = Rows.pair(store, "taskdone", "uid", uid, "task_id", t.getString("task_id")) != null;
		return new JSONObject().fluentPut("task_id", t.getString("task_id")).fluentPut("task_title", t.getString("task_name"))
				.fluentPut("task_remark", t.getString("task_des")).fluentPut("score", t.getString("score"))
				.fluentPut("gutoumoney", t.getString("gutoumoney")).fluentPut("status", done ? "1" : "0").fluentPut("image", t.getString("task_logo"));
	}
}
