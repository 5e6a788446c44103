package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Nearby: users by distance from the client's position (the _gcode's lng/lat; a user's own is set by
 * user.html?do=setuserlocation) with their wishes ("xinyuan": uid, type, content), events ("events":
 * nearevent_id, uid, photo_des, photo, lng, lat) with likes ("eventzans") and comments
 * ("eventcomments"), and parties ("parties", seeded; applications in "applies": apply_id, party_id,
 * uid, name, phone, pids, user_num, batch_id, group_id, status 0 waiting / 1 passed / 2 rejected /
 * 3 cancelled; organiser requests in "organisers").
 */
class NearbyActions {
	static void register(ApiServer server) {
		final Store store = server.store;
		Rows.seed(store, "wishtypes", "id", "[{type:'1',title:'找玩伴',icon:''},{type:'2',title:'找对象',icon:''}]");
		Rows.seed(store, "parties", "party_id", "[{title:'周末遛狗',city_name:'北京',address:'朝阳公园',max_num:'20',price:'0',status:'1',uid:'',start_time:'',end_time:''},"
				+ "{title:'萌宠运动会',city_name:'上海',address:'世纪公园',max_num:'50',price:'0',status:'1',uid:'',start_time:'',end_time:''}]");
		Rows.seed(store, "batches", "batch_id", "[{party_id:'1',name:'上午场',max_num:'10',status:'1'},{party_id:'1',name:'下午场',max_num:'10',status:'1'}]");
		Rows.seed(store, "groups", "group_id", "[{name:'小型犬',min_height:'0',max_height:'30'},{name:'大型犬',min_height:'30',max_height:'100'}]");

		server.on("nearuser", "nearmenu", c -> new JSONObject().fluentPut("list", store.table("wishtypes").values()));
		server.on("nearuser", "index", c -> {
			List<JSONObject> users = new ArrayList<JSONObject>(store.table("users").values());
			users.removeIf(u -> u.getString("lng") == null);
			users.sort(Comparator.comparingDouble((JSONObject u) -> -distance(c, u)));
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject u : Rows.page(c, users)) {
				list.add(new JSONObject().fluentPut("user_info", Rows.user(c, u.getString("uid")).fluentPut("distance", String.format("%.1fkm", distance(c, u)))
						.fluentPut("sign_content", u.getString("sign_content")).fluentPut("pets_num", Rows.count(store, "pets", "uid", u.getString("uid"))))
						.fluentPut("pets_list", store.find("pets", "uid", u.getString("uid"))).fluentPut("xinyuan_list", store.find("xinyuan", "uid", u.getString("uid"))));
			}
			return new JSONObject().fluentPut("list", list).fluentPut("xinyuan_type", store.table("wishtypes").values()).fluentPut("select_info", new JSONArray());
		});
		server.on("nearuser", "addxinyuan", c -> {
			c.msg("发布成功");
			return store.insert("xinyuan", "xinyuan_id", new JSONObject().fluentPut("uid", c.user().getString("uid")).fluentPut("type", c.need("type"))
					.fluentPut("content", c.need("content")).fluentPut("title", c.need("content")));
		});
		server.on("nearuser", "getxinyuan", c -> Rows.need(store, "xinyuan", c.need("xinyuan_id"), "心愿不存在"));
		server.on("nearuser", "delxinyuan", c -> {
			mine(c, "xinyuan", "xinyuan_id");
			store.table("xinyuan").remove(c.need("xinyuan_id"));
			c.msg("删除成功");
			return null;
		});

