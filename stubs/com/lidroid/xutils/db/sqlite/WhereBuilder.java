package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2's WhereBuilder: a WHERE clause of "column op ?" terms joined by AND, its
 * values kept apart as query parameters ("column IS NULL" for "=" null).
 */
public class WhereBuilder {

	final StringBuilder sql = new StringBuilder();
	final List<Object> args = new ArrayList<Object>();

	public static WhereBuilder b(String columnName, String op, Object value) {
		return new WhereBuilder().and(columnName, op, value);
	}

	public WhereBuilder and(String columnName, String op, Object value) {
		if (sql.length() > 0) {
			sql.append(" AND ");
		}
		sql.append('"').append(columnName).append('"');
		if (value == null) {
			sql.append("=".equals(op) ? " IS NULL" : " IS NOT NULL"); // "=" or "!=" with null
		} else {
			sql.append(' ').append(op).append(" ?");
			args.add(value);
		}
		return this;
	}

	/** The values of the "?" terms, as SQLite binds them (true and false as 1 and 0). */
	public String[] getArgs() {
		String[] a = new String[args.size()];
		for (int i = 0; i < a.length; i++) {
			Object v = args.get(i);
			a[i] = v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v);
		}
		return a;
	}

	@Override
	public String toString() {
		return sql.toString();
	}
}
