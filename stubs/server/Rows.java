package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Helpers that the parts' actions share: paging, toggled rows, counts and the usual row views. */
class Rows {
	/** The rows newest first, one page of them: "page" counts from 1, "page_id" from 0 (the answer
	 * names the next), the size is page_limit, limit or pagesize (20 by default, and for 0). */
	static List<JSONObject> page(Call c, List<JSONObject> rows) {
		List<JSONObject> sorted = new ArrayList<JSONObject>(rows);
		Collections.reverse(sorted);
		int size = num(c, "page_limit", num(c, "limit", num(c, "pagesize", 20)));
		size = size > 0 ? size : 20;
		int index = c.get("page_id") != null ? num(c, "page_id", 0) : Math.max(num(c, "page", 1) - 1, 0);
		int from = Math.min(index * size, sorted.size());
		return sorted.subList(from, Math.min(from + size, sorted.size()));
	}

	/** A page of rows (already paged) as {list, page_id (the next), page}. */
	static JSONObject list(Call c, List<JSONObject> rows) {
		return new JSONObject().fluentPut("list", rows).fluentPut("page_id", num(c, "page_id", 0) + 1)
				.fluentPut("page", num(c, "page", 1));
	}

	static int num(Call c, String name, int otherwise) {
		String value = c.get(name);
		return value != null && value.matches("-?\\d+") ? Integer.parseInt(value) : otherwise;
	}

	/** The row of table with both field values, or null. */
	static JSONObject pair(Store store, String table, String f1, Object v1, String f2, Object v2) {
		for (JSONObject row : store.find(table, f1, v1)) {
			if (String.valueOf(v2).equals(row.getString(f2))) {
				return row;
			}
		}
		return null;
	}

	/** Adds the row {f1: v1, f2: v2} to table, or removes it where it is: true when it was added. */
	static boolean toggle(Store store, String table, String f1, Object v1, String f2, Object v2) {
		JSONObject row = pair(store, table, f1, v1, f2, v2);
		if (row != null) {
			store.table(table).remove(row.getString("id"));
			return false;
		}
		store.insert(table, "id", new JSONObject().fluentPut(f1, String.valueOf(v1)).fluentPut(f2, String.valueOf(v2))
				.fluentPut("addtime", now()));
		return true;
	}

