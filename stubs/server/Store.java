package server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the API server holds, in memory: tables of rows (users, pets, posts, ... each row a JSON
 * object with its id), sessions (ssid to uid), the verification codes "sent by SMS" and uploaded
 * files. The server runs each action under this object's lock.
 */
public class Store {
	final Map<String, Map<String, JSONObject>> tables = new HashMap<String, Map<String, JSONObject>>();
	final Map<String, Integer> lastIds = new HashMap<String, Integer>();
	final Map<String, String> sessions = new HashMap<String, String>();
	final Map<String, String> codes = new HashMap<String, String>();
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	final SecureRandom random = new SecureRandom();

	public synchronized Map<String, JSONObject> table(String name) {
		Map<String, JSONObject> table = tables.get(name);
		if (table == null) {
			table = new LinkedHashMap<String, JSONObject>();
			tables.put(name, table);
		}
		return table;
	}

	/** Adds row to table under the next id (1, 2, ...), which it also puts in the row as idField. */
	public synchronized JSONObject insert(String table, String idField, JSONObject row) {
		Integer last = lastIds.get(table);
		String id = String.valueOf(last == null ? 1 : last + 1);
		lastIds.put(table, Integer.valueOf(id));
		row.put(idField, id);
		table(table).put(id, row);
		return row;
	}

	public synchronized JSONObject get(String table, String id) {
		return id == null ? null : table(table).get(id);
	}

	/** The rows whose field holds value (compared as text). */
	public synchronized List<JSONObject> find(String table, String field, Object value) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject row : table(table).values()) {
			if (value != null && String.valueOf(value).equals(row.getString(field))) {
				rows.add(row);
			}
		}
		return rows;
	}

	public synchronized JSONObject first(String table, String field, Object value) {
		List<JSONObject> rows = find(table, field, value);
		return rows.isEmpty() ? null : rows.get(0);
	}

	public synchronized String newSession() {
		String ssid = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
		sessions.put(ssid, "");
		return ssid;
	}

	public synchronized boolean hasSession(String ssid) {
		return sessions.containsKey(ssid);
	}

	/** The uid logged in on the session, null for none. */
	public synchronized String sessionUser(String ssid) {
		String uid = sessions.get(ssid);
		return uid == null || uid.length() == 0 ? null : uid;
	}

	public synchronized void setSession(String ssid, String uid) {
		sessions.put(ssid, uid == null ? "" : uid);
	}

	/** Makes a new six-digit code for phone; the SMS it stands for is printed. */
	public synchronized String sendCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.out.println("SMS to " + phone + ": code " + code);
		return code;
	}

	/** The code last sent to phone and not yet used. */
	public synchronized String code(String phone) {
		return codes.get(phone);
	}

	/** True if code is the one sent to phone; a right code is used up. */
	public synchronized boolean takeCode(String phone, String code) {
		boolean right = code != null && code.equals(codes.get(phone));
		if (right) {
			codes.remove(phone);
		}
		return right;
	}

	public synchronized String saveFile(byte[] bytes) {
		String id = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
		files.put(id, bytes);
		return id;
	}

	public synchronized byte[] file(String id) {
		return files.get(id);
	}
}
