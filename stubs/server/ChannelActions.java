package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Channels ("channels"; members in "channel_fans": channel_id, uid, level 0 fan / 1 applicant to
 * manage / 2 manager / 3 creator, note; the viewer's admin_level is that level + 1, 0 for none; pinned
 * posts in "sticks"), their activities ("activities"), stories (posts with a title, template and
 * content), expressions (stickers) and talk: a channel's topics ("talks": tlid, channel_id, uid,
 * content, photo), their likes ("talkzans"), replies ("talkreplies") and the channel's vote
 * ("options": option_id, channel_id, option; "optionvotes": one per user and channel).
 */
class ChannelActions {
	static void register(ApiServer server) {
		final Store store = server.store;
		Rows.seed(store, "options", "option_id", "[{channel_id:'1',option:'猫',option_color:'#ff8800'},{channel_id:'1',option:'狗',option_color:'#0088ff'}]");

		server.on("channel", "getdefdata", c -> {
			List<JSONObject> backgrounds = new ArrayList<JSONObject>();
			for (JSONObject b : store.table("backgrounds").values()) {
				backgrounds.add(b.clone().fluentPut("icon", background(c, b)).fluentPut("s_icon", background(c, b)));
			}
			return new JSONObject().fluentPut("background", backgrounds).fluentPut("types", store.table("channeltypes").values());
		});
		server.on("channel", "create", c -> {
			String uid = c.user().getString("uid");
			JSONObject ch = c.get("channel_id") == null ? store.insert("channels", "channel_id", new JSONObject().fluentPut("uid", uid)
					.fluentPut("status", "0").fluentPut("level", "0").fluentPut("level_icon", "").fluentPut("addtime", Rows.now())) : owned(c, 3);
			// a chosen background (background_id) or a picture of one's own (the file "background") replaces the one before
			if (c.get("background_id") != null || c.files.containsKey("background")) {
				ch.fluentRemove("background_id").remove("background");
			}
			for (String key : new String[] { "type", "title", "description", "background_id", "background" }) {
				String value = c.file(key);
				if (value != null) {
					ch.put(key, value);
				}
			}
			if (Rows.pair(store, "channel_fans", "channel_id", ch.getString("channel_id"), "uid", uid) == null) {
				store.insert("channel_fans", "fans_id", new JSONObject().fluentPut("channel_id", ch.getString("channel_id"))
						.fluentPut("uid", uid).fluentPut("level", "3").fluentPut("follow_time", Rows.now()));
			}
			c.msg("保存成功");
			return info(c, ch);
		});
		// each opening of a channel's page counts as a hit
		server.on("channel", "getinfo", c -> {
			JSONObject ch = Rows.need(store, "channels", c.need("channel_id"), "频道不存在");
			return info(c, ch.fluentPut("hits", ch.getIntValue("hits") + 1));
		});
		// act "follow" (the user's channels), else all; by keyword and type; as {title, list}
		server.on("channel", "list", c -> new JSONObject().fluentPut("title", "频道").fluentPut("list", channels(c, c.get("act"))));
		server.on("channel", "getlist", c -> new JSONObject().fluentPut("list", channels(c, null)).fluentPut("title",
				c.get("type") == null || store.get("channeltypes", c.get("type")) == null ? "频道" : store.get("channeltypes", c.get("type")).getString("title")));
		server.on("channel", "myfollow", c -> channels(c, "follow"));
		server.on("channel", "syncchannel", c -> new JSONArray().fluentAdd(new JSONObject().fluentPut("title", "我关注的频道")
				.fluentPut("list", channels(c, "follow"))));
		server.on("channel", "follow", c -> {
			String uid = c.user().getString("uid");
			String id = Rows.need(store, "channels", c.need("channel_id"), "频道不存在").getString("channel_id");
			JSONObject fan = Rows.pair(store, "channel_fans", "channel_id", id, "uid", uid);
			if (fan == null && !"0".equals(c.get("act"))) {
				store.insert("channel_fans", "fans_id", new JSONObject().fluentPut("channel_id", id).fluentPut("uid", uid)
						.fluentPut("level", "0").fluentPut("follow_time", Rows.now()));
			} else if (fan != null && !"1".equals(c.get("act"))) {
				store.table("channel_fans").remove(fan.getString("fans_id"));
			}
			return new JSONObject().fluentPut("isfollow", Rows.pair(store, "channel_fans", "channel_id", id, "uid", uid) == null ? "0" : "1");
		});
		server.on("channel", "getfanslist", c -> {
			List<JSONObject> fans = new ArrayList<JSONObject>();
			for (JSONObject f : Rows.page(c, store.find("channel_fans", "channel_id", c.need("channel_id")))) {
				JSONObject u = Rows.user(c, f.getString("uid"));
				if (c.get("keyword") == null || String.valueOf(u.get("nickname")).contains(c.get("keyword"))) {
					fans.add(f.clone().fluentPut("nickname", u.get("nickname")).fluentPut("avatar", u.get("avatar"))
							.fluentPut("gender", u.get("gender")).fluentPut("user_level", u.get("level")));
				}
			}
			return fans;
		});
		server.on("channel", "setmanager", c -> {
			owned(c, 3);
			JSONObject fan = Rows.pair(store, "channel_fans", "channel_id", c.need("channel_id"), "uid", c.need("uid"));
			if (fan == null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "该用户未关注频道");
			}
			// made a manager, or a manager made a fan again (the screens mirror this toggle)
			fan.fluentPut("level", "2".equals(fan.getString("level")) ? "0" : "2").fluentPut("note", c.get("reason"));
			c.msg("设置成功");
			return null;
		});
		// an application to manage the channel: the fan's note, for the creator to see
		server.on("channel", "manager", c -> {
			JSONObject fan = Rows.pair(store, "channel_fans", "channel_id", c.need("channel_id"), "uid", c.user().getString("uid"));
			if (fan == null) {
				throw new ApiServer.Fail(ApiServer.FAIL, "请先关注频道");
			}
			fan.fluentPut("note", c.need("notes")).put("level", "0".equals(fan.getString("level")) ? "1" : fan.getString("level"));
			c.msg("申请已提交");
			return null;
		});
		server.on("channel", "getcontents", c -> {
			List<JSONObject> posts = store.find("photos", "channel_id", c.need("channel_id"));
			if (c.get("activity_id") != null) {
				posts.removeIf(p -> !c.get("activity_id").equals(p.getString("activity_id")));
			}
			for (JSONObject stick : store.find("sticks", "channel_id", c.need("channel_id"))) {
				JSONObject p = store.get("photos", stick.getString("ppid"));
				if (posts.remove(p)) {
					posts.add(p);
				}
			}
			return Rows.posts(c, Rows.page(c, posts));
		});
		server.on("channel", "addstick", c -> {
			owned(c, 2);
			Rows.toggle(store, "sticks", "channel_id", c.need("channel_id"), "ppid", c.need("ppid"));
			c.msg("操作成功");
			return null;
		});
		server.on("channel", "removechannelphoto", c -> {
			JSONObject post = Rows.need(store, "photos", c.need("ppid"), "内容不存在");
			c.params.put("channel_id", post.getString("channel_id"));
			if (!post.getString("uid").equals(c.user().getString("uid"))) {
				owned(c, 2);
			}
			post.put("channel_id", "");
			c.msg("已移出频道");
			return null;
		});
		server.on("channel", "activitylist", c -> Rows.list(c, Rows.page(c, store.find("activities", "channel_id", c.need("channel_id")))));
		server.on("channel", "activitycontents", c -> {
			List<JSONObject> posts = store.find("photos", "activity_id", c.need("activity_id"));
			return Rows.list(c, Rows.posts(c, Rows.page(c, posts))).fluentPut("activity_info", store.get("activities", c.need("activity_id")))
					.fluentPut("target", "");
		});
		server.on("channel", "gettiezhilist", c -> {
			JSONArray list = new JSONArray();
			for (JSONObject s : store.table("stickers").values()) {
				list.add(new JSONObject().fluentPut("tiezhi_id", s.getIntValue("id")).fluentPut("type", 1).fluentPut("photo", c.base + "upload/" + s.getString("icon"))
						.fluentPut("photo_mb", c.base + "upload/" + s.getString("icon")));
			}
			return new JSONObject().fluentPut("list", list);
		});
		server.on("expression", "index", c -> {
			JSONArray groups = new JSONArray();
			for (JSONObject s : store.table("stickers").values()) {
				groups.add(new JSONObject().fluentPut("group_name", s.getString("title")).fluentPut("is_default", groups.isEmpty() ? 1 : 0)
						.fluentPut("list", new JSONArray().fluentAdd(new JSONObject().fluentPut("eid", s.getString("id")).fluentPut("icons", c.base + "upload/" + s.getString("icon")))));
			}
			return new JSONObject().fluentPut("avatar", new JSONArray()).fluentPut("common", groups);
		});

