package com.lidroid.xutils.db.sqlite;

/**
 * Stand-in for xUtils 2's Selector: which entity table to read, with an optional WHERE clause,
 * ORDER BY and LIMIT; DbUtils runs it.
 */
public class Selector {

	final Class<?> entityType;
	WhereBuilder where;
	String orderBy;
	int limit;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(WhereBuilder where) {
		this.where = where;
		return this;
	}

	public Selector where(String columnName, String op, Object value) {
		return where(WhereBuilder.b(columnName, op, value));
	}

	public Selector and(String columnName, String op, Object value) {
		where.and(columnName, op, value);
		return this;
	}

	/** desc true sorts descending. */
	public Selector orderBy(String columnName, boolean desc) {
		orderBy = '"' + columnName + (desc ? "\" DESC" : "\"");
		return this;
	}

	public Selector limit(int limit) {
		this.limit = limit;
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public WhereBuilder getWhere() {
		return where;
	}

	/** The clauses after FROM, its values in the WHERE clause's parameters. */
	public String getTail() {
		return (where == null ? "" : " WHERE " + where) + (orderBy == null ? "" : " ORDER BY " + orderBy)
				+ (limit > 0 ? " LIMIT " + limit : "");
	}
}
