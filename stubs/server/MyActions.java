/*
 * Registers request handlers on an ApiServer for profile, pet, task, score, mall, address and
 * health calls, working on JSON rows in the server's Store. It first adds the calls of older(),
 * then seeds fixed lookup tables. Handlers change the Store's rows in place, so an edit shows in
 * every later call with no save step. Task rewards are paid lazily: tasks() credits a received
 * task the first time it finds it done and stamps "paid". credit() logs each score or gutoumoney
 * change as a scorelog row, which myscore and score list read back.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's own pages: profile fields and interests (seeded "interests"), location, posts ("dynamics"), the home photos ("rmdphotos":
 * uid, area, url); pets ("pets": pid, uid, petname, type, sex, character, birth, photo, is_main) with
 * their posts by month; points: tasks (seeded "tasks"; "taskdone" one per user and task) give score
 * and gutoumoney ("scorelog" rows), the mall (seeded "goods") takes gutoumoney for goods that go to
 * the user's box ("boxes": record_id, uid, sgid, num, ...) and are sent to an address ("addresses")
 * with a logistics record; health reminders ("health": pid, type 0 deworming or 1 vaccination, last_date).
 */
class MyActions {
	/** The user fields that singleedit may change. */
	static final List<String> USER_EDITS = Arrays.asList("nickname", "sign_content", "gender", "cover", "address", "avatar", "birth", "xingzuo", "invite", "interest",
			"province", "emotion", "sextro", "first_feed", "daypet");
	static final List<String> PET_EDITS = Arrays.asList("petname", "type", "sex", "character", "birth", "photo", "petstate");