		// comment.html?do=list: a post's (story's) comments newest first, older than last_pcid when given, with their count
		server.on("comment", "list", c -> {
			String ppid = Rows.need(store, "photos", c.need("ppid"), "内容不存在").getString("ppid");
			List<JSONObject> all = store.find("comments", "ppid", ppid), older = new ArrayList<JSONObject>();
			for (JSONObject cm : all) {
				if (c.get("last_pcid") == null || cm.getIntValue("pcid") < Integer.parseInt(c.get("last_pcid"))) {
					older.add(cm);
				}
			}
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject cm : Rows.page(c, older)) {
				list.add(FeedActions.pinlun(c, cm));
			}
			// and who liked it ("zan": the likers' pets)
			JSONArray zans = new JSONArray();
			for (JSONObject z : store.find("zans", "ppid", ppid)) {
				JSONObject pet = store.first("pets", "uid", z.getString("uid"));
				zans.add(pet == null ? new JSONObject() : pet);
			}
			return new JSONObject().fluentPut("plnum", all.size()).fluentPut("list", list).fluentPut("zan", zans);
		});

		// story.html: a story is a post with title, template and content (pages); an uploaded cover is its photo
		// the stories (posts with a story title), newest first, for the older story lists (their MainEntity)
		server.on("story", "list", c -> {
			List<JSONObject> stories = new ArrayList<JSONObject>();
			for (JSONObject p : store.table("photos").values()) {
				if (p.getString("story_title") != null) {
					stories.add(p);
				}
			}
			return Rows.list(c, FindActions.entities(c, stories)).fluentPut("count", stories.size());
		});
		server.on("story", "pubstory", c -> {
			JSONObject data = JSON.parseObject(c.need("data"));
			JSONObject post = new JSONObject().fluentPut("uid", c.user().getString("uid")).fluentPut("pid", data.getString("pid"))
					.fluentPut("title", data.getString("title")).fluentPut("story_title", data.getString("title"))
					.fluentPut("template", data.getString("template") == null ? "{}" : data.getString("template"))
					.fluentPut("photo_des", data.getString("title")).fluentPut("channel_id", data.getString("channel_id") == null ? "" : data.getString("channel_id")).fluentPut("location", "").fluentPut("addtime", Rows.now());
			// the pages' pictures come in a zip (named in content by file name), the cover as a file
			JSONArray photo = new JSONArray();
			java.util.Map<String, String> urls = new java.util.HashMap<String, String>();
			for (String name : c.files.keySet()) {
				byte[] bytes = c.files.get(name);
				if (bytes.length > 1 && bytes[0] == 'P' && bytes[1] == 'K') {
					java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(bytes));
					for (java.util.zip.ZipEntry e; (e = zip.getNextEntry()) != null;) {
						urls.put(new java.io.File(e.getName()).getName(), c.base + "upload/" + store.saveFile(ApiServer.readAll(zip)));
					}
				} else {
					photo.add(new JSONObject().fluentPut("url", c.file(name)));
				}
			}
			// or (the upload queue) uploaded one by one beforehand: the cover's and each page's attachment id
			if (data.getString("cover") != null) {
				photo.addAll(Rows.pictures(store, data.getString("cover"), null));
			}
			JSONArray pages = data.getJSONArray("content") == null ? new JSONArray() : data.getJSONArray("content");
			for (int i = 0; i < pages.size(); i++) {
				String file = pages.getJSONObject(i).getString("photo");
				JSONObject aid = store.get("attachments", pages.getJSONObject(i).getString("aid"));
				if (aid != null) {
					pages.getJSONObject(i).put("photo", aid.getString("url"));
				} else if (file != null && urls.containsKey(new java.io.File(file).getName())) {
					pages.getJSONObject(i).put("photo", urls.get(new java.io.File(file).getName()));
				}
			}
			store.insert("photos", "ppid", post.fluentPut("photo", photo).fluentPut("content", pages));
			c.msg("发布成功");
			return Rows.post(c, post);
		});
		// a story as its readers take it (MD_StoryData, StoryContentEntity): the cover's url, the pet's name, like and collect
		server.on("story", "storyitem", c -> {
			JSONObject post = Rows.post(c, Rows.need(store, "photos", c.need("ppid"), "故事不存在"));
			JSONArray photo = post.getJSONArray("photo");
			JSONObject pet = post.getJSONObject("pet_info");
			return post.fluentPut("photo", photo == null || photo.isEmpty() ? "" : photo.getJSONObject(0).getString("url"))
					.fluentPut("disname", pet == null ? "" : pet.getString("petname")).fluentPut("tlid", post.getString("ppid"))
					.fluentPut("iszan", post.getString("is_zan")).fluentPut("isfav",
							Rows.pair(store, "collects", "uid", Rows.viewer(c), "ppid", post.getString("ppid")) == null ? "0" : "1");
		});

		// talk.html: topics, likes, replies and the channel's vote
		server.on("talk", "addpl", c -> {
			JSONObject talk = new JSONObject().fluentPut("uid", c.user().getString("uid")).fluentPut("channel_id", c.need("channel_id"))
					.fluentPut("photo_des", c.get("content")).fluentPut("photo_address", c.get("address"))
					.fluentPut("photo", Rows.pictures(store, c.get("ids"), null)).fluentPut("add_time", Rows.now());
			store.insert("talks", "list_id", talk);
			c.msg("发布成功");
			return talk(c, talk);
		});
		server.on("talk", "index", c -> {
			List<JSONObject> talks = new ArrayList<JSONObject>();
			for (JSONObject t : Rows.page(c, store.find("talks", "channel_id", c.need("channel_id")))) {
				talks.add(talk(c, t));
			}
			List<JSONObject> hot = new ArrayList<JSONObject>(talks);
			hot.sort((a, b) -> b.getIntValue("zan") - a.getIntValue("zan"));
			return new JSONObject().fluentPut("new_list", talks).fluentPut("hot_list", hot.subList(0, Math.min(3, hot.size())))
					.fluentPut("channel", info(c, Rows.need(store, "channels", c.need("channel_id"), "频道不存在")))
					.fluentPut("option_info", options(c, c.need("channel_id"))).fluentPut("btns", new JSONArray());
		});
		server.on("talk", "addzan", c -> {
			String tlid = Rows.need(store, "talks", c.need("tlid"), "话题不存在").getString("list_id");
			boolean on = Rows.toggle(store, "talkzans", "tlid", tlid, "uid", c.user().getString("uid"));
			return new JSONObject().fluentPut("is_zan", on ? 1 : 0).fluentPut("zan", Rows.count(store, "talkzans", "tlid", tlid));
		});
		server.on("talk", "addplreply", c -> {
			JSONObject talk = Rows.need(store, "talks", c.need("tlid"), "话题不存在");
			JSONObject to = c.get("reply_id") == null ? talk : Rows.need(store, "talkreplies", c.get("reply_id"), "回复不存在");
			JSONObject reply = store.insert("talkreplies", "reply_id", new JSONObject().fluentPut("tlid", talk.getString("list_id"))
					.fluentPut("uid", c.user().getString("uid")).fluentPut("to_uid", to.getString("uid")).fluentPut("content", c.need("content")));
			// the new reply (the screen inserts the first one it gets)
			JSONArray content = new JSONArray();
			for (Object r : replies(c, talk.getString("list_id"))) {
				if (reply.getString("reply_id").equals(((JSONObject) r).getString("reply_id"))) {
					content.add(r);
				}
			}
			return new JSONObject().fluentPut("content", content);
		});
		server.on("talk", "oneplreplylist", c -> replies(c, c.need("tlid")));
		server.on("talk", "addvote", c -> {
			String uid = c.user().getString("uid"), channel = c.need("channel_id");
			JSONObject option = Rows.need(store, "options", c.need("option_id"), "选项不存在");
			if (Rows.pair(store, "optionvotes", "channel_id", channel, "uid", uid) != null || !channel.equals(option.getString("channel_id"))) {
				throw new ApiServer.Fail(ApiServer.FAIL, "已经投过票了");
			}
			store.insert("optionvotes", "id", new JSONObject().fluentPut("channel_id", channel).fluentPut("uid", uid).fluentPut("option_id", option.getString("option_id")));
			return options(c, channel);
		});
	}

	/** The channel the request names, if the user's level in it is at least level; else 101. */
	static JSONObject owned(Call c, int level) {
		JSONObject fan = Rows.pair(c.store, "channel_fans", "channel_id", c.need("channel_id"), "uid", c.user().getString("uid"));
		if (fan == null || fan.getIntValue("level") < level) {
			throw new ApiServer.Fail(ApiServer.FAIL, "没有权限");
		}
		return c.store.get("channels", c.need("channel_id"));
	}

	/** A channel as MD_ChannelInfo: its counts (hits: its page's openings), creator, managers, background (its own picture, else
	 * the chosen background's), the viewer's follow and level, and the target of its page (the page that its type opens, as
	 * IntentPushUtil.pushToChannel: 5 topics, 6 mcb, else the channel page). */
	static JSONObject info(Call c, JSONObject ch) {
		String id = ch.getString("channel_id");
		JSONObject me = Rows.pair(c.store, "channel_fans", "channel_id", id, "uid", Rows.viewer(c));
		JSONObject owner = Rows.user(c, ch.getString("uid"));
		List<JSONObject> managers = new ArrayList<JSONObject>();
		for (JSONObject f : c.store.find("channel_fans", "channel_id", id)) {
			if (f.getIntValue("level") == 2) {
				managers.add(Rows.user(c, f.getString("uid")).fluentPut("level", f.getString("level")));
			}
		}
		List<JSONObject> posts = c.store.find("photos", "channel_id", id);
		JSONObject chosen = c.store.get("backgrounds", ch.getString("background_id"));
		return (ch.clone()).fluentPut("photo", Rows.latestPictures(posts)).fluentPut("hits", ch.getIntValue("hits"))
				.fluentPut("background", chosen == null ? ch.getString("background") : background(c, chosen))
				.fluentPut("user_num", Rows.count(c.store, "channel_fans", "channel_id", id))
				.fluentPut("pic_num", posts.size()).fluentPut("last_ppid", posts.isEmpty() ? "" : posts.get(posts.size() - 1).getString("ppid"))
				.fluentPut("activity_num", Rows.count(c.store, "activities", "channel_id", id)).fluentPut("nickname", owner.get("nickname"))
				.fluentPut("avatar", owner.get("avatar")).fluentPut("manager", managers).fluentPut("isfollow", me == null ? "0" : "1")
				.fluentPut("admin_level", me == null ? "0" : String.valueOf(me.getIntValue("level") + 1)).fluentPut("btns", "[]")
				.fluentPut("max_manager_num", "5").fluentPut("target", "{msg_type:'push',cmd:'" + ("5".equals(ch.getString("type")) ? "channel_subject"
						: "6".equals(ch.getString("type")) ? "channel_mcb" : "channel_tw") + "',params:{id:'" + id + "'}}");
	}

	/** The URL of a background's ("backgrounds" row) picture. */
	static String background(Call c, JSONObject b) {
		return c.base + "upload/" + b.getString("icon");
	}

	/** The channels (all, or act "follow": the user's), by keyword and type, paged. */
	static List<JSONObject> channels(Call c, String act) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		String uid = c.get("uid") != null ? c.get("uid") : Rows.viewer(c);
		for (JSONObject ch : c.store.table("channels").values()) {
			if (("follow".equals(act) ? Rows.pair(c.store, "channel_fans", "channel_id", ch.getString("channel_id"), "uid", uid) != null : true)
					&& (c.get("keyword") == null || ch.getString("title").contains(c.get("keyword")))
					&& (c.get("type") == null || "follow".equals(act) || c.get("type").equals(ch.getString("type")))) {
				out.add(ch);
			}
		}
		List<JSONObject> page = new ArrayList<JSONObject>();
		for (JSONObject ch : Rows.page(c, out)) {
			page.add(info(c, ch));
		}
		return page;
	}

	static JSONObject talk(Call c, JSONObject t) {
		List<JSONObject> zans = new ArrayList<JSONObject>();
		for (JSONObject z : c.store.find("talkzans", "tlid", t.getString("list_id"))) {
			zans.add(Rows.user(c, z.getString("uid")));
		}
		JSONArray replies = replies(c, t.getString("list_id"));
		return (t.clone()).fluentPut("user_info", Rows.user(c, t.getString("uid"))).fluentPut("zan", zans.size())
				.fluentPut("zan_list", zans).fluentPut("plnum", replies.size()).fluentPut("comments", replies)
				.fluentPut("is_zan", Rows.pair(c.store, "talkzans", "tlid", t.getString("list_id"), "uid", Rows.viewer(c)) == null ? 0 : 1);
	}

	static JSONArray replies(Call c, String tlid) {
		JSONArray out = new JSONArray();
		for (JSONObject r : c.store.find("talkreplies", "tlid", tlid)) {
			out.add(r.clone().fluentPut("from_uid", r.getIntValue("uid")).fluentPut("to_uid", r.getIntValue("to_uid"))
					.fluentPut("from_nickname", Rows.user(c, r.getString("uid")).get("nickname"))
					.fluentPut("to_nickname", Rows.user(c, r.getString("to_uid")).get("nickname")));
		}
		return out;
	}

	/** The channel's vote options (MD_Opition) with their counts, shares and the viewer's choice. */
	static JSONArray options(Call c, String channel) {
		List<JSONObject> votes = c.store.find("optionvotes", "channel_id", channel);
		JSONObject mine = Rows.pair(c.store, "optionvotes", "channel_id", channel, "uid", Rows.viewer(c));
		JSONArray out = new JSONArray();
		for (JSONObject o : c.store.find("options", "channel_id", channel)) {
			int n = Rows.count(c.store, "optionvotes", "option_id", o.getString("option_id"));
			out.add(o.clone().fluentPut("vote_number", n).fluentPut("proportion", votes.isEmpty() ? 0 : n * 100 / votes.size())
					.fluentPut("is_tou", mine == null ? 0 : 1).fluentPut("tou_this", mine != null && mine.getString("option_id").equals(o.getString("option_id")) ? 1 : 0));
		}
		return out;
	}
}
