package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The feed: posts ("photos": ppid, uid, pid, channel_id, activity_id, photo_des, photo, location,
 * lng, lat, acttime, extra, tags, thing_type, addtime) made from uploaded "attachments", their likes
 * ("zans": ppid, uid), comments ("comments": pcid, ppid, uid, content, type, audio, audio_time)
 * and replies ("replies": reply_id, comment_id, ppid, uid, to_uid, content); the home lists;
 * channels ("channels"), their members ("channel_fans": channel_id, uid, level 0 fan / 1 manager /
 * 2 creator) and activities ("activities", seeded with the PK rounds).
 */
class FeedActions {
	/** What a juhe ("aggregate") type filters the posts by. */
	static final List<String> JUHE = Arrays.asList("pet", "pid", "user", "uid", "channel", "channel_id", "location", "location");

	static void register(ApiServer server) {
		older(server);
		final Store store = server.store;
		// the pet-thing types' icon: one plain placeholder picture (a grey 1x1 PNG), served from upload/
		String icon = store.saveFile(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AAAAwgDBUl5XUQAAAABJRU5ErkJggg=="));
		Rows.seed(store, "thingtypes", "id", "[{title:'遛狗',icon:'" + icon + "',is_radio:0,notice:''},{title:'寻宠',icon:'" + icon + "',is_radio:1,notice:'附近的人会收到通知'}]");
		// the stickers' pictures: each its own plain placeholder (a 1x1 PNG), pink, violet
		String pink = store.saveFile(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mP4P/MMAAT/AmXSWYrKAAAAAElFTkSuQmCC"));
		String violet = store.saveFile(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mOYmfYfAAOaAf/dXqIcAAAAAElFTkSuQmCC"));
		Rows.seed(store, "stickers", "id", "[{cat_id:'1',title:'表情',icon:'" + pink + "',list:[]},{cat_id:'2',title:'文字',icon:'" + violet + "',list:[]}]");
		Rows.seed(store, "channeltypes", "id", "[{title:'狗狗',icon:'',s_icon:'',open:'1'},{title:'猫咪',icon:'',s_icon:'',open:'1'}]");
		// the channel backgrounds' pictures: each its own plain placeholder of a background's size (a 64x48 PNG), sky blue, green, sand
		java.util.Base64.Decoder bg = java.util.Base64.getDecoder();
		String sky = store.saveFile(bg.decode("iVBORw0KGgoAAAANSUhEUgAAAEAAAAAwCAIAAAAuKetIAAAAQ0lEQVR42u3PQQkAAAgEsGtvO4tYwgp+hcEKLNXzWgQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQErhYVkAGWwijk+wAAAABJRU5ErkJggg=="));
		String grass = store.saveFile(bg.decode("iVBORw0KGgoAAAANSUhEUgAAAEAAAAAwCAIAAAAuKetIAAAAQ0lEQVR42u3PQQkAAAgEsAvow6ZWtIJfYbACS02/FgEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQGBqwXIJITidqp8iwAAAABJRU5ErkJggg=="));
		String sand = store.saveFile(bg.decode("iVBORw0KGgoAAAANSUhEUgAAAEAAAAAwCAIAAAAuKetIAAAAQ0lEQVR42u3PQQkAAAgEsMtvOsMYwAp+hcEKLNP1WgQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQErhYwRqmW0XwM9QAAAABJRU5ErkJggg=="));
		Rows.seed(store, "backgrounds", "id", "[{title:'蓝天',icon:'" + sky + "'},{title:'草地',icon:'" + grass + "'},{title:'沙滩',icon:'" + sand + "'}]");
		store.insert("channels", "channel_id", new JSONObject().fluentPut("title", "萌宠PK").fluentPut("type", "1")
				.fluentPut("uid", "").fluentPut("description", "").fluentPut("background_id", "1").fluentPut("status", "0").fluentPut("level", "0").fluentPut("level_icon", "").fluentPut("addtime", Rows.now()));
		Rows.seed(store, "activities", "activity_id", "[{channel_id:'1',title:'第一期 萌宠PK',type:'pk',bianhao:'1',status:'1'},"
				+ "{channel_id:'1',title:'第二期 萌宠PK',type:'pk',bianhao:'2',status:'1'}]");
		// one topics channel (type 5) and one mcb channel (type 6, with its issues), which the channel list opens on their own pages
		Rows.seed(store, "channels", "channel_id", "[{title:'宠物话题',type:'5',uid:'',description:'',background_id:'2',status:'0',level:'0',level_icon:'',addtime:'" + Rows.now() + "'},"
				+ "{title:'萌宠榜',type:'6',uid:'',description:'',background_id:'3',status:'0',level:'0',level_icon:'',addtime:'" + Rows.now() + "'}]");
		Rows.seed(store, "activities", "activity_id", "[{channel_id:'3',title:'第一期 萌宠榜',bianhao:'1',status:'1'},{channel_id:'3',title:'第二期 萌宠榜',bianhao:'2',status:'1'}]");

		// the home feed's banners (key "index"; image: a file of upload/, each its own plain placeholder: a 1x1 PNG of its own colour,
		// orange, green, blue), each opening a list: the channels, the channels of a type, the recommended people
		java.util.Base64.Decoder png = java.util.Base64.getDecoder();
		String orange = store.saveFile(png.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mP4sMABAARUAdFPWyd6AAAAAElFTkSuQmCC"));
		String green = store.saveFile(png.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mNI2JAAAALkAXHaW2TfAAAAAElFTkSuQmCC"));
		String blue = store.saveFile(png.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mMImHABAALkAbF+zBI3AAAAAElFTkSuQmCC"));
		Rows.seed(store, "banners", "id", "[{key:'index',title:'热门频道',image:'" + orange + "',size:'640x300',target:\"{msg_type:'push',cmd:'channel_more'}\"},"
				+ "{key:'index',title:'狗狗频道',image:'" + green + "',size:'640x300',target:\"{msg_type:'push',cmd:'channel_list',params:{id:'1'}}\"},"
				+ "{key:'index',title:'达人推荐',image:'" + blue + "',size:'640x300',target:\"{msg_type:'push',cmd:'daren_more'}\"}]");

		// main.html: every post, the followed users' posts (as follow_users.list), and the posts of one pet, user, channel or place;
		// the first page of every post brings the banners and the users whom the viewer does not follow (shown before the first post)
		server.on("main", "index", c -> {
			JSONObject page = Rows.list(c, Rows.posts(c, Rows.page(c, new ArrayList<JSONObject>(store.table("photos").values()))));
			if (Rows.num(c, "page_id", 0) > 0) {
				return page.fluentPut("rmd_users", "").fluentPut("rmd_adv", new JSONArray());
			}
			JSONArray users = new JSONArray(), advs = new JSONArray();
			for (JSONObject u : store.table("users").values()) {
				if (!u.getString("uid").equals(Rows.viewer(c)) && Rows.rlstatus(store, Rows.viewer(c), u.getString("uid")) == 0) {
					users.add(Rows.user(c, u.getString("uid")));
				}
			}
			for (JSONObject b : store.find("banners", "key", "index")) {
				advs.add(b.clone().fluentPut("adid", b.getString("id")).fluentPut("image", c.base + "upload/" + b.getString("image")));
			}
			return page.fluentPut("rmd_adv", advs).fluentPut("rmd_users", new JSONObject().fluentPut("title", "推荐关注").fluentPut("index", 0)
					.fluentPut("count", users.size()).fluentPut("list", users).fluentPut("target", "{msg_type:'push',cmd:'daren_more'}"));
		});
		server.on("main", "follow", c -> {
			List<String> uids = Rows.followed(store, c.user().getString("uid"));
			uids.add(c.user().getString("uid"));
			JSONObject page = Rows.list(c, Rows.posts(c, Rows.page(c, Rows.in(store, "photos", "uid", uids))));
			return page.fluentPut("follow_users", new JSONObject().fluentPut("list", page.remove("list")));
		});
		server.on("main", "juhe", c -> {
			int i = JUHE.indexOf(c.need("type"));
			String field = i < 0 ? c.need("type") : JUHE.get(i / 2 * 2 + 1);
			List<JSONObject> posts = store.find("photos", field, c.need("id"));
			if ("pttype".equals(field)) { // a kind of pet: the posts of the pets of that kind
				posts = Rows.in(store, "photos", "pid", pids(store, c.need("id")));
			}
			return Rows.list(c, Rows.posts(c, Rows.page(c, posts)))
					.fluentPut("title", juheTitle(store, field, c.need("id"))).fluentPut("adv", new JSONArray());
		});

		// photo.html: upload a file (its authcode, the client's path, comes back), publish, like, comment
		server.on("photo", "upload", c -> {
			c.user();
			JSONObject file = store.insert("attachments", "aid", new JSONObject().fluentPut("url", c.file("file"))
					.fluentPut("filetype", c.get("filetype")).fluentPut("audio_time", c.get("audio_time")));
			if (c.get("pid") != null) { // the older screens post a pet's picture with its words, its bubbles (json, the post's extra) and tags in one step
				store.insert("photos", "ppid", new JSONObject().fluentPut("uid", c.user().getString("uid")).fluentPut("pid", c.get("pid"))
						.fluentPut("photo_des", c.get("photo_des")).fluentPut("photo_des_format", c.get("photo_des")).fluentPut("acttime", c.get("acttime"))
						.fluentPut("extra", c.get("json")).fluentPut("tags", c.get("tags"))
						.fluentPut("photo", Rows.pictures(store, file.getString("aid"), size(c.files.get("file")))).fluentPut("addtime", Rows.now()));
			}
			return new JSONObject().fluentPut("aid", file.getString("aid")).fluentPut("authcode", c.get("authcode"))
					.fluentPut("url", file.getString("url"));
		});
		server.on("photo", "publish", c -> {
			JSONObject user = c.user();
			JSONObject post = new JSONObject();
			for (String key : new String[] { "channel_id", "activity_id", "pid", "lng", "lat", "location", "acttime", "photo_des", "extra", "thing_type", "is_radio" }) {
				post.put(key, c.get(key) == null ? "" : c.get(key));
			}
			JSONArray photo = Rows.pictures(store, c.get("ids"), c.get("sizes") != null ? c.get("sizes") : c.get("size"));
			post.fluentPut("uid", user.getString("uid")).fluentPut("photo", photo).fluentPut("photo_des_format", post.get("photo_des"))
					.fluentPut("addtime", Rows.now());
			store.insert("photos", "ppid", post);
			c.msg("发布成功");
			return Rows.post(c, post);
		});
		server.on("photo", "zan", c -> {
			String uid = c.user().getString("uid");
			String ppid = Rows.need(store, "photos", c.need("ppid"), "内容不存在").getString("ppid");
			boolean on = Rows.toggle(store, "zans", "ppid", ppid, "uid", uid);
			return new JSONObject().fluentPut("is_zan", on ? 1 : 0).fluentPut("zan", Rows.count(store, "zans", "ppid", ppid));
		});
		server.on("photo", "zanlist", c -> {
			List<JSONObject> users = new ArrayList<JSONObject>();
			for (JSONObject zan : Rows.page(c, store.find("zans", "ppid", c.need("ppid")))) {
				users.add(Rows.user(c, zan.getString("uid")));
			}
			return new JSONObject().fluentPut("list", users).fluentPut("title", Rows.count(store, "zans", "ppid", c.need("ppid")) + "人赞过");
		});
		server.on("photo", "detail", c -> {
			JSONObject post = Rows.need(store, "photos", c.need("ppid"), "内容不存在");
			List<JSONObject> comments = new ArrayList<JSONObject>();
			for (JSONObject comment : Rows.page(c, store.find("comments", "ppid", post.getString("ppid")))) {
				comments.add(comment(c, comment));
			}
			return Rows.list(c, comments).fluentPut("comments", comments).fluentPut("photos", Rows.post(c, post)).fluentPut("title", "评论页");
		});
		server.on("photo", "addcomment", c -> {
			String uid = c.user().getString("uid");
			String ppid = Rows.need(store, "photos", c.need("ppid"), "内容不存在").getString("ppid");
			JSONObject row = new JSONObject().fluentPut("ppid", ppid).fluentPut("uid", uid).fluentPut("content", c.get("content"))
					.fluentPut("type", c.get("type")).fluentPut("audio", c.get("audio")).fluentPut("audio_time", c.get("audio_time"))
					.fluentPut("addtime", Rows.now());
			if (c.get("pcid") == null) {
				return new JSONObject().fluentPut("comment", comment(c, store.insert("comments", "pcid", row)));
			}
			// the older comment pages (fy=getnew): pcid is the newest comment they show; they get the ones after it and the count
			if ("getnew".equals(c.get("fy"))) {
				store.insert("comments", "pcid", row);
				List<JSONObject> all = store.find("comments", "ppid", ppid), list = new ArrayList<JSONObject>();
				for (JSONObject cm : all) {
					if (cm.getIntValue("pcid") > Integer.parseInt(c.get("pcid"))) {
						list.add(pinlun(c, cm));
					}
				}
				return new JSONObject().fluentPut("plnum", all.size()).fluentPut("list", list);
			}
			JSONObject parent = Rows.need(store, "comments", c.get("pcid"), "评论不存在");
			JSONObject to = c.get("group_order") == null ? parent : store.get("replies", c.get("group_order"));
			store.insert("replies", "reply_id", row.fluentPut("comment_id", parent.getString("pcid"))
					.fluentPut("to_uid", to == null ? parent.getString("uid") : to.getString("uid")));
			return new JSONObject().fluentPut("comment", comment(c, parent));
		});
		server.on("photo", "petthingtype", c -> {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject t : store.table("thingtypes").values()) {
				list.add(t.clone().fluentPut("icon", c.base + "upload/" + t.getString("icon")));
			}
			return new JSONObject().fluentPut("list", list);
		});
		// the categories (cat_list) as the sticker screen's tabs read them: each sticker row's cat_id, named (catname) by its title
		server.on("photo", "katielist", c -> {
			JSONArray cats = new JSONArray();
			for (JSONObject s : store.table("stickers").values()) {
				cats.add(new JSONObject().fluentPut("cat_id", s.getString("cat_id")).fluentPut("catname", s.getString("title")));
			}
			return new JSONObject().fluentPut("cat_name", "贴纸").fluentPut("cat_list", cats)
					.fluentPut("list", c.get("cat_id") == null ? store.table("stickers").values() : store.find("stickers", "cat_id", c.get("cat_id")));
		});
		// the places that posts carry (location as address, lat, lng), each once, nearest to the client's spot (its _gcode)
		// first, as one nearby activity whose places the release form's place picker lists
		server.on("photo", "nearactivity", c -> {
			List<JSONObject> places = new ArrayList<JSONObject>();
			for (JSONObject p : store.table("photos").values()) {
				JSONObject place = new JSONObject().fluentPut("address", p.getString("location")).fluentPut("lat", p.getString("lat")).fluentPut("lng", p.getString("lng"));
				if (p.getString("location") != null && p.getString("location").length() > 0 && !places.contains(place)) {
					places.add(place);
				}
			}
			places.sort(java.util.Comparator.comparingDouble((JSONObject p) -> NearbyActions.distance(c, p)));
			JSONArray list = new JSONArray();
			if (!places.isEmpty()) {
				list.add(new JSONObject().fluentPut("title", "附近的地点").fluentPut("activity_name", "附近的地点").fluentPut("list", places));
			}
			// search_info sets up the picker's first map search: around the client's spot (poi_type 0) within radius metres
			return new JSONObject().fluentPut("list", list).fluentPut("search_info", new JSONObject().fluentPut("keywords", "").fluentPut("poi_type", 0).fluentPut("radius", 1000));
		});
		server.on("report", "index", c -> {
			store.insert("reports", "id", new JSONObject().fluentPut("uid", c.user().getString("uid")).fluentPut("type", c.need("type"))
					.fluentPut("tarid", c.get("tarid")).fluentPut("content", c.get("content")));
			c.msg("举报成功");
			return null;
		});
	}

	/** An uploaded picture's size as the app sends sizes ("640X480"); null for no picture. */
	static String size(byte[] picture) throws java.io.IOException {
		java.awt.image.BufferedImage image = picture == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
		return image == null ? null : image.getWidth() + "X" + image.getHeight();
	}

	/** A juhe list's title: the name of its pet, user, channel or kind of pet; a place is its own name. */
	static String juheTitle(Store store, String field, String id) {
		String[] named = { "pid", "pets", "petname", "uid", "users", "nickname", "channel_id", "channels", "title", "pttype", "pettypes", "ptname" };
		for (int i = 0; i < named.length; i += 3) {
			if (named[i].equals(field)) {
				return Rows.need(store, named[i + 1], id, "内容不存在").getString(named[i + 2]);
			}
		}
		return id;
	}

	static List<String> pids(Store store, String pttype) {
		List<String> pids = new ArrayList<String>();
		for (JSONObject pet : store.find("pets", "pttype", pttype)) {
			pids.add(pet.getString("pid"));
		}
		return pids;
	}

	/** A comment as MD_Comment: its author and its replies (MD_Reply) with both names. */
	/** A comment as the older comment pages read it (PinlunEntity). */
	static JSONObject pinlun(Call c, JSONObject cm) {
		JSONObject user = Rows.user(c, cm.getString("uid"));
		return (cm.clone()).fluentPut("pub_uid", cm.getString("uid")).fluentPut("nickname", user.getString("nickname"))
				.fluentPut("avatar", user.getString("avatar")).fluentPut("time", cm.getString("addtime"));
	}

	static JSONObject comment(Call c, JSONObject comment) {
		JSONArray replies = new JSONArray();
		for (JSONObject r : c.store.find("replies", "comment_id", comment.getString("pcid"))) {
			replies.add(r.clone().fluentPut("pcid", comment.getString("pcid")).fluentPut("from_uid", r.getIntValue("uid"))
					.fluentPut("from_nickname", Rows.user(c, r.getString("uid")).getString("nickname"))
					.fluentPut("to_nickname", Rows.user(c, r.getString("to_uid")).getString("nickname")));
		}
		JSONObject user = Rows.user(c, comment.getString("uid"));
		return (comment.clone()).fluentPut("user_info", user).fluentPut("gender", user.getString("gender"))
				.fluentPut("replys", replies).fluentPut("group_order", comment.getString("pcid"));
	}

	/** The older screens' collections ("collects": uid, ppid): a second collect takes it back. */
	static void older(ApiServer server) {
		final Store store = server.store;
		server.on("collect", "add", c -> {
			String ppid = Rows.need(store, "photos", c.need("ppid"), "内容不存在").getString("ppid");
			c.msg(Rows.toggle(store, "collects", "uid", c.user().getString("uid"), "ppid", ppid) ? "收藏成功" : "已取消收藏");
			return null;
		});
		// banner slots ("banners": key, image, size, target); requestDetail marks an entry as seen
		Rows.seed(store, "banners", "id", "[{key:'channel',image:'',size:'640x300',target:'http://127.0.0.1/'}]");
		server.on("config", "get", c -> store.find("banners", "key", c.need("key")));
		server.on("config", "detail", c -> {
			c.msg("");
			return new JSONObject().fluentPut("id", c.need("id"));
		});
		// the posts of the last "days" days, the most liked first (as the adorable lists' MainEntity)
		server.on("feed", "adorable", c -> {
			String since = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis()
					- Rows.num(c, "days", 7) * 86400000L));
			List<JSONObject> posts = new ArrayList<JSONObject>();
			for (JSONObject p : store.table("photos").values()) {
				if (p.getString("addtime") != null && p.getString("addtime").compareTo(since) >= 0) {
					posts.add(p);
				}
			}
			posts.sort(java.util.Comparator.comparingInt((JSONObject p) -> Rows.count(store, "zans", "ppid", p.getString("ppid"))));
			return FindActions.entities(c, posts);
		});
	}
}