	static void register(ApiServer server) {
		older(server);
		final Store store = server.store;
		Rows.seed(store, "interests", "id", "[{value:'摄影'},{value:'旅行'},{value:'美食'}]");
		// the profile's choices (emotion, sextro, first_feed, daypet), which the user holds by id
		Rows.seed(store, "attributes", "id", "[{kind:'emotion',value:'单身'},{kind:'emotion',value:'恋爱中'},{kind:'emotion',value:'已婚'},{kind:'sextro',value:'异性'},"
				+ "{kind:'sextro',value:'同性'},{kind:'sextro',value:'保密'},{kind:'first_feed',value:'1年以内'},{kind:'first_feed',value:'1到3年'},{kind:'first_feed',value:'3年以上'},"
				+ "{kind:'daypet',value:'1小时以内'},{kind:'daypet',value:'1到3小时'},{kind:'daypet',value:'3小时以上'}]");
		Rows.seed(store, "characters", "id", "[{value:'活泼'},{value:'安静'},{value:'粘人'}]");
		Rows.seed(store, "pettypes", "ptid", "[{pttype:'0',ptkey:'D',ptname:'狗狗'},{pttype:'0',ptkey:'M',ptname:'猫咪'},{pttype:'1',ptkey:'J',ptname:'金毛'},{pttype:'2',ptkey:'B',ptname:'布偶猫'}]");
		// a task is done when the user fields that it names ("fields") are filled and he has a row in the table it names ("rows")
		Rows.seed(store, "tasks", "task_id", "[{type:'1',task_name:'完善资料',task_des:'填写昵称和头像',task_logo:'',gutoumoney:10,score:5,fields:'nickname,avatar'},"
				+ "{type:'1',task_name:'发布第一条动态',task_des:'发一张宠物照片',task_logo:'',gutoumoney:20,score:10,rows:'photos'}]");
		Rows.seed(store, "goods", "sgid", "[{title:'狗粮试吃装',pic:'',price:'30',gutoumoney:'30',type:'real',malltype:'5',num:'10'},"
				+ "{title:'小红花',pic:'',price:'5',gutoumoney:'5',type:'virtual',malltype:'4',num:'999'}]");

		server.on("user", "search", c -> Rows.list(c, MsgActions.users(c, Rows.page(c, filter(store.table("users").values(), u -> MsgActions.matches(u, c.get("keywords")))))));
		server.on("user", "star", c -> {
			List<JSONObject> users = filter(store.table("users").values(), u -> !u.getString("uid").equals(Rows.viewer(c))); // all but the viewer
			users.sort((a, b) -> Rows.count(store, "follows", "fuid", a.getString("uid")) - Rows.count(store, "follows", "fuid", b.getString("uid")));
			List<JSONObject> rows = MsgActions.users(c, Rows.page(c, users));
			for (JSONObject u : rows) {
				u.put("photos", Rows.latestPictures(store.find("photos", "uid", u.getString("uid"))));
			}
			return Rows.list(c, rows).fluentPut("select_info", new JSONObject().fluentPut("param", ""));
		});
		server.on("user", "index", c -> {
			String uid = Rows.need(store, "users", c.need("uid"), "用户不存在").getString("uid");
			JSONArray photos = photos(store, uid);
			return new JSONObject().fluentPut("user_info", Rows.user(c, uid).fluentPut("dt_num", Rows.count(store, "photos", "uid", uid))
					.fluentPut("friend_num", Rows.count(store, "follows", "uid", uid)).fluentPut("fans_num", Rows.count(store, "follows", "fuid", uid))
					.fluentPut("joinc_num", Rows.count(store, "channel_fans", "uid", uid)).fluentPut("photos", photos)
					.fluentPut("cover", cover(c, store.get("users", uid))).fluentPut("level_icon", ""))
					.fluentPut("pet_info", Rows.pets(store.find("pets", "uid", uid)));
		});
		// the user's interests: ids ("1,3") in the user's "interest", out of the seeded "interests"
		server.on("user", "userdata", c -> {
			JSONObject u = c.get("uid") == null ? c.user() : Rows.need(store, "users", c.get("uid"), "用户不存在");
			JSONArray mine = new JSONArray();
			for (String id : String.valueOf(u.get("interest")).split(",")) {
				if (store.get("interests", id) != null) {
					mine.add(store.get("interests", id));
				}
			}
			JSONObject info = StartActions.publicUser(u).fluentPut("interest", mine.toJSONString()).fluentPut("xingzuo", xingzuo(u.getString("birth")))
					.fluentPut("age", age(u.getString("birth"))); // the profile shows 年龄 for an age, else the birthday to set
			// the profile's other rows as the user holds them (first_feed read as "frist_feed"), "" while unset
			for (String key : new String[] { "emotion", "province", "sextro", "first_feed", "daypet" }) {
				info.put("first_feed".equals(key) ? "frist_feed" : key, shown(store, key, u.getString(key)));
			}
			JSONObject out = new JSONObject().fluentPut("user_info", info).fluentPut("interest", store.table("interests").values());
			for (String kind : new String[] { "emotion", "sextro", "first_feed", "daypet" }) {
				out.put(kind, store.find("attributes", "kind", kind)); // each picker's choices
			}
			return out;
		});
		server.on("user", "singleedit", c -> {
			JSONObject user = c.user();
			String field = c.need("field");
			if (!USER_EDITS.contains(field)) {
				throw new ApiServer.Fail(ApiServer.FAIL, "不能修改" + field);
			}
			String value = c.file(c.get(field) != null || c.files.containsKey(field) ? field : "value");
			user.put(field, value == null ? "" : value);
			c.msg("修改成功");
			return StartActions.publicUser(user);
		});
		server.on("user", "setuserlocation", c -> {
			JSONObject user = c.user();
			for (String key : new String[] { "lng", "lat", "city", "country", "address" }) {
				user.put(key, c.get(key));
			}
			return null;
		});
		server.on("user", "dt", c -> Rows.list(c, lives(c, Rows.page(c, store.find("photos", "uid", c.get("uid") == null ? c.user().getString("uid") : c.get("uid"))))));
		server.on("user", "delDt", c -> deletePost(c, c.need("dt_id")));
		server.on("user", "rmdphoto", c -> {
			String uid = c.user().getString("uid");
			JSONObject old = Rows.pair(store, "rmdphotos", "uid", uid, "area", c.need("area"));
			if (old != null) {
				store.table("rmdphotos").remove(old.getString("id"));
			}
			return store.insert("rmdphotos", "id", new JSONObject().fluentPut("uid", uid).fluentPut("area", c.need("area")).fluentPut("url", c.file("rmdphoto")));
		});
		server.on("user", "delrmdphoto", c -> {
			JSONObject old = Rows.pair(store, "rmdphotos", "uid", c.user().getString("uid"), "area", c.need("area"));
			if (old != null) {
				store.table("rmdphotos").remove(old.getString("id"));
			}
			// the photos after it move down one area, as the app numbers its tiles again by their places
			for (JSONObject r : store.find("rmdphotos", "uid", c.user().getString("uid"))) {
				if (r.getIntValue("area") > Integer.parseInt(c.need("area"))) {
					r.put("area", String.valueOf(r.getIntValue("area") - 1));
				}
			}
			return null;
		});

		// pet.html
		server.on("pet", "getcharacter", c -> new JSONObject().fluentPut("list", store.table("characters").values()));
		server.on("pet", "getpettype", c -> new JSONObject().fluentPut("list", store.find("pettypes", "pttype", c.get("pttype") == null ? "0" : c.get("pttype"))));
		server.on("pet", "add", c -> {
			String uid = c.user().getString("uid");
			JSONObject pet = new JSONObject().fluentPut("uid", uid).fluentPut("is_main", store.find("pets", "uid", uid).isEmpty() ? 1 : 0)
					.fluentPut("photo", c.file("photo") == null ? "" : c.file("photo"));
			for (String key : new String[] { "petname", "type", "sex", "character", "birth" }) {
				pet.put(key, c.get(key));
			}
			JSONObject type = store.get("pettypes", c.get("type"));
			pet.fluentPut("type_name", type == null ? "" : type.getString("ptname")).fluentPut("pttype", type == null ? "" : type.getString("pttype"));
			store.insert("pets", "pid", pet);
			c.msg("添加成功");
			return Rows.pets(store.find("pets", "uid", uid));
		});
		server.on("pet", "singleedit", c -> {
			JSONObject pet = mine(c);
			if (!PET_EDITS.contains(c.need("field"))) {
				throw new ApiServer.Fail(ApiServer.FAIL, "不能修改" + c.need("field"));
			}
			pet.put(c.need("field"), c.file(c.files.containsKey(c.need("field")) ? c.need("field") : "value")); // a photo comes as a file of its own name
			JSONObject type = "type".equals(c.need("field")) ? store.get("pettypes", c.get("value")) : null;
			if (type != null) {
				pet.fluentPut("type_name", type.getString("ptname")).fluentPut("pttype", type.getString("pttype"));
			}
			c.msg("修改成功");
			return Rows.pet(pet);
		});
		server.on("pet", "delete", c -> {
			store.table("pets").remove(mine(c).getString("pid"));
			c.msg("删除成功");
			return null;
		});
		server.on("pet", "setmain", c -> {
			JSONObject main = mine(c);
			for (JSONObject pet : store.find("pets", "uid", main.getString("uid"))) {
				pet.put("is_main", pet == main ? 1 : 0);
			}
			return null;
		});
		server.on("pet", "setpetphoto", c -> {
			JSONArray photo = Rows.need(store, "photos", c.need("ppid"), "照片不存在").getJSONArray("photo");
			mine(c).put("cover", photo == null || photo.isEmpty() ? "" : photo.getJSONObject(0).getString("url"));
			return null;
		});
		server.on("pet", "delpetphoto", c -> {
			mine(c);
			Rows.need(store, "photos", c.need("ppid"), "照片不存在").put("pid", "");
			return null;
		});
		server.on("pet", "delphoto", c -> deletePost(c, c.need("ppid")));
		server.on("pet", "petdata", c -> {
			JSONObject pet = MyOldActions.petView(c, Rows.need(store, "pets", c.need("pid"), "宠物不存在"));
			// the material page shows "type" as 品种: the kind's name (its edit sends the chosen kind's id), and reads the pet's
			// head as "avatar" (the pet's home reads it as "photo")
			return new JSONObject().fluentPut("pet_info", pet.fluentPut("type", pet.get("ptname")).fluentPut("avatar", pet.get("photo")))
					.fluentPut("character", store.table("characters").values()).fluentPut("petstate", new JSONArray());
		});
		server.on("pet", "life", c -> Rows.list(c, lives(c, Rows.page(c, store.find("photos", "pid", c.need("pid"))))));
		server.on("pet", "home", c -> FindActions.petHome(c));
		server.on("pet", "getTimeLists", c -> {
			JSONObject months = new JSONObject(true);
			for (JSONObject p : store.find("photos", "pid", c.need("pid"))) {
				String ym = p.getString("addtime").substring(0, 7);
				months.put(ym, months.getIntValue(ym) + 1);
			}
			JSONArray out = new JSONArray();
			for (String ym : months.keySet()) {
				out.add(new JSONObject().fluentPut("title", ym.replace("-", "年") + "月").fluentPut("year", ym.substring(0, 4)).fluentPut("month", ym.substring(5)).fluentPut("num", months.get(ym)));
			}
			return out;
		});

		// points: tasks, score log, mall, box, addresses, logistics
		server.on("task", "tasklist", c -> Rows.list(c, tasks(c, Rows.page(c, c.get("type") == null ? new ArrayList<JSONObject>(store.table("tasks").values())
				: store.find("tasks", "type", c.get("type"))))));
		server.on("task", "index", c -> new JSONObject().fluentPut("list", tasks(c, new ArrayList<JSONObject>(store.table("tasks").values())))
				.fluentPut("task_menu", new JSONArray()).fluentPut("task_list", tasks(c, new ArrayList<JSONObject>(store.table("tasks").values())))
				.fluentPut("user", StartActions.publicUser(c.user()).fluentPut("gutoumoney", c.user().getIntValue("gutoumoney"))));
		server.on("task", "receive", c -> {
			String uid = c.user().getString("uid");
			JSONObject task = Rows.need(store, "tasks", c.need("task_id"), "任务不存在");
			if (Rows.pair(store, "taskdone", "uid", uid, "task_id", task.getString("task_id")) != null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "已经领取过了");
			}
			store.insert("taskdone", "id", new JSONObject().fluentPut("uid", uid).fluentPut("task_id", task.getString("task_id")).fluentPut("addtime", Rows.now()));
			c.msg("领取成功");
			return tasks(c, Arrays.asList(task)).get(0);
		});
		server.on("score", "myscore", c -> {
			JSONObject user = c.user();
			List<JSONObject> log = Rows.page(c, store.find("scorelog", "uid", user.getString("uid")));
			return new JSONObject().fluentPut("user", StartActions.publicUser(user).fluentPut("gutoumoney", user.getIntValue("gutoumoney")).fluentPut("level_icon", ""))
					.fluentPut("scorelist", filter(log, r -> "score".equals(r.getString("kind")))).fluentPut("gutoulist", filter(log, r -> "gutou".equals(r.getString("kind"))));
		});
		server.on("mall", "index", c -> {
			JSONObject user = c.user();
			List<JSONObject> goods = new ArrayList<JSONObject>();
			for (JSONObject g : Rows.page(c, c.get("malltype") == null ? new ArrayList<JSONObject>(store.table("goods").values())
					: store.find("goods", "malltype", c.get("malltype")))) {
				goods.add(g.clone().fluentPut("photo", g.getString("pic").isEmpty() ? c.base + "upload/goods" : g.getString("pic"))
						.fluentPut("left_num", g.getString("num")).fluentPut("goods_level", "0").fluentPut("level_icon", ""));
			}
			return new JSONObject().fluentPut("list", goods).fluentPut("top_link_title", "我的宝箱")
					.fluentPut("top_link_target", new JSONObject().fluentPut("msg_type", "push").fluentPut("cmd", "my_prize").toJSONString())
					.fluentPut("user_info", new JSONObject().fluentPut("user_level", user.getString("level")).fluentPut("gutoumoney", user.getIntValue("gutoumoney"))
							.fluentPut("num", user.getIntValue("gutoumoney")).fluentPut("avatar", user.getString("avatar")));
		});
		server.on("mall", "exchange", c -> {
			JSONObject user = c.user();
			JSONObject goods = Rows.need(store, "goods", c.need("sgid"), "商品不存在");
			int num = Math.max(Rows.num(c, "num", 1), 1), cost = goods.getIntValue("gutoumoney") * num;
			if (goods.getIntValue("num") < num || user.getIntValue("gutoumoney") < cost) {
				throw new ApiServer.Fail(ApiServer.FAIL, goods.getIntValue("num") < num ? "库存不足" : "骨头币不足");
			}
			goods.put("num", goods.getIntValue("num") - num);
			credit(c, 0, -cost, "兑换" + goods.getString("title"));
			store.insert("boxes", "record_id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("sgid", goods.getString("sgid"))
					.fluentPut("gid", goods.getString("sgid")).fluentPut("num", num).fluentPut("title", goods.getString("title")).fluentPut("pic", goods.getString("pic"))
					.fluentPut("price", goods.getString("price")).fluentPut("gutoumoney", String.valueOf(cost)).fluentPut("malltype", goods.getString("malltype"))
					.fluentPut("type", goods.getString("type")).fluentPut("is_shouhuo", 0).fluentPut("is_guoqi", 0).fluentPut("wuliu", ""));
			c.msg("兑换成功");
			return new JSONObject().fluentPut("gutoumoney", user.getIntValue("gutoumoney"));
		});
		// the box's two pages: "virtual" 0 the props (virtual goods), 1 the goods to be sent
		server.on("mall", "mybox", c -> {
			List<JSONObject> boxes = filter(store.find("boxes", "uid", c.user().getString("uid")),
					b -> c.get("virtual") == null || "virtual".equals(b.getString("type")) == "0".equals(c.get("virtual")));
			int unclaimed = 0;
			List<JSONObject> rows = new ArrayList<JSONObject>();
			for (JSONObject b : boxes) {
				unclaimed += b.getIntValue("is_shouhuo") == 0 ? 1 : 0;
				// the row's 查看物流 runs its wuliu: a toast of the shipment's state; the row reads is_shouhuo as signed for ("已签收"),
				// which the stored is_shouhuo (claimed, set by getgoods when it sends) is not
				String wuliu = b.getString("wuliu") == null ? "" : b.getString("wuliu");
				String state = wuliu.isEmpty() ? "未发货" : wuliu + " " + b.getString("sendtime") + " 寄往" + b.getString("address");
				rows.add(b.clone().fluentPut("is_shouhuo", "已签收".equals(wuliu) ? 1 : 0)
						.fluentPut("wuliu", new JSONObject().fluentPut("msg_type", "toast").fluentPut("msg_content", state).toJSONString()));
			}
			return Rows.list(c, Rows.page(c, rows)).fluentPut("unclaimed_num", unclaimed);
		});
		// the goods of a box sent to an address: an order with its logistics (oid = record_id)
		server.on("mall", "getgoods", c -> {
			JSONObject address = Rows.need(store, "addresses", c.need("adid"), "地址不存在");
			for (String id : c.need("record_id").split(",")) { // the records chosen, "7,9"
				JSONObject box = Rows.need(store, "boxes", id, "记录不存在");
				if (!box.getString("uid").equals(c.user().getString("uid")) || box.getIntValue("is_shouhuo") == 1) {
					throw new ApiServer.Fail(ApiServer.FAIL, "不能领取");
				}
				box.fluentPut("is_shouhuo", 1).fluentPut("oid", box.getString("record_id")).fluentPut("wuliu", "已发货")
						.fluentPut("address", address.getString("address")).fluentPut("sendtime", Rows.now());
			}
			c.msg("领取成功");
			return null;
		});
		server.on("mall", "lingqu", c -> {
			JSONObject address = store.first("addresses", "uid", c.user().getString("uid"));
			for (JSONObject a : store.find("addresses", "uid", c.user().getString("uid"))) {
				address = "1".equals(a.getString("is_default")) ? a : address;
			}
			// the goods still to be sent, as the receive screen's rows (MD_Recive)
			int sum = 0;
			JSONArray list = new JSONArray();
			for (JSONObject b : store.find("boxes", "uid", c.user().getString("uid"))) {
				if (b.getIntValue("is_shouhuo") == 0 && !"virtual".equals(b.getString("type"))) {
					sum += b.getIntValue("gutoumoney");
					list.add(b.clone().fluentPut("name", b.getString("title")));
				}
			}
			// the screen asks with the notice when the chosen goods are worth less than sumprice, all the goods to be sent
			String notice = sum == 0 ? "" : "待寄送的奖品共值" + sum + "骨头币；只领取一部分时，没选的奖品留在宝箱里，下次再领";
			return new JSONObject().fluentPut("address", address).fluentPut("sumprice", sum).fluentPut("notice", notice).fluentPut("list", list);
		});
		server.on("wuliu", "index", c -> {
			JSONObject box = Rows.need(store, "boxes", c.need("oid"), "订单不存在");
			// as the logistics screen reads it (MD_Logictics): the waybill and its source, then the steps
			return new JSONObject().fluentPut("info", new JSONObject().fluentPut("delivery", box.getString("oid")).fluentPut("sendway", "骨头商城"))
					.fluentPut("detail", new JSONArray().fluentAdd(new JSONObject().fluentPut("time", box.getString("sendtime")).fluentPut("info", box.getString("wuliu"))));
		});
		server.on("mall", "addresslist", c -> addresses(c));
		server.on("mall", "addressdetail", c -> address(c));
		server.on("mall", "updateaddress", c -> {
			JSONObject a = c.get("adid") == null ? store.insert("addresses", "adid", new JSONObject().fluentPut("uid", c.user().getString("uid"))) : address(c);
			for (String key : new String[] { "sname", "sphone", "sprovince", "scity", "sarea", "saddress" }) {
				a.put(key, c.get(key));
			}
			// the places are sent by id (common.html?do=getplace); the address reads their names
			StringBuilder address = new StringBuilder();
			for (String key : new String[] { "sprovince", "scity", "sarea" }) {
				JSONObject place = c.get(key) == null ? null : store.get("places", c.get(key));
				address.append(place == null ? "" : place.getString("name"));
			}
			a.fluentPut("name", a.get("sname")).fluentPut("phone", a.get("sphone")).fluentPut("address", address + a.getString("saddress"));
			if ("1".equals(c.get("sdefault")) || addresses(c).size() == 1) {
				setDefault(c, a);
			}
			c.msg("保存成功");
			return a;
		});
		server.on("mall", "deladdress", c -> {
			store.table("addresses").remove(address(c).getString("adid"));
			c.msg("删除成功");
			return null;
		});
		server.on("mall", "setdefault", c -> {
			setDefault(c, address(c));
			c.msg("设置成功");
			return null;
		});