	static int count(Store store, String table, String field, Object value) {
		return store.find(table, field, value).size();
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** The row, or a 101 answer with msg. */
	static JSONObject need(Store store, String table, String id, String msg) {
		JSONObject row = store.get(table, id);
		if (row == null) {
			throw new ApiServer.Fail(ApiServer.FAIL, msg);
		}
		return row;
	}

	/** The logged-in user's uid, or "" for a guest (lists that guests may read). */
	static String viewer(Call c) {
		String uid = c.store.sessionUser(c.ssid);
		return uid == null ? "" : uid;
	}

	/** A user's public fields with the viewer's follow status (rlstatus: 0 none, 1 follows, 2 both). */
	static JSONObject user(Call c, String uid) {
		JSONObject row = c.store.get("users", uid);
		if (row == null) {
			return new JSONObject().fluentPut("uid", uid);
		}
		return StartActions.publicUser(row).fluentPut("rlstatus", rlstatus(c.store, viewer(c), uid))
				.fluentPut("fans", count(c.store, "follows", "fuid", uid))
				.fluentPut("follows", count(c.store, "follows", "uid", uid));
	}

	static int rlstatus(Store store, String uid, String other) {
		if (pair(store, "follows", "uid", uid, "fuid", other) == null) {
			return 0;
		}
		return pair(store, "follows", "uid", other, "fuid", uid) == null ? 1 : 2;
	}

	/** A post ("photos" row) as the feed cells read it (MD_MainInfo): author, pet, pictures, likes, comments. */
	static JSONObject post(Call c, JSONObject p) {
		Store store = c.store;
		String ppid = p.getString("ppid");
		List<JSONObject> zans = store.find("zans", "ppid", ppid);
		JSONArray zanList = new JSONArray();
		for (JSONObject zan : zans) {
			zanList.add(user(c, zan.getString("uid")));
		}
		JSONObject out = p.clone().fluentPut("type", p.getIntValue("type") == 0 ? 1 : p.getIntValue("type"))
				.fluentPut("add_uid", p.getString("uid")).fluentPut("tlid", ppid).fluentPut("user_info", user(c, p.getString("uid")))
				.fluentPut("zan", zans.size()).fluentPut("zan_list", zanList)
				.fluentPut("is_zan", pair(store, "zans", "ppid", ppid, "uid", viewer(c)) == null ? 0 : 1)
				.fluentPut("plnum", count(store, "comments", "ppid", ppid) + count(store, "replies", "ppid", ppid))
				.fluentPut("is_admin", p.getString("uid").equals(viewer(c)) ? 1 : 0);
		out.put("zan_ico", out.get("is_zan"));
		JSONObject pet = store.get("pets", p.getString("pid"));
		out.put("pet_info", pet == null ? null : pet(pet));
		out.put("channel_info", store.get("channels", p.getString("channel_id")));
		return out;
	}

	static List<JSONObject> posts(Call c, List<JSONObject> rows) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject p : rows) {
			out.add(post(c, p));
		}
		return out;
	}

	/** A pet as the server shows it: its row with its age worked out from its birth date ("2岁3个月",
	 * "3个月", "5天"; "" without a date) and its kind's name (ptname: the type_name stored with it). */
	static JSONObject pet(JSONObject pet) {
		return pet(pet, java.time.LocalDate.now());
	}

	/** The pet with its age on the day. */
	static JSONObject pet(JSONObject pet, java.time.LocalDate day) {
		String[] ymd = String.valueOf(pet.get("birth")).split("\\D+");
		String age = "";
		if (ymd.length >= 3 && !ymd[0].isEmpty()) {
			java.time.Period p = java.time.Period.between(java.time.LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])),
					day);
			age = p.getYears() > 0 ? p.getYears() + "岁" + (p.getMonths() > 0 ? p.getMonths() + "个月" : "") : p.getMonths() > 0 ? p.getMonths() + "个月" : p.getDays() + "天";
		}
		return (pet.clone()).fluentPut("age", age).fluentPut("ptname", pet.get("type_name"));
	}

	static List<JSONObject> pets(List<JSONObject> rows) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject pet : rows) {
			out.add(pet(pet));
		}
		return out;
	}

	/** Rows of table whose field is one of values. */
	static List<JSONObject> in(Store store, String table, String field, List<String> values) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject row : store.table(table).values()) {
			if (values.contains(row.getString(field))) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** The uids that uid follows. */
	static List<String> followed(Store store, String uid) {
		List<String> uids = new ArrayList<String>();
		for (JSONObject row : store.find("follows", "uid", uid)) {
			uids.add(row.getString("fuid"));
		}
		return uids;
	}

	/** Seeds a reference list that the app only reads: rows given as a JSON array, ids given by insert. */
	static void seed(Store store, String table, String idField, String rows) {
		for (Object row : JSONArray.parseArray(rows)) {
			store.insert(table, idField, (JSONObject) row);
		}
	}

	/** The files (uploaded "attachments") that ids ("aid_7,aid_9" or "7,9") name, as {url, width, height}
	 * with the sizes ("WxH,...") sent, in order. */
	static JSONArray pictures(Store store, String ids, String sizes) {
		JSONArray out = new JSONArray();
		String[] size = sizes == null ? new String[0] : sizes.split(",");
		String[] aids = ids == null ? new String[0] : ids.split(",");
		for (int i = 0; i < aids.length; i++) {
			JSONObject file = store.get("attachments", aids[i].replace("aid_", ""));
			if (file != null) {
				String[] wh = i < size.length ? size[i].toUpperCase().split("X") : new String[0];
				out.add(new JSONObject().fluentPut("url", file.getString("url")).fluentPut("ppid", file.getString("aid"))
						.fluentPut("width", wh.length == 2 ? wh[0] : "0").fluentPut("height", wh.length == 2 ? wh[1] : "0"));
			}
		}
		return out;
	}

	/** The first picture of each of the newest three posts that have one. */
	static JSONArray latestPictures(List<JSONObject> posts) {
		JSONArray out = new JSONArray();
		for (int i = posts.size() - 1; i >= 0 && out.size() < 3; i--) {
			JSONArray pics = posts.get(i).getJSONArray("photo");
			if (pics != null && !pics.isEmpty()) {
				out.add(pics.get(0));
			}
		}
		return out;
	}
}
