/*
 * Handlers registered here seed the nearby tables, then read and change Store rows in place. km
 * gives distances from the client's _gcode position to a row's lng/lat on a 6371 km sphere, and
 * gives 0 when a coordinate is missing or cannot be parsed. The event listings call things first,
 * so posts with a thing_type become events before paging. mine and ownParty check ownership and
 * fail with ApiServer.FAIL when the logged-in uid differs from the row's. shown maps a stored
 * application status to the members screen's tab value, and info counts as signed up every
 * application that is neither rejected nor cancelled.
 */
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
 * 3 cancelled; organiser requests in "organisers"; each opening of a party's detail in "partyviews": party_id, uid).
 */
class NearbyActions {
	static void register(ApiServer server) {
		final Store store = server.store;
		Rows.seed(store, "wishtypes", "id", "[{type:'1',title:'找玩伴',icon:''},{type:'2',title:'找对象',icon:''}]");
		// each party's picture (photo: a file of upload/, photo_size its size): its own plain placeholder, a 40x30 PNG of its own colour, red, blue
		String red = store.saveFile(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAACgAAAAeCAIAAADRv8uKAAAAKklEQVR42u3NMQ0AAAgDsEmddKQgA44m/ZtpT0QsFovFYrFYLBaLxX/jBcKInmo6vWZNAAAAAElFTkSuQmCC"));
		String blue = store.saveFile(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAACgAAAAeCAIAAADRv8uKAAAAK0lEQVR42u3NMQ0AAAgDsElFGtKQggw4mvRvqudExGKxWCwWi8VisVj8N16C7cp5J8bAEAAAAABJRU5ErkJggg=="));
		Rows.seed(store, "parties", "party_id", "[{title:'周末遛狗',city_name:'北京',address:'朝阳公园',max_num:'20',max_user_num:'5',max_pet_num:'2',price:'0',status:'1',uid:'',start_time:'2026-12-19 09:00',end_time:'2026-12-19 12:00',lng:'116.48',lat:'39.94',photo:'" + red + "',photo_size:'40X30'},"
				+ "{title:'萌宠运动会',city_name:'上海',address:'世纪公园',max_num:'50',max_user_num:'10',max_pet_num:'3',price:'0',status:'1',uid:'',start_time:'2026-12-26 14:00',end_time:'2026-12-26 17:00',lng:'121.55',lat:'31.22',photo:'" + blue + "',photo_size:'40X30'}]");
		Rows.seed(store, "batches", "batch_id", "[{party_id:'1',name:'上午场',title:'12月19日 上午场',tips:'09:00',star_time:'2026-12-19 09:00',end_time:'2026-12-19 12:00',max_num:'10',status:'1'},"
				+ "{party_id:'1',name:'下午场',title:'12月19日 下午场',tips:'14:00',star_time:'2026-12-19 14:00',end_time:'2026-12-19 17:00',max_num:'10',status:'1'}]");
		Rows.seed(store, "groups", "group_id", "[{name:'小型犬',min_height:'0',max_height:'30'},{name:'大型犬',min_height:'30',max_height:'100'}]");

		server.on("nearuser", "nearmenu", c -> new JSONObject().fluentPut("list", store.table("wishtypes").values()));
		server.on("nearuser", "index", c -> {
			List<JSONObject> users = new ArrayList<JSONObject>(store.table("users").values());
			users.removeIf(u -> u.getString("lng") == null);
			users.sort(Comparator.comparingDouble((JSONObject u) -> -distance(c, u)));
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject u : Rows.page(c, users)) {
				list.add(new JSONObject().fluentPut("user_info", Rows.user(c, u.getString("uid")).fluentPut("distance", String.format("%.1fkm", distance(c, u)))
						.fluentPut("sign_content", u.getString("sign_content")).fluentPut("bdmobilephone", u.getString("phone") == null ? 0 : 1)
						.fluentPut("myself", u.getString("uid").equals(Rows.viewer(c)) ? "1" : "0").fluentPut("pets_num", Rows.count(store, "pets", "uid", u.getString("uid"))))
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
			things(c);
			List<JSONObject> events = c.get("uid") == null || "0".equals(c.get("uid")) ? new ArrayList<JSONObject>(store.table("events").values()) : store.find("events", "uid", c.get("uid"));
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject e : Rows.page(c, events)) {
				list.add(event(c, e));
			}
			return new JSONObject().fluentPut("list", list);
		});
		// the map's and the list screens' menus: pet friends (users), pet things (events), parties; their
		// icon is one plain placeholder picture (a grey 1x1 PNG), served from upload/
		final String icon = store.saveFile(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AAAAwgDBUl5XUQAAAABJRU5ErkJggg=="));
		Rows.seed(store, "nearmenus", "menu_id", "[{title:'宠友',zoom_level:0,left_target_name:'列表',left_target:\"{msg_type:'push',cmd:'near_maplist',params:{id:'1'}}\"},"
				+ "{title:'宠事',zoom_level:0,left_target_name:'列表',left_target:\"{msg_type:'push',cmd:'nearevent',params:{id:'1'}}\",right_target_name:'发布',right_target:\"{msg_type:'push',cmd:'near_realse'}\"},"
				+ "{title:'活动',zoom_level:0,left_target_name:'列表',left_target:\"{msg_type:'push',cmd:'party_list'}\",right_target_name:'组织',right_target:\"{msg_type:'push',cmd:'party_organiser'}\"}]");
		// the map (style map: rows within radius m of point "lng,lat", of the menu "type") and the list screen
		// (style list: the menu that "param" names, paged)
		server.on("nearevent", "list", c -> {
			things(c);
			String menu = c.get("param") != null ? c.get("param") : c.get("type") != null ? c.get("type") : "1";
			JSONObject top = Rows.need(store, "nearmenus", menu, "菜单不存在");
			String[] point = c.get("point") == null ? new String[] { c.gcode(3), c.gcode(4) } : c.get("point").split(",");
			double radius = c.get("radius") == null ? 50000 : Double.parseDouble(c.get("radius"));
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject r : "1".equals(menu) ? store.table("users").values() : "2".equals(menu) ? store.table("events").values() : store.table("parties").values()) {
				if (r.getString("lng") != null && ("list".equals(c.get("style")) || km(point[0], point[1], r.getString("lng"), r.getString("lat")) * 1000 <= radius)) {
					rows.add(side(c, menu, r));
				}
			}
			// farthest first: the page turns the rows, so the list comes nearest first
			rows.sort(Comparator.comparingDouble((JSONObject r) -> -distance(c, r)));
			List<JSONObject> menus = new ArrayList<JSONObject>();
			for (JSONObject m : store.table("nearmenus").values()) {
				menus.add(m.clone().fluentPut("icon", c.base + "upload/" + icon));
			}
			return new JSONObject().fluentPut("list", "list".equals(c.get("style")) ? Rows.page(c, rows) : rows).fluentPut("top_menu", menus)
					.fluentPut("menu_key", "1").fluentPut("title", top.getString("title")).fluentPut("target", top.getString("right_target"))
					.fluentPut("target_name", top.getString("right_target_name")).fluentPut("ads", new JSONArray());
		});
		server.on("nearevent", "addzan", c -> {
			String id = Rows.need(store, "events", c.need("nearevent_id"), "内容不存在").getString("nearevent_id");
			boolean on = Rows.toggle(store, "eventzans", "nearevent_id", id, "uid", c.user().getString("uid"));
			return new JSONObject().fluentPut("is_zan", on ? 1 : 0).fluentPut("zan_num", Rows.count(store, "eventzans", "nearevent_id", id));
		});
		server.on("nearevent", "addcomment", c -> {
			JSONObject e = Rows.need(store, "events", c.need("nearevent_id"), "内容不存在");
			JSONObject to = c.get("comment_id") == null ? e : Rows.need(store, "eventcomments", c.get("comment_id"), "评论不存在");
			JSONObject row = store.insert("eventcomments", "comment_id", new JSONObject().fluentPut("nearevent_id", e.getString("nearevent_id"))
					.fluentPut("uid", c.user().getString("uid")).fluentPut("to_uid", to.getString("uid")).fluentPut("content", c.need("content")));
			// the new comment, which the list adds under the row
			return new JSONObject().fluentPut("content", new JSONArray().fluentAdd(comment(c, row)));
		});
		server.on("nearevent", "getcomments", c -> comments(c, c.need("nearevent_id")));

		// the filter bar: each filter's param is sent back with the chosen value ("" for all)
		final JSONArray filters = JSONArray.parseArray("[{sel_type:'0',param:'city_name',selected:'',list:[{name:'全部城市',value:''},{name:'北京',value:'北京'},{name:'上海',value:'上海'}]},"
				+ "{sel_type:'0',param:'status',selected:'',list:[{name:'全部状态',value:''},{name:'报名中',value:'1'},{name:'已结束',value:'2'}]},"
				+ "{sel_type:'0',param:'price',selected:'',list:[{name:'全部费用',value:''},{name:'免费',value:'0'}]}]");
		server.on("party", "list", c -> {
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject p : store.table("parties").values()) {
				boolean match = true;
				for (String key : new String[] { "city_name", "status", "price" }) {
					match &= c.get(key) == null || c.get(key).equals(p.getString(key));
				}
				if (match) {
					rows.add(p);
				}
			}
			return new JSONObject().fluentPut("list", parties(c, rows)).fluentPut("select_info", filters).fluentPut("organiser", organiser(c))
					.fluentPut("title", "").fluentPut("ads", new JSONArray()).fluentPut("down_msg", new JSONArray());
		});
		server.on("party", "mycreates", c -> new JSONObject().fluentPut("list", parties(c, store.find("parties", "uid", uid(c))))
				.fluentPut("organiser", organiser(c)).fluentPut("party_channel", new JSONObject()));
		server.on("party", "myapplys", c -> {
			List<JSONObject> mine = new ArrayList<JSONObject>();
			for (JSONObject a : store.find("applies", "uid", uid(c))) {
				mine.add(store.get("parties", a.getString("party_id")));
			}
			return new JSONObject().fluentPut("list", parties(c, mine)).fluentPut("party_channel", new JSONObject());
		});
		server.on("party", "info", c -> {
			JSONObject party = Rows.need(store, "parties", c.need("party_id"), "活动不存在");
			store.insert("partyviews", "id", new JSONObject().fluentPut("party_id", party.getString("party_id")).fluentPut("uid", Rows.viewer(c)));
			JSONObject apply = Rows.pair(store, "applies", "party_id", party.getString("party_id"), "uid", Rows.viewer(c));
			boolean applied = apply != null && ("0".equals(apply.getString("status")) || "1".equals(apply.getString("status")));
			JSONObject head = Rows.user(c, party.getString("uid"));
			JSONObject row = store.first("organisers", "uid", party.getString("uid"));
			head.put("phone", row == null ? "" : row.getString("phone"));
			JSONObject view = info(c, party);
			view.fluentPut("photos", new JSONArray().fluentAdd(((JSONObject) view.get("photo")).clone())).fluentPut("content", new JSONArray().fluentAdd(new JSONObject().fluentPut("type", "title").fluentPut("content", "活动介绍"))
					.fluentAdd(new JSONObject().fluentPut("type", "text").fluentPut("content", party.getString("content") == null ? party.getString("title") : party.getString("content"))));
			// the bar: left 1 apply (apply_target posts the sign-up, then opens the detail anew in place of this one) / 2 cancel
			// (0 for the organiser), right 5 the group chat once applied
			boolean own = party.getString("uid").equals(Rows.viewer(c));
			return new JSONObject().fluentPut("info", view).fluentPut("apply_info", apply == null ? new JSONObject() : apply)
					.fluentPut("organiser", head).fluentPut("apply", new JSONObject().fluentPut("info", view.getString("apply_num") + "人已报名").fluentPut("summary", ""))
					.fluentPut("other", new JSONObject().fluentPut("max_user_num", party.getString("max_user_num")).fluentPut("max_pet_num", party.getString("max_pet_num")))
					.fluentPut("item", new JSONArray()).fluentPut("btns", new JSONArray()).fluentPut("prizes", new JSONArray())
					.fluentPut("button", new JSONObject().fluentPut("left", own ? 0 : applied ? 2 : 1).fluentPut("right", applied ? 5 : 0))
					.fluentPut("apply_target", own || applied ? "" : "{msg_type:'http',cmd:'party.html?do=apply',params:[{key:'party_id',value:'" + party.getString("party_id")
							+ "'}],http_event:\"{msg_type:'push',cmd:'party_detail',params:{id:'" + party.getString("party_id") + "'},http_event:\\\"{msg_type:'close'}\\\"}\"}")
					.fluentPut("page_id", "0");
		});
		// the party's batches by the day of their start (star_time "yyyy-MM-dd HH:mm")
		server.on("party", "getbatchlist", c -> {
			java.util.Map<String, JSONObject> days = new java.util.TreeMap<String, JSONObject>();
			for (JSONObject b : store.find("batches", "party_id", c.need("party_id"))) {
				String day = b.getString("star_time").substring(0, 10);
				if (!days.containsKey(day)) {
					days.put(day, new JSONObject().fluentPut("month", Integer.parseInt(day.substring(5, 7)) + "月").fluentPut("day", String.valueOf(Integer.parseInt(day.substring(8))))
							.fluentPut("list", new JSONArray()));
				}
				days.get(day).getJSONArray("list").add(b);
			}
			return new JSONObject().fluentPut("list", days.values()).fluentPut("icon", "");
		});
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
			c.show("{msg_type:'toast',msg_content:'报名成功'}");
			// users near by to invite on the sign-up's last page
			JSONArray invite = new JSONArray();
			for (JSONObject u : store.table("users").values()) {
				if (!u.getString("uid").equals(uid) && u.getString("lng") != null && invite.size() < 5) {
					invite.add(Rows.user(c, u.getString("uid")).fluentPut("distance_txt", String.format("%.1fkm", distance(c, u))));
				}
			}
			return new JSONObject().fluentPut("apply_id", apply.getString("apply_id")).fluentPut("rmduser", invite);
		});
		server.on("party", "cancel", c -> {
			mine(c, "applies", "apply_id").put("status", "3");
			c.msg("已取消报名");
			return null;
		});
		// the organiser's lists and decisions on a party's applications
		server.on("party", "users", c -> {
			// the three tabs over the list (waiting, passed, rejected) with their counts; selected is the tab's index
			JSONArray tabs = new JSONArray();
			int selected = 0;
			for (String[] tab : new String[][] { { "1", "待审核" }, { "2", "已通过" }, { "0", "未通过" } }) {
				int num = 0;
				for (JSONObject a : store.find("applies", "party_id", c.need("party_id"))) {
					num += tab[0].equals(shown(a)) ? 1 : 0;
				}
				selected = tab[0].equals(c.get("status")) ? tabs.size() : selected;
				tabs.add(new JSONObject().fluentPut("name", tab[1]).fluentPut("value", tab[0]).fluentPut("num", String.valueOf(num)));
			}
			return applies(c, c.get("status")).fluentPut("select_info", new JSONObject().fluentPut("sel_type", "0").fluentPut("param", "status")
					.fluentPut("selected", String.valueOf(selected)).fluentPut("list", tabs));
		});
		server.on("party", "applyusers", c -> {
			JSONObject party = Rows.need(store, "parties", c.need("party_id"), "活动不存在");
			JSONObject head = Rows.user(c, party.getString("uid"));
			JSONObject row = store.first("organisers", "uid", party.getString("uid"));
			head.fluentPut("phone", row == null ? "" : row.getString("phone")).put("gender", head.getString("gender") == null ? "1" : head.getString("gender"));
			return applies(c, null).fluentPut("organiser", head).fluentPut("select_info", JSONObject.parseObject("{sel_type:'0',param:'sort',selected:'',list:[{name:'最新报名',value:''}]}"));
		});
		server.on("party", "verifyuser", c -> {
			JSONObject apply = Rows.need(store, "applies", c.need("apply_id"), "报名不存在");
			ownParty(c, apply.getString("party_id"));
			// the app sends 1 to pass and 0 to reject
			apply.fluentPut("status", "1".equals(c.need("status")) ? "1" : "2").fluentPut("reject", c.get("reject") == null ? "" : c.get("reject"));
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
			return row == null ? new JSONObject().fluentPut("status", "0").fluentPut("msg", "填写资料，申请成为活动组织者") : row;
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
			row.fluentPut("photo", c.file("photo")).fluentPut("status", "1").fluentPut("add_time", Rows.now()).fluentPut("msg", "资料已提交，等待审核");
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
		return (party.clone()).fluentPut("apply_num", String.valueOf(applied)).fluentPut("city", party.getString("city_name"))
				.fluentPut("photo", new JSONObject().fluentPut("url", c.base + "upload/" + party.getString("photo")).fluentPut("size", party.getString("photo_size"))).fluentPut("icons", new JSONObject().fluentPut("type", "").fluentPut("auth", ""))
				.fluentPut("start_time_str", party.getString("start_time")).fluentPut("status_str", "1".equals(party.getString("status")) ? "报名中" : "已结束")
				.fluentPut("cost_str", "0".equals(party.getString("price")) ? "免费" : party.getString("price") + "元")
				.fluentPut("hits", String.valueOf(Rows.count(c.store, "partyviews", "party_id", party.getString("party_id"))))
				.fluentPut("distance", String.format("%.1fkm", distance(c, party)));
	}

	/** The viewer's organiser request (status 1 in review, 2 passed), or {status: ""}. */
	static JSONObject organiser(Call c) {
		JSONObject row = c.store.first("organisers", "uid", Rows.viewer(c));
		return row == null ? new JSONObject().fluentPut("status", "") : row;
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
			String shown = shown(a);
			if ((status == null || status.equals(shown)) && (c.get("keywords") == null || String.valueOf(a.get("name")).contains(c.get("keywords")))) {
				List<JSONObject> pets = Rows.in(c.store, "pets", "pid", java.util.Arrays.asList(String.valueOf(a.get("pids")).split(",")));
				out.add(a.clone().fluentPut("nickname", u.get("nickname")).fluentPut("avatar", u.get("avatar")).fluentPut("gender", u.get("gender"))
						.fluentPut("status", shown).fluentPut("reject", a.getString("reject") == null ? "" : a.getString("reject"))
						.fluentPut("reject_num", String.valueOf(c.store.find("applies", "uid", a.getString("uid")).stream().filter(r -> "2".equals(r.getString("status"))).count()))
						.fluentPut("time", a.get("add_time")).fluentPut("pets", pets).fluentPut("pet_num", String.valueOf(pets.size())));
			}
		}
		return Rows.list(c, Rows.page(c, out));
	}