		server.on("nearevent", "addmsg", c -> {
			JSONObject user = c.user();
			c.msg("发布成功");
			return store.insert("events", "nearevent_id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("photo_des", c.get("photo_des"))
					.fluentPut("content", c.get("photo_des")).fluentPut("photo", Rows.pictures(store, c.get("ids"), null))
					.fluentPut("lng", c.gcode(3)).fluentPut("lat", c.gcode(4)).fluentPut("type", "1"));
		});
		server.on("nearevent", "index", c -> {
			List<JSONObject> events = c.get("uid") == null ? new ArrayList<JSONObject>(store.table("events").values()) : store.find("events", "uid", c.get("uid"));
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject e : Rows.page(c, events)) {
				list.add(event(c, e));
			}
			return new JSONObject().fluentPut("list", list);
		});
		// the map: events and parties within radius km of point ("lng,lat")
		server.on("nearevent", "list", c -> {
			String[] point = c.get("point") == null ? new String[] { c.gcode(3), c.gcode(4) } : c.get("point").split(",");
			double radius = c.get("radius") == null ? 50 : Double.parseDouble(c.get("radius"));
			JSONArray list = new JSONArray();
			for (JSONObject e : store.table("events").values()) {
				if (km(point[0], point[1], e.getString("lng"), e.getString("lat")) <= radius) {
					list.add(event(c, e).fluentPut("lng", e.getString("lng")).fluentPut("lat", e.getString("lat")).fluentPut("icon", ""));
				}
			}
			return new JSONObject().fluentPut("list", list).fluentPut("top_menu", store.table("wishtypes").values());
		});
		server.on("nearevent", "addzan", c -> {
			String id = Rows.need(store, "events", c.need("nearevent_id"), "内容不存在").getString("nearevent_id");
			boolean on = Rows.toggle(store, "eventzans", "nearevent_id", id, "uid", c.user().getString("uid"));
			return new JSONObject().fluentPut("is_zan", on ? 1 : 0).fluentPut("zan_num", Rows.count(store, "eventzans", "nearevent_id", id));
		});
		server.on("nearevent", "addcomment", c -> {
			JSONObject e = Rows.need(store, "events", c.need("nearevent_id"), "内容不存在");
			JSONObject to = c.get("comment_id") == null ? e : Rows.need(store, "eventcomments", c.get("comment_id"), "评论不存在");
			store.insert("eventcomments", "comment_id", new JSONObject().fluentPut("nearevent_id", e.getString("nearevent_id"))
					.fluentPut("uid", c.user().getString("uid")).fluentPut("to_uid", to.getString("uid")).fluentPut("content", c.need("content")));
			return new JSONObject().fluentPut("content", comments(c, e.getString("nearevent_id")));
		});
		server.on("nearevent", "getcomments", c -> comments(c, c.need("nearevent_id")));

		server.on("party", "list", c -> new JSONObject().fluentPut("list", parties(c, new ArrayList<JSONObject>(store.table("parties").values())))
				.fluentPut("select_info", new JSONArray()));
		server.on("party", "mycreates", c -> new JSONObject().fluentPut("list", parties(c, store.find("parties", "uid", uid(c)))));
		server.on("party", "myapplys", c -> {
			List<JSONObject> mine = new ArrayList<JSONObject>();
			for (JSONObject a : store.find("applies", "uid", uid(c))) {
				mine.add(store.get("parties", a.getString("party_id")));
			}
			return new JSONObject().fluentPut("list", parties(c, mine));
		});
		server.on("party", "info", c -> {
			JSONObject party = Rows.need(store, "parties", c.need("party_id"), "活动不存在");
			JSONObject apply = Rows.pair(store, "applies", "party_id", party.getString("party_id"), "uid", Rows.viewer(c));
			return new JSONObject().fluentPut("info", info(c, party)).fluentPut("apply_info", apply)
					.fluentPut("organiser", store.first("organisers", "uid", party.getString("uid"))).fluentPut("page_id", "0");
		});
		server.on("party", "getbatchlist", c -> new JSONObject().fluentPut("list", new JSONArray().fluentAdd(new JSONObject().fluentPut("day", "")
				.fluentPut("list", store.find("batches", "party_id", c.need("party_id"))))).fluentPut("icon", ""));
		server.on("party", "getgroups", c -> store.table("groups").values());
		server.on("party", "apply", c -> {
			String uid = c.user().getString("uid");
			JSONObject party = Rows.need(store, "parties", c.need("party_id"), "活动不存在");
			JSONObject apply = c.get("apply_id") != null ? mine(c, "applies", "apply_id")
					: Rows.pair(store, "applies", "party_id", party.getString("party_id"), "uid", uid);
			if (apply == null) {
				apply = store.insert("applies", "apply_id", new JSONObject().fluentPut("party_id", party.getString("party_id")).fluentPut("uid", uid));
			}
			for (String key : new String[] { "name", "phone", "pids", "user_num", "batch_id", "group_id" }) {
				apply.put(key, c.get(key));
			}
			apply.fluentPut("status", "0").fluentPut("add_time", Rows.now());
			c.msg("报名成功");
			return new JSONObject().fluentPut("apply_id", apply.getString("apply_id")).fluentPut("rmduser", "");
		});
		server.on("party", "cancel", c -> {
			mine(c, "applies", "apply_id").put("status", "3");
			c.msg("已取消报名");
			return null;
		});
		// the organiser's lists and decisions on a party's applications
		server.on("party", "users", c -> applies(c, c.get("status")));
		server.on("party", "applyusers", c -> applies(c, null));
		server.on("party", "verifyuser", c -> {
			JSONObject apply = Rows.need(store, "applies", c.need("apply_id"), "报名不存在");
			ownParty(c, apply.getString("party_id"));
			apply.fluentPut("status", c.need("status")).fluentPut("reject", c.get("reject"));
			c.msg("操作成功");
			return null;
		});
		server.on("party", "changestatus", c -> {
			ownParty(c, c.need("party_id")).put("status", c.need("status"));
			c.msg("操作成功");
			return null;
		});
		server.on("party", "getorganiser", c -> {
			JSONObject row = store.first("organisers", "uid", c.user().getString("uid"));
			return row == null ? new JSONObject().fluentPut("status", "") : row;
		});
		server.on("party", "addorganiser", c -> {
			String uid = c.user().getString("uid");
			JSONObject row = store.first("organisers", "uid", uid);
			if (row == null) {
				row = store.insert("organisers", "id", new JSONObject().fluentPut("uid", uid));
			}
			for (String key : new String[] { "name", "province", "city", "phone", "idcard", "recomm" }) {
				row.put(key, c.get(key));
			}
			row.fluentPut("photo", c.file("photo")).fluentPut("status", "0").fluentPut("add_time", Rows.now());
			c.msg("申请已提交");
			return row;
		});
	}

	static String uid(Call c) {
		return c.get("uid") == null ? c.user().getString("uid") : c.get("uid");
	}

	/** The row that the request's idField names, if the logged-in user made it; else 101. */
	static JSONObject mine(Call c, String table, String idField) {
		JSONObject row = Rows.need(c.store, table, c.need(idField), "内容不存在");
		if (!row.getString("uid").equals(c.user().getString("uid"))) {
			throw new ApiServer.Fail(ApiServer.FAIL, "没有权限");
		}
		return row;
	}

	static JSONObject ownParty(Call c, String partyId) {
		JSONObject party = Rows.need(c.store, "parties", partyId, "活动不存在");
		if (!party.getString("uid").equals(c.user().getString("uid"))) {
			throw new ApiServer.Fail(ApiServer.FAIL, "没有权限");
		}
		return party;
	}

	static JSONObject info(Call c, JSONObject party) {
		int applied = 0;
		for (JSONObject a : c.store.find("applies", "party_id", party.getString("party_id"))) {
			applied += "3".equals(a.getString("status")) || "2".equals(a.getString("status")) ? 0 : 1;
		}
		return ((JSONObject) party.clone()).fluentPut("apply_num", String.valueOf(applied));
	}

	static List<JSONObject> parties(Call c, List<JSONObject> rows) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject p : Rows.page(c, rows)) {
			out.add(info(c, p));
		}
		return out;
	}

	static JSONObject applies(Call c, String status) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject a : c.store.find("applies", "party_id", c.need("party_id"))) {
			JSONObject u = Rows.user(c, a.getString("uid"));
			if ((status == null || status.equals(a.getString("status"))) && (c.get("keywords") == null || String.valueOf(a.get("name")).contains(c.get("keywords")))) {
				out.add(((JSONObject) a.clone()).fluentPut("nickname", u.get("nickname")).fluentPut("avatar", u.get("avatar")));
			}
		}
		return Rows.list(c, Rows.page(c, out));
	}

	/** An event as MD_NearbyPetThing. */
	static JSONObject event(Call c, JSONObject e) {
		String id = e.getString("nearevent_id");
		List<JSONObject> zans = new ArrayList<JSONObject>();
		for (JSONObject z : c.store.find("eventzans", "nearevent_id", id)) {
			zans.add(Rows.user(c, z.getString("uid")));
		}
		JSONArray comments = comments(c, id);
		return new JSONObject().fluentPut("comment_id", "").fluentPut("user_info", Rows.user(c, e.getString("uid"))
				.fluentPut("is_zan", Rows.pair(c.store, "eventzans", "nearevent_id", id, "uid", Rows.viewer(c)) == null ? 0 : 1)
				.fluentPut("distance", String.format("%.1fkm", distance(c, e))))
				.fluentPut("event_info", ((JSONObject) e.clone()).fluentPut("zan_num", String.valueOf(zans.size())).fluentPut("comment_num", comments.size()))
				.fluentPut("zan_list", zans).fluentPut("comment_list", comments);
	}

	static JSONArray comments(Call c, String eventId) {
		JSONArray out = new JSONArray();
		for (JSONObject r : c.store.find("eventcomments", "nearevent_id", eventId)) {
			out.add(((JSONObject) r.clone()).fluentPut("reply_id", r.getString("comment_id")).fluentPut("from_uid", r.getIntValue("uid"))
					.fluentPut("to_uid", r.getIntValue("to_uid")).fluentPut("from_nickname", Rows.user(c, r.getString("uid")).get("nickname"))
					.fluentPut("to_nickname", Rows.user(c, r.getString("to_uid")).get("nickname")));
		}
		return out;
	}

	/** km from the client's position (its _gcode) to the row's lng/lat. */
	static double distance(Call c, JSONObject row) {
		return km(c.gcode(3), c.gcode(4), row.getString("lng"), row.getString("lat"));
	}

	static double km(String lng1, String lat1, String lng2, String lat2) {
		try {
			double a = Math.toRadians(Double.parseDouble(lat1)), b = Math.toRadians(Double.parseDouble(lat2));
			double d = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
			return 6371 * Math.acos(Math.min(1, Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(d)));
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
