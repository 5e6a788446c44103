package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for xUtils 2's DbUtils: keeps plain objects in SQLite, one table per class (named
 * after the class, '.' as '_'), one column per field of a simple type (the class's and its
 * superclasses'), the field "id" the key (auto-numbered when it is an int or long). A table is
 * made on first use.
 */
public class DbUtils {

	private final SQLiteDatabase db;
	private final Set<String> tables = new HashSet<String>();

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	public static DbUtils create(Context context) {
		return create(context, "xUtils.db");
	}

	public static DbUtils create(Context context, String dbName) {
		return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
	}

	public void save(Object entity) throws DbException {
		try {
			db.insertOrThrow(table(entity.getClass()), null, values(entity));
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/** Updates the row with this entity's id. */
	public void update(Object entity) throws DbException {
		try {
			db.update(table(entity.getClass()), values(entity), "\"id\" = ?",
					new String[] { String.valueOf(field(entity.getClass(), "id").get(entity)) });
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void update(Object entity, WhereBuilder where) throws DbException {
		try {
			db.update(table(entity.getClass()), values(entity), where.toString(), where.getArgs());
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	public void delete(Class<?> entityType, WhereBuilder where) throws DbException {
		try {
			db.delete(table(entityType), where.toString(), where.getArgs());
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	public void deleteById(Class<?> entityType, Object idValue) throws DbException {
		delete(entityType, WhereBuilder.b("id", "=", idValue));
	}

	public void dropTable(Class<?> entityType) throws DbException {
		try {
			String name = entityType.getName().replace('.', '_');
			db.execSQL("DROP TABLE IF EXISTS \"" + name + "\"");
			tables.remove(name);
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
		return findFirst(Selector.from(entityType).where("id", "=", idValue));
	}

	public <T> T findFirst(Selector selector) throws DbException {
		List<T> list = findAll(selector.limit(1));
		return list.isEmpty() ? null : list.get(0);
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		Class<T> type = (Class<T>) selector.getEntityType();
		List<T> list = new ArrayList<T>();
		WhereBuilder where = selector.getWhere();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT * FROM \"" + table(type) + "\"" + selector.getTail(),
					where == null ? null : where.getArgs());
			Constructor<T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				T entity = constructor.newInstance();
				for (Field f : columns(type)) {
					int i = cursor.getColumnIndex(f.getName());
					if (i >= 0 && !cursor.isNull(i)) {
						f.set(entity, read(cursor, i, f.getType()));
					}
				}
				list.add(entity);
			}
		} catch (Exception e) {
			throw new DbException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	private String table(Class<?> type) {
		String name = type.getName().replace('.', '_');
		if (tables.add(name)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (");
			for (Field f : columns(type)) {
				Class<?> t = f.getType();
				String sqlType = t == String.class ? "TEXT" : t == float.class || t == double.class
						|| t == Float.class || t == Double.class ? "REAL" : "INTEGER";
				sql.append('"').append(f.getName()).append("\" ").append(sqlType);
				sql.append(isAutoId(f) ? " PRIMARY KEY AUTOINCREMENT" : f.getName().equals("id") ? " PRIMARY KEY" : "");
				sql.append(',');
			}
			sql.setCharAt(sql.length() - 1, ')');
			db.execSQL(sql.toString());
		}
		return name;
	}

	private static boolean isAutoId(Field f) {
		Class<?> t = f.getType();
		return f.getName().equals("id") && (t == int.class || t == long.class || t == Integer.class || t == Long.class);
	}

	/**
	 * Fields are chosen by modifiers and type only; the xUtils table, column, id and transient
	 * annotations that the real DbUtils reads are ignored.
	 */
	private static List<Field> columns(Class<?> type) {
		List<Field> list = new ArrayList<Field>();
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && isSimple(f.getType())) {
					f.setAccessible(true);
					list.add(f);
				}
			}
		}
		return list;
	}

	private static boolean isSimple(Class<?> t) {
		return t.isPrimitive() || t == String.class || t == Date.class || Number.class.isAssignableFrom(t)
				|| t == Boolean.class;
	}

	private static Field field(Class<?> type, String name) {
		for (Field f : columns(type)) {
			if (f.getName().equals(name)) {
				return f;
			}
		}
		throw new IllegalArgumentException("no column " + name + " in " + type.getName());
	}

	/** The column values of an entity; an auto-numbered id is left to SQLite. */
	private static ContentValues values(Object entity) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : columns(entity.getClass())) {
				if (isAutoId(f)) {
					continue;
				}
				Object v = f.get(entity);
				String k = f.getName();
				if (v == null) {
					values.putNull(k);
				} else if (v instanceof Boolean) {
					values.put(k, (Boolean) v ? 1 : 0);
				} else if (v instanceof Date) {
					values.put(k, ((Date) v).getTime());
				} else if (v instanceof Double || v instanceof Float) {
					values.put(k, ((Number) v).doubleValue());
				} else if (v instanceof Number) {
					values.put(k, ((Number) v).longValue());
				} else {
					values.put(k, String.valueOf(v));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	private static Object read(Cursor c, int i, Class<?> t) {
		if (t == String.class) return c.getString(i);
		if (t == int.class || t == Integer.class) return c.getInt(i);
		if (t == long.class || t == Long.class) return c.getLong(i);
		if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
		if (t == double.class || t == Double.class) return c.getDouble(i);
		if (t == float.class || t == Float.class) return c.getFloat(i);
		if (t == short.class || t == Short.class) return c.getShort(i);
		if (t == Date.class) return new Date(c.getLong(i));
		throw new IllegalArgumentException("column type " + t);
	}
}