	/** An application's status as the members screen shows it: 1 waiting, 2 passed, 0 rejected or cancelled. */
	static String shown(JSONObject apply) {
		return "0".equals(apply.getString("status")) ? "1" : "1".equals(apply.getString("status")) ? "2" : "0";
	}

	/** Pet things published as posts (photo.html?do=publish with a thing_type) join the events once. */
	static void things(Call c) {
		for (JSONObject p : new ArrayList<JSONObject>(c.store.table("photos").values())) {
			if (p.getString("thing_type") != null && !p.getString("thing_type").isEmpty() && c.store.first("events", "ppid", p.getString("ppid")) == null) {
				c.store.insert("events", "nearevent_id", new JSONObject().fluentPut("ppid", p.getString("ppid")).fluentPut("uid", p.getString("uid"))
						.fluentPut("photo_des", p.get("photo_des")).fluentPut("content", p.get("photo_des")).fluentPut("photo", p.get("photo"))
						.fluentPut("lng", p.get("lng")).fluentPut("lat", p.get("lat")).fluentPut("type", p.get("thing_type")));
			}
		}
	}

	/** A row of the map or list screen (MD_SideList): type 1 a user with a pet, 2 a pet thing, 5 a party. */
	static JSONObject side(Call c, String menu, JSONObject r) {
		JSONObject u = Rows.user(c, r.getString("uid"));
		JSONObject out = new JSONObject().fluentPut("uid", r.getString("uid")).fluentPut("avatar", u.get("avatar")).fluentPut("nickname", u.get("nickname"))
				.fluentPut("gender", u.get("gender")).fluentPut("lng", r.getString("lng")).fluentPut("lat", r.getString("lat"))
				.fluentPut("distance", String.format("%.1fkm", distance(c, r)));
		if ("1".equals(menu)) {
			JSONObject pet = c.store.first("pets", "uid", r.getString("uid"));
			return out.fluentPut("type", 1).fluentPut("pid", pet == null ? "" : pet.getString("pid")).fluentPut("petname", pet == null ? "" : pet.getString("petname"))
					.fluentPut("petavatar", pet == null ? "" : pet.getString("avatar")).fluentPut("content", r.getString("sign_content"))
					.fluentPut("target", "{msg_type:'push',cmd:'my_userhome',params:{id:'" + r.getString("uid") + "'}}");
		}
		if ("2".equals(menu)) {
			JSONArray photos = r.getJSONArray("photo") == null ? new JSONArray() : r.getJSONArray("photo");
			return out.fluentPut("type", 2).fluentPut("content", r.getString("content")).fluentPut("photos", photos.toJSONString())
					.fluentPut("photos_num", String.valueOf(photos.size())).fluentPut("target", "{msg_type:'push',cmd:'nearevent',params:{id:'1'}}");
		}
		String detail = "{msg_type:'push',cmd:'party_detail',params:{id:'" + r.getString("party_id") + "'}}";
		return out.fluentPut("type", 5).fluentPut("title", r.getString("title")).fluentPut("content", r.getString("address")).fluentPut("target", detail)
				.fluentPut("activitys", new JSONObject().fluentPut("title", r.getString("title")).fluentPut("target", detail).toJSONString());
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
				.fluentPut("event_info", e.clone().fluentPut("zan_num", String.valueOf(zans.size())).fluentPut("comment_num", comments.size()))
				.fluentPut("zan_list", zans).fluentPut("comment_list", comments);
	}

	static JSONArray comments(Call c, String eventId) {
		JSONArray out = new JSONArray();
		for (JSONObject r : c.store.find("eventcomments", "nearevent_id", eventId)) {
			out.add(comment(c, r));
		}
		return out;
	}

	static JSONObject comment(Call c, JSONObject r) {
		return (r.clone()).fluentPut("reply_id", r.getString("comment_id")).fluentPut("from_uid", r.getIntValue("uid"))
				.fluentPut("to_uid", r.getIntValue("to_uid")).fluentPut("from_nickname", Rows.user(c, r.getString("uid")).get("nickname"))
				.fluentPut("to_nickname", Rows.user(c, r.getString("to_uid")).get("nickname"));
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
