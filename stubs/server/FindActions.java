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
		final Store store = server.store;
		server.on("pk", "getpkphoto", c -> pair(c, c.need("channel_id"), c.get("activity_id")));
		// code: "ssid,ppid,device id,time" encrypted (PkApi.vote)
		server.on("pk", "vote", c -> {
			String uid = c.user().getString("uid");
			String[] code = c.needDecrypted("code").split(",", -1);
			JSONObject shown = store.first("pkshown", "ssid", c.ssid);
			boolean inPair = shown != null && code.length == 4 && (code[1].equals(shown.getString("left")) || code[1].equals(shown.getString("right")));
			if (code.length == 4 && code[0].equals(String.valueOf(c.sentSsid)) && !inPair && store.get("pkapplies", code[1]) != null) {
				return voteEntry(c, uid, store.get("pkapplies", code[1]));
			}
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
		matches(server);
		stars(server);
		// mengchong.html: a channel's posts of one issue (qishu: an activity id; 0 or none for all), most liked first
		server.on("mengchong", "getlist", c -> {
			String channel = c.need("channel_id");
			List<JSONObject> posts = store.find("photos", "channel_id", channel);
			if (Rows.num(c, "qishu", 0) > 0) {
				posts.removeIf(p -> !c.get("qishu").equals(p.getString("activity_id")));
			}
			posts.sort(Comparator.comparingInt((JSONObject p) -> Rows.count(store, "zans", "ppid", p.getString("ppid"))));
			JSONArray issues = new JSONArray();
			for (JSONObject a : store.find("activities", "channel_id", channel)) {
				issues.add(new JSONObject().fluentPut("qishu", a.getString("activity_id")).fluentPut("title", a.getString("title")));
			}
			return new JSONObject().fluentPut("list", Rows.posts(c, Rows.page(c, posts))).fluentPut("qishu", Rows.num(c, "qishu", 0))
					.fluentPut("qishu_list", issues).fluentPut("channel", store.get("channels", channel)).fluentPut("btns", new JSONArray())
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
				list.add(((JSONObject) g.clone()).fluentPut("id", g.getString("sgid")).fluentPut("num", num).fluentPut("channel_id", c.get("channel_id")));
			}
			return new JSONObject().fluentPut("list", list).fluentPut("title", "送礼物");
		});
	}

	/** PK matches ("pks", seeded: pkid, pktitle, pktxt, image, phase 0 sign-up / 1 heat / 2 rematch / 3 final
	 * vote / 4 over, time, timeline) and their entries ("pkapplies": applyid, pkid, uid, pid, photo, photo_des,
	 * votes, step 1 heat / 2 rematch); a vote for an entry is a "pkvotes" row with pair "apply-ID". */
	static void matches(ApiServer server) {
		final Store store = server.store;
		Rows.seed(store, "pks", "pkid", "[{pktitle:'萌宠PK 第一期',pktxt:'总决赛投票中',image:'',phase:'3',time:'12-01 至 12-31',"
				+ "timeline:[{time:'12-01',title:'报名'},{time:'12-10',title:'海选'},{time:'12-20',title:'总决赛'}]},"
				+ "{pktitle:'萌宠PK 第二期',pktxt:'海选投票中',image:'',phase:'1',time:'12-10 至 01-10',timeline:[{time:'12-10',title:'报名'},{time:'12-20',title:'海选'}]},"
				+ "{pktitle:'萌宠PK 第三期',pktxt:'报名中',image:'',phase:'0',time:'12-14 至 01-14',timeline:[{time:'12-14',title:'报名'}]}]");
		server.on("pk", "home", c -> {
			JSONArray out = new JSONArray();
			for (JSONObject pk : store.table("pks").values()) {
				out.add(new JSONObject().fluentPut("pkid", pk.getString("pkid")).fluentPut("pktitle", pk.getString("pktitle")).fluentPut("image", pk.getString("image"))
						.fluentPut("phase", pk.getString("phase")).fluentPut("time", pk.getString("time"))
						.fluentPut("count", String.valueOf(Rows.count(store, "pkapplies", "pkid", pk.getString("pkid")))));
			}
			return out;
		});
		server.on("pk", "info", c -> {
			JSONObject pk = Rows.need(store, "pks", c.need("pkid"), "没有这场PK");
			return new JSONObject().fluentPut("timeline", pk.get("timeline")).fluentPut("info", new JSONObject().fluentPut("pkid", pk.getString("pkid"))
					.fluentPut("pktxt", pk.getString("pktxt")).fluentPut("image", pk.getString("image")).fluentPut("pk_state", pk.getString("phase"))
					.fluentPut("is_vote", Rows.pair(store, "pkvotes", "uid", Rows.viewer(c), "pkid", pk.getString("pkid")) == null ? "0" : "1"));
		});
		// the entries of the match in its final vote (the current poll), by votes ("asc", else most first)
		server.on("pk", "list", c -> {
			JSONObject pk = store.first("pks", "phase", "3");
			return entries(c, pk == null ? new ArrayList<JSONObject>() : store.find("pkapplies", "pkid", pk.getString("pkid")), "asc".equals(c.get("sort")));
		});
		server.on("pk", "items", c -> {
			List<JSONObject> rows = store.find("pkapplies", "pkid", c.need("pkid"));
			rows.removeIf(a -> a.getIntValue("step") < Rows.num(c, "step", 1));
			return entries(c, rows, false);
		});
		// the entries that the user voted for, in matches still voting ("now") or over ("history")
		server.on("pk", "voted", c -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject v : store.find("pkvotes", "uid", c.user().getString("uid"))) {
				JSONObject a = v.getString("pair").startsWith("apply-") ? store.get("pkapplies", v.getString("winner")) : null;
				if (a != null && "history".equals(c.get("type")) == "4".equals(store.get("pks", a.getString("pkid")).getString("phase"))) {
					rows.add(a);
				}
			}
			return entries(c, rows, false);
		});
		server.on("pk", "mine", c -> {
			List<JSONObject> rows = store.find("pkapplies", "uid", c.user().getString("uid"));
			boolean voting = false;
			for (JSONObject a : rows) {
				voting |= !"0".equals(store.get("pks", a.getString("pkid")).getString("phase")) && !"4".equals(store.get("pks", a.getString("pkid")).getString("phase"));
			}
			return new JSONObject().fluentPut("list", entries(c, rows, false)).fluentPut("vote_title", "当前票数：").fluentPut("vote_tips", "")
					.fluentPut("is_lapiao", voting ? "1" : "0").fluentPut("sms", "")
					.fluentPut("content", rows.isEmpty() ? "你还没有参加PK" : "你参加了" + rows.size() + "场PK");
		});
		// the match open for sign-up, the user's pets and the user's entry in it
		server.on("pk", "mypets", c -> {
			String uid = c.user().getString("uid");
			JSONObject pk = store.first("pks", "phase", "0");
			JSONObject mine = pk == null ? null : Rows.pair(store, "pkapplies", "pkid", pk.getString("pkid"), "uid", uid);
			return new JSONObject().fluentPut("pkid", pk == null ? "" : pk.getString("pkid")).fluentPut("image", pk == null ? "" : pk.getString("image"))
					.fluentPut("pets", store.find("pets", "uid", uid)).fluentPut("apply", mine == null ? null : entry(c, mine));
		});
		server.on("pk", "signup", c -> {
			String uid = c.user().getString("uid");
			JSONObject pk = Rows.need(store, "pks", c.need("pkid"), "没有这场PK"), pet = store.get("pets", c.need("pid"));
			if (!"0".equals(pk.getString("phase")) || pet == null || !uid.equals(pet.getString("uid"))) {
				throw new ApiServer.Fail(ApiServer.FAIL, pet == null || !uid.equals(pet.getString("uid")) ? "请选择自己的宠物" : "报名已结束");
			}
			if (Rows.pair(store, "pkapplies", "pkid", pk.getString("pkid"), "uid", uid) != null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "已经报过名了");
			}
			c.msg("报名成功");
			return entry(c, store.insert("pkapplies", "applyid", new JSONObject().fluentPut("pkid", pk.getString("pkid")).fluentPut("uid", uid)
					.fluentPut("pid", pet.getString("pid")).fluentPut("photo", c.file("photo")).fluentPut("photo_des", c.need("photo_des"))
					.fluentPut("votes", 0).fluentPut("step", 1).fluentPut("addtime", Rows.now())));
		});
		server.on("pk", "apply", c -> entry(c, Rows.need(store, "pkapplies", c.need("apply_id"), "没有这个参赛作品")));
		// the users who voted for an entry
		server.on("pk", "supporters", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject v : Rows.page(c, store.find("pkvotes", "pair", "apply-" + c.need("apply_id")))) {
				JSONObject u = Rows.user(c, v.getString("uid"));
				out.add(u.fluentPut("disname", u.getString("nickname")).fluentPut("sex", u.getString("gender")));
			}
			return out;
		});
	}

	/** Entries as MyPkListEntity, by votes (fewest first when ascending), one page. */
	static List<JSONObject> entries(Call c, List<JSONObject> rows, boolean ascending) {
		rows.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue("votes")));
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject a : Rows.page(c, rows)) {
			out.add(entry(c, a));
		}
		if (ascending) {
			java.util.Collections.reverse(out);
		}
		return out;
	}

	static JSONObject entry(Call c, JSONObject a) {
		JSONObject pk = c.store.get("pks", a.getString("pkid")), pet = c.store.get("pets", a.getString("pid"));
		int rank = 1;
		for (JSONObject other : c.store.find("pkapplies", "pkid", a.getString("pkid"))) {
			rank += other.getIntValue("votes") > a.getIntValue("votes") ? 1 : 0;
		}
		return ((JSONObject) a.clone()).fluentPut("applyno", a.getString("applyid")).fluentPut("ppid", a.getString("applyid")).fluentPut("pkno", pk.getString("pkid"))
				.fluentPut("title", pk.getString("pktitle")).fluentPut("phase", pk.getString("phase")).fluentPut("pk_state", pk.getString("phase"))
				.fluentPut("state", pk.getString("phase")).fluentPut("apply_state", "1").fluentPut("rank", String.valueOf(rank))
				.fluentPut("disname", pet == null ? "" : pet.getString("petname")).fluentPut("avatar", pet == null ? "" : pet.getString("photo"))
				.fluentPut("zan", "0").fluentPut("plnum", "0").fluentPut("isedit", "0")
				.fluentPut("is_vote", Rows.pair(c.store, "pkvotes", "uid", Rows.viewer(c), "pair", "apply-" + a.getString("applyid")) == null ? "0" : "1");
	}

	/** Stars: the user's star level ("star_level" of the user, 0 for none) with the mall's goods to exchange
	 * and the user's exchanges ("boxes"); the find page; lists of posts; categories; one-yuan offers. */
	static void stars(ApiServer server) {
		final Store store = server.store;
		Rows.seed(store, "onediscount", "atid", "[{gid:'1',subject:'狗粮试吃装',photo:'',price:'30',sale_price:'1',units:'袋',unitmsg:'每人限1袋',btn_stats:'1'},"
				+ "{gid:'2',subject:'猫砂',photo:'',price:'25',sale_price:'1',units:'包',unitmsg:'每人限1包',btn_stats:'1'}]");
		server.on("star", "levels", c -> {
			JSONObject u = c.user();
			String level = u.getString("star_level") == null ? "0" : u.getString("star_level");
			return new JSONObject().fluentPut("level", level).fluentPut("isstar", "0".equals(level) ? "0" : "1").fluentPut("type", level)
					.fluentPut("gutoumoney", u.getIntValue("gutoumoney")).fluentPut("out_time", "").fluentPut("buy_button", "0".equals(level) ? 1 : 0)
					.fluentPut("score_info", new JSONObject().fluentPut("score", u.getIntValue("score")));
		});
		server.on("star", "goods", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject g : Rows.page(c, new ArrayList<JSONObject>(store.table("goods").values()))) {
				out.add(((JSONObject) g.clone()).fluentPut("gid", g.getString("sgid")).fluentPut("photo", g.getString("pic")).fluentPut("score", g.getString("gutoumoney"))
						.fluentPut("left", g.getString("num")).fluentPut("exchange_num", Rows.count(store, "boxes", "sgid", g.getString("sgid"))));
			}
			return new JSONObject().fluentPut("list", out);
		});
		server.on("star", "myexchanges", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject b : Rows.page(c, store.find("boxes", "uid", c.get("uid") == null ? c.user().getString("uid") : c.get("uid")))) {
				out.add(((JSONObject) b.clone()).fluentPut("goodsname", b.getString("title")).fluentPut("photo", b.getString("pic")).fluentPut("usescore", b.getString("gutoumoney"))
						.fluentPut("status", b.getIntValue("is_shouhuo")).fluentPut("status_msg", b.getIntValue("is_shouhuo") == 1 ? "已收货" : "待发货"));
			}
			return new JSONObject().fluentPut("list", out);
		});
		// the find page: photographers and star pets together (dc), the page's banners, a read entry's red dot
		server.on("star", "index", c -> new JSONObject().fluentPut("camera", ((JSONObject) server.actions.get("star.html?do=cameramen").run(c)).get("list"))
				.fluentPut("dc", ((JSONObject) server.actions.get("star.html?do=pets").run(c)).get("list")));
		Rows.seed(store, "banners", "id", "[{key:'channel',image:'',size:'720x300',target:''}]");
		server.on("config", "get", c -> store.find("banners", "key", c.need("key")));
		server.on("config", "detail", c -> {
			for (JSONObject tip : store.find("tips", "uid", c.user().getString("uid"))) {
				tip.put("num", c.need("id").equals(tip.getString("key")) ? 0 : tip.getIntValue("num"));
			}
			return null;
		});
		// lists of posts as MainEntity: most liked in the last days, audio posts, newest, by category, stories
		server.on("feed", "adorable", c -> {
			String since = java.time.LocalDate.now().minusDays(Rows.num(c, "days", 7)).toString();
			List<JSONObject> posts = new ArrayList<JSONObject>(store.table("photos").values());
			posts.removeIf(p -> p.getString("addtime") == null || p.getString("addtime").compareTo(since) < 0);
			posts.sort(Comparator.comparingInt((JSONObject p) -> Rows.count(store, "zans", "ppid", p.getString("ppid"))));
			return entities(c, posts);
		});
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
			return new JSONObject().fluentPut("list", entities(c, posts));
		});
		server.on("story", "list", c -> {
			List<JSONObject> posts = new ArrayList<JSONObject>(store.table("photos").values());
			posts.removeIf(p -> p.getString("template") == null);
			return new JSONObject().fluentPut("list", entities(c, posts));
		});
		// categories ("tags", seeded): the user's own order once set ("key" of the user: ids joined by commas)
		Rows.seed(store, "tags", "tag_id", "[{tag_name:'狗狗',cover:'',parentId:'0'},{tag_name:'猫咪',cover:'',parentId:'0'},{tag_name:'萌照',cover:'',parentId:'0'}]");
		server.on("tag", "groups", c -> tags(c));
		server.on("tag", "set", c -> {
			c.user().put("tag_key", c.need("key"));
			return tags(c);
		});
		// one-yuan offers: each runs to the end of the day
		server.on("mall", "onediscount", c -> {
			java.time.LocalDateTime now = java.time.LocalDateTime.now();
			JSONArray out = new JSONArray();
			for (JSONObject o : store.table("onediscount").values()) {
				out.add(((JSONObject) o.clone()).fluentPut("leftsecond", 86400 - now.toLocalTime().toSecondOfDay()).fluentPut("begdate", now.toLocalDate().toString())
						.fluentPut("beg_year", String.valueOf(now.getYear())).fluentPut("beg_month", String.valueOf(now.getMonthValue()))
						.fluentPut("beg_day", String.valueOf(now.getDayOfMonth())).fluentPut("save_price", String.valueOf(o.getIntValue("price") - o.getIntValue("sale_price"))));
			}
			return out;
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
			return new ArrayList<JSONObject>(c.store.table("tags").values());
		}
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (String id : key.split(",")) {
			if (c.store.get("tags", id) != null) {
				out.add(c.store.get("tags", id));
			}
		}
		return out;
	}

	/** A pet's home (the record page): the pet, its owner, its latest pictures, the months and kinds it has
	 * posts in, and one page of its posts of the month asked (year, month), grouped by day. */
	static JSONObject petHome(Call c) {
		Store store = c.store;
		JSONObject pet = Rows.need(store, "pets", c.need("pid"), "宠物不存在");
		List<JSONObject> posts = store.find("photos", "pid", pet.getString("pid"));
		JSONArray months = new JSONArray(), pics = new JSONArray();
		java.util.Set<String> seen = new java.util.HashSet<String>();
		for (JSONObject p : posts) {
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
		posts.removeIf(p -> !p.getString("addtime").startsWith(month));
		JSONArray days = new JSONArray();
		for (JSONObject p : Rows.posts(c, Rows.page(c, posts))) {
			String day = p.getString("addtime").substring(0, 10);
			JSONObject last = days.isEmpty() ? null : days.getJSONObject(days.size() - 1);
			if (last == null || !day.equals(last.getString("acttime"))) {
				last = new JSONObject().fluentPut("headerId", Long.parseLong(day.replace("-", ""))).fluentPut("acttime", day).fluentPut("age", "")
						.fluentPut("list", new JSONArray());
				days.add(last);
			}
			last.getJSONArray("list").add(p);
		}
		return Rows.list(c, new ArrayList<JSONObject>()).fluentPut("list", days).fluentPut("pet_info", pet).fluentPut("user_info", Rows.user(c, pet.getString("uid")))
				.fluentPut("show_pics", pics).fluentPut("month_list", months)
				.fluentPut("types", JSONArray.parseArray("[{type:'0',type_name:'全部'}]"));
	}

	/** A vote for an entry of a PK match (once per user and entry, while the match votes): the entry's new count. */
	static JSONObject voteEntry(Call c, String uid, JSONObject entry) {
		String phase = c.store.get("pks", entry.getString("pkid")).getString("phase");
		if ("0".equals(phase) || "4".equals(phase)) {
			throw new ApiServer.Fail(ApiServer.FAIL, "现在不能投票");
		}
		if (Rows.pair(c.store, "pkvotes", "uid", uid, "pair", "apply-" + entry.getString("applyid")) != null) {
			throw new ApiServer.Fail(ApiServer.FAIL, "已经投过票了");
		}
		c.store.insert("pkvotes", "id", new JSONObject().fluentPut("uid", uid).fluentPut("pair", "apply-" + entry.getString("applyid"))
				.fluentPut("winner", entry.getString("applyid")).fluentPut("pkid", entry.getString("pkid")));
		entry.put("votes", entry.getIntValue("votes") + 1);
		c.msg("投票成功");
		return new JSONObject().fluentPut("votes", entry.getString("votes"));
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
		JSONObject out = new JSONObject().fluentPut("title", round == null ? "" : round.getString("title")).fluentPut("left_time", "0");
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
}