		// health.html: a pet's last deworming ("qc") and vaccination ("my") with the next one due
		server.on("health", "QcMyRemind", c -> {
			String pid = Rows.need(store, "pets", c.need("pid"), "宠物不存在").getString("pid");
			JSONObject out = new JSONObject().fluentPut("day", new JSONObject().fluentPut("day", Rows.now().substring(0, 10)));
			for (String type : new String[] { "0", "1" }) {
				JSONObject h = Rows.pair(store, "health", "pid", pid, "type", type);
				String next = h == null ? "" : java.time.LocalDate.parse(h.getString("last_date")).plusDays(type.equals("0") ? 90 : 365).toString();
				out.put(type.equals("0") ? "qc" : "my", new JSONObject().fluentPut("last_date", h == null ? "" : h.getString("last_date")).fluentPut("next_day", next)
						.fluentPut("status", h == null ? "0" : "1").fluentPut("message", h == null ? "未记录" : "下次: " + next));
			}
			return out;
		});
		// the date (epoch seconds) of the last deworming (type 0, "qc") or vaccination (type 1, "my")
		server.on("health", "SetQcMy", c -> {
			String pid = mine(c).getString("pid");
			JSONObject h = Rows.pair(store, "health", "pid", pid, "type", c.need("type"));
			if (h == null) {
				h = store.insert("health", "id", new JSONObject().fluentPut("pid", pid).fluentPut("type", c.need("type")));
			}
			String date = java.time.Instant.ofEpochSecond(Long.parseLong(c.need("time"))).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
			h.put("last_date", date);
			store.insert("healthlog", "phid", new JSONObject().fluentPut("pid", pid).fluentPut("type", c.need("type"))
					.fluentPut("ondate", date).fluentPut("addtime", Rows.now()));
			c.msg("设置成功");
			return null;
		});
		MyOldActions.register(server);
	}

	/** The star sign of a birth date ("1990-3-25": 白羊座), "" without one. */
	static String xingzuo(String birth) {
		String[] ymd = String.valueOf(birth).split("\\D+");
		if (ymd.length < 3 || ymd[0].isEmpty()) {
			return "";
		}
		int month = Integer.parseInt(ymd[1]), day = Integer.parseInt(ymd[2]);
		int i = day < new int[] { 20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22 }[month - 1] ? month - 1 : month; // the day the month's second sign starts
		return "摩羯水瓶双鱼白羊金牛双子巨蟹狮子处女天秤天蝎射手摩羯".substring(i * 2, i * 2 + 2) + "座";
	}

	/** The age in whole years of a birth date ("1990-3-25"), 0 without one. */
	static int age(String birth) {
		String[] ymd = String.valueOf(birth).split("\\D+");
		return ymd.length < 3 || ymd[0].isEmpty() ? 0 : java.time.Period.between(java.time.LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]),
				Integer.parseInt(ymd[2])), java.time.LocalDate.now()).getYears();
	}

	/** A profile row as the screen shows it: the region's places ("1,3,4": 北京 北京市 朝阳区), a choice's value; "" while unset. */
	static String shown(Store store, String key, String ids) {
		StringBuilder out = new StringBuilder();
		for (String id : String.valueOf(ids).split(",")) {
			JSONObject row = store.get("province".equals(key) ? "places" : "attributes", id);
			out.append(row == null ? "" : (out.length() == 0 ? "" : " ") + row.getString("province".equals(key) ? "name" : "value"));
		}
		return out.toString();
	}

	/** The photos that the user shows on the home page, each at its area (the tile's index that the app sends; "" where
	 * none is); the first tile, which opens the profile, shows the avatar. */
	static JSONArray photos(Store store, String uid) {
		JSONArray photos = new JSONArray().fluentAdd(store.get("users", uid).getString("avatar"));
		for (JSONObject r : store.find("rmdphotos", "uid", uid)) {
			while (photos.size() <= r.getIntValue("area")) {
				photos.add("");
			}
			photos.set(r.getIntValue("area"), r.getString("url"));
		}
		return photos;
	}

	/** The user's cover; one who has set none gets the service's default cover. */
	static String cover(Call c, JSONObject user) {
		String cover = user.getString("cover");
		return cover == null || cover.isEmpty() ? c.base + "upload/cover" : cover;
	}

	/** The "my" page's menu groups; each target's cmd names the screen that OnPageReturnManager opens (id: the user's). */
	static JSONArray menus(String uid) {
		String[][] groups = { { "my_integral:我的积分", "my_task:我的任务", "my_exchangecenter:兑换中心" }, { "my_channel:我的频道", "my_joinactivity:我参加的活动" },
				{ "my_prize:我的奖品", "my_petshealth:宠物健康" } };
		JSONArray out = new JSONArray();
		for (String[] group : groups) {
			JSONArray menus = new JSONArray();
			for (String menu : group) {
				menus.add(new JSONObject().fluentPut("name", menu.split(":")[1]).fluentPut("desc", "").fluentPut("icon", "").fluentPut("redtips", "")
						.fluentPut("target", new JSONObject().fluentPut("cmd", menu.split(":")[0]).fluentPut("id", uid).toJSONString()));
			}
			out.add(menus);
		}
		return out;
	}

	static List<JSONObject> filter(java.util.Collection<JSONObject> rows, java.util.function.Predicate<JSONObject> test) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject row : rows) {
			if (test.test(row)) {
				out.add(row);
			}
		}
		return out;
	}

	/** The logged-in user's pet that the request's pid names; else 101. */
	static JSONObject mine(Call c) {
		JSONObject pet = Rows.need(c.store, "pets", c.need("pid"), "宠物不存在");
		if (!pet.getString("uid").equals(c.user().getString("uid"))) {
			throw new ApiServer.Fail(ApiServer.FAIL, "没有权限");
		}
		return pet;
	}

	static Object deletePost(Call c, String ppid) {
		JSONObject post = Rows.need(c.store, "photos", ppid, "内容不存在");
		if (!post.getString("uid").equals(c.user().getString("uid"))) {
			throw new ApiServer.Fail(ApiServer.FAIL, "没有权限");
		}
		c.store.table("photos").remove(ppid);
		c.msg("删除成功");
		return null;
	}

	/** Posts as MD_PetHomeLive rows. */
	static List<JSONObject> lives(Call c, List<JSONObject> posts) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject p : posts) {
			JSONObject u = Rows.user(c, p.getString("uid"));
			out.add(new JSONObject().fluentPut("dt_id", p.getString("ppid")).fluentPut("avatar", u.get("avatar")).fluentPut("title", u.get("nickname"))
					.fluentPut("content", p.getString("photo_des")).fluentPut("add_time", p.getString("addtime")).fluentPut("photo", p.get("photo"))
					.fluentPut("is_candel", p.getString("uid").equals(Rows.viewer(c)) ? "1" : "0"));
		}
		return out;
	}

	/** The tasks as the viewer stands: 0 to receive, 1 received ("taskdone") and going on, 2 done; a received task pays its reward
	 * the first time it is found done. */
	static List<JSONObject> tasks(Call c, List<JSONObject> rows) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONObject user = c.store.get("users", Rows.viewer(c));
		for (JSONObject t : rows) {
			int done = 0, parts = 0; // the parts of the task that the user's rows show done
			for (String field : t.getString("fields") == null ? new String[0] : t.getString("fields").split(",")) {
				parts++;
				done += user == null || user.getString(field) == null || user.getString(field).isEmpty() ? 0 : 1;
			}
			if (t.getString("rows") != null) {
				parts++;
				done += c.store.find(t.getString("rows"), "uid", Rows.viewer(c)).isEmpty() ? 0 : 1;
			}
			JSONObject received = Rows.pair(c.store, "taskdone", "uid", Rows.viewer(c), "task_id", t.getString("task_id"));
			int status = received == null ? 0 : done < parts ? 1 : 2;
			if (status == 2 && received.get("paid") == null) {
				received.put("paid", Rows.now());
				credit(c, t.getIntValue("score"), t.getIntValue("gutoumoney"), t.getString("task_name"));
			}
			out.add(t.clone().fluentPut("status", status).fluentPut("task_items", new JSONArray().fluentAdd(new JSONObject()
					.fluentPut("description", t.getString("task_des")).fluentPut("progress", done + "/" + parts).fluentPut("status", status))));
		}
		return out;
	}

	/** Adds score and gutoumoney to the user, each change a "scorelog" row. */
	static void credit(Call c, int score, int money, String why) {
		JSONObject user = c.user();
		user.fluentPut("score", user.getIntValue("score") + score).fluentPut("gutoumoney", user.getIntValue("gutoumoney") + money);
		for (int i = 0; i < 2; i++) {
			int change = i == 0 ? score : money;
			if (change != 0) {
				c.store.insert("scorelog", "id", new JSONObject().fluentPut("uid", user.getString("uid")).fluentPut("kind", i == 0 ? "score" : "gutou")
						.fluentPut("change", (change > 0 ? "+" : "") + change).fluentPut("type_des", why).fluentPut("remark_des", why).fluentPut("add_time", Rows.now()));
			}
		}
	}

	static List<JSONObject> addresses(Call c) {
		return c.store.find("addresses", "uid", c.user().getString("uid"));
	}

	static JSONObject address(Call c) {
		JSONObject a = Rows.need(c.store, "addresses", c.need("adid"), "地址不存在");
		if (!a.getString("uid").equals(c.user().getString("uid"))) {
			throw new ApiServer.Fail(ApiServer.FAIL, "没有权限");
		}
		return a.fluentPut("pre_address", a.getString("address"));
	}

	static void setDefault(Call c, JSONObject chosen) {
		for (JSONObject a : addresses(c)) {
			a.put("is_default", a == chosen ? "1" : "0");
		}
	}

	/** The older screens' calls (net/api): push settings ("pushsettings" by uid), feedback, the score log by kind. */
	static void older(ApiServer server) {
		final Store store = server.store;
		// user tags: the types (parent 0) and the tags of a type; the find page's categories are tags too, those marked "find" until
		// the user sets his own (FindActions.tags)
		Rows.seed(store, "tags", "tag_id", "[{parent:'0',tag_name:'性格',cover:''},{parent:'0',tag_name:'爱好',cover:''},{parent:'0',tag_name:'萌宠',cover:''},"
				+ "{parent:'1',tag_name:'温柔',cover:''},{parent:'1',tag_name:'活泼',cover:''},{parent:'2',tag_name:'遛狗',cover:''},"
				+ "{parent:'3',tag_name:'狗狗',cover:'',find:'1'},{parent:'3',tag_name:'猫咪',cover:'',find:'1'},{parent:'3',tag_name:'萌照',cover:'',find:'1'}]");
		server.on("tag", "list", c -> store.find("tags", "parent", c.get("tag_id") == null ? "0" : c.get("tag_id")));
		// one-yuan sales: each starts "begin" seconds after the server started; leftsecond counts down to it
		Rows.seed(store, "onediscount", "atid", "[{gid:'1',subject:'狗粮试吃装',photo:'',price:'30',sale_price:'1',save_price:'29',units:'1',unitmsg:'件',begin:0},"
				+ "{gid:'2',subject:'猫砂一袋',photo:'',price:'25',sale_price:'1',save_price:'24',units:'1',unitmsg:'袋',begin:3600}]");
		final long started = System.currentTimeMillis() / 1000;
		server.on("mall", "onediscount", c -> {
			List<JSONObject> sales = new ArrayList<JSONObject>();
			for (JSONObject d : store.table("onediscount").values()) {
				long left = Math.max(0, started + d.getLongValue("begin") - System.currentTimeMillis() / 1000);
				sales.add(d.clone().fluentPut("leftsecond", left).fluentPut("btn_stats", left > 0 ? "0" : "1"));
			}
			return sales;
		});
		final List<String> pushKeys = Arrays.asList("all", "mvoice", "mzd", "mdr", "mpub", "mpms", "mat", "mzan");
		server.on("push", "settings", c -> pushSettings(c));
		server.on("push", "update", c -> {
			if (!pushKeys.contains(c.need("key")) || !Arrays.asList("open", "close", "only_friend").contains(c.need("value"))) {
				throw new ApiServer.Fail(ApiServer.FAIL, "设置无效");
			}
			return pushSettings(c).fluentPut(c.need("key"), c.need("value"));
		});
		// the bones the user can give as a reward for a comment
		server.on("comment", "gold", c -> new JSONObject().fluentPut("dsgold", String.valueOf(c.user().getIntValue("gutoumoney"))));
		server.on("report", "feedback", c -> {
			store.insert("feedback", "id", new JSONObject().fluentPut("uid", Rows.viewer(c)).fluentPut("content", c.need("content")).fluentPut("add_time", Rows.now()));
			c.msg("提交成功");
			return null;
		});
		// type 1 score, 2 bones (gutou)
		server.on("score", "list", c -> {
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (JSONObject r : store.find("scorelog", "uid", c.user().getString("uid"))) {
				if (r.getString("kind").equals("2".equals(c.get("type")) ? "gutou" : "score")) {
					out.add(new JSONObject().fluentPut("num", r.getString("change")).fluentPut("addtime", r.getString("add_time"))
							.fluentPut("do_type", r.getString("type_des")).fluentPut("remark", r.getString("remark_des")));
				}
			}
			return Rows.list(c, Rows.page(c, out)).fluentPut("des", "完成任务、发布内容可获得积分和骨头");
		});
	}

	/** The user's push settings: every switch open but the night mode, until changed. */
	static JSONObject pushSettings(Call c) {
		String uid = c.user().getString("uid");
		JSONObject row = c.store.get("pushsettings", uid);
		if (row == null) {
			row = new JSONObject().fluentPut("all", "open").fluentPut("mvoice", "open").fluentPut("mzd", "open").fluentPut("mdr", "close")
					.fluentPut("mpub", "open").fluentPut("mpms", "open").fluentPut("mat", "open").fluentPut("mzan", "open");
			c.store.table("pushsettings").put(uid, row);
		}
		return row;
	}
}
