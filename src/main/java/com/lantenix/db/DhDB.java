/*
 * Stores objects in SQLite by reflection, using EntityInfo's map from field names to column names.
 * Every public call first goes through checkTable, which creates the class's table if needed. Then
 * toSql rewrites the where clause to column names, toArgs turns the arguments into strings, and
 * toBean turns each result row back into an object. save writes an auto-assigned key back into new
 * objects. All calls share the one writable database opened in the constructor.
 */
package com.lantenix.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lantenix.LanteNixApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 按 @Entity/@Column 注解存取实体的数据库。
 * 条件中的 ":字段名" 换成列名(":列名" 去掉冒号)，值一律作为参数传入，如 queryList(MD_GridItem.class, ":oid=?", oid)
 */
public class DhDB {

	private final SQLiteDatabase db;

	public DhDB() {
		// The helper's onCreate and onUpgrade do nothing, so version 1 of the file starts without
		// tables and each table is made by checkTable the first time its class is used.
		db = new SQLiteOpenHelper(LanteNixApplication.getAppContext(), "lantenix.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	/**
	 * 新行(自增主键为0)插入后把主键写回对象，已有主键的行整行替换
	 */
	public void save(Object bean) {
		EntityInfo info = checkTable(bean.getClass());
		ContentValues values = InsertProxy.insert(bean).values;
		Object pk = info.getPk() == null ? null : getField(bean, info.getPk());
		// A null key or a numeric key of 0 marks a new row. With id 0 the key is not put into
		// values here, so SQLite picks it. With id 5 it is put in, and CONFLICT_REPLACE then
		// replaces row 5 as a whole.
		boolean isNew = pk == null || (pk instanceof Number && ((Number) pk).longValue() == 0);
		if (!isNew) {
			values.put(info.getColumns().get(info.getPk()), pk.toString());
		}
		// insertWithOnConflict returns -1 when the insert fails, and in that case no key is
		// written back.
		long rowId = db.insertWithOnConflict(info.getTable(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
		if (isNew && info.isPkAuto() && rowId != -1) {
			// The new rowid becomes the object's key, so a later save of the same object replaces
			// this row instead of adding another.
			setField(bean, info.getPk(), rowId);
		}
	}

	public <T> List<T> queryList(Class<T> clazz, String where, Object... args) {
		EntityInfo info = checkTable(clazz);
		List<T> list = new ArrayList<T>();
		// A null column list selects all columns, so toBean can read any mapped column that the
		// table has.
		Cursor cursor = db.query(info.getTable(), null, toSql(info, where), toArgs(args), null, null, null);
		try {
			while (cursor.moveToNext()) {
				list.add(toBean(clazz, info, cursor));
			}
		} finally {
			cursor.close();
		}
		return list;
	}

	/**
	 * 符合条件的第一行，没有时为null
	 */
	public <T> T queryFrist(Class<T> clazz, String where, Object... args) {
		List<T> list = queryList(clazz, where, args);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 符合条件的行中某字段之和
	 */
	public int querySum(Class<?> clazz, String field, String where, Object... args) {
		EntityInfo info = checkTable(clazz);
		// A field name is mapped to its column; any other text goes into the SQL as it stands.
		String column = info.getColumns().containsKey(field) ? info.getColumns().get(field) : field;
		String sql = "SELECT SUM(" + column + ") FROM " + info.getTable();
		String selection = toSql(info, where);
		Cursor cursor = db.rawQuery(selection == null ? sql : sql + " WHERE " + selection, toArgs(args));
		try {
			// Gives 0 when the cursor has no row.
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/**
	 * 按主键取一行，没有时为null
	 */
	public <T> T load(Class<T> clazz, Object id) {
		EntityInfo info = checkTable(clazz);
		// The ":pk=?" text is rewritten by toSql to the key's column, so load(X.class, 5) runs
		// "<keyColumn>=?" with argument "5".
		List<T> list = queryList(clazz, ":" + info.getPk() + "=?", id);
		return list.isEmpty() ? null : list.get(0);
	}

	public void delete(Class<?> clazz, String where, Object... args) {
		EntityInfo info = checkTable(clazz);
		db.delete(info.getTable(), toSql(info, where), toArgs(args));
	}

	public void delete(Object bean) {
		EntityInfo info = checkTable(bean.getClass());
		// Deletes the row whose key equals the object's current key field value.
		delete(bean.getClass(), ":" + info.getPk() + "=?", getField(bean, info.getPk()));
	}

	public void deleteAll(Class<?> clazz) {
		// Removes every row but keeps the table.
		db.delete(checkTable(clazz).getTable(), null, null);
	}

	/**
	 * 表不存在时按实体字段建表
	 */
	private EntityInfo checkTable(Class<?> clazz) {
		// The CREATE runs whenever the info is not marked checked, and IF NOT EXISTS keeps a
		// repeat from failing on a table that already exists.
		EntityInfo info = EntityInfo.build(clazz);
		if (!info.isChecked()) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(info.getTable()).append(" (");
			boolean first = true;
			for (Map.Entry<String, String> column : info.getColumns().entrySet()) {
				// For an auto-key int id and a String key this builds "CREATE TABLE IF NOT EXISTS
				// t (id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT)", with column order following
				// the map.
				sql.append(first ? "" : ", ").append(column.getValue()).append(' ')
						.append(sqlType(fieldOf(clazz, column.getKey()).getType()));
				if (column.getKey().equals(info.getPk())) {
					sql.append(info.isPkAuto() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
				}
				first = false;
			}
			db.execSQL(sql.append(")").toString());
			info.setChecked(true);
		}
		return info;
	}

	/**
	 * Booleans and Dates are stored as INTEGER, which toBean reads back as non-zero and as epoch
	 * milliseconds; every other type is stored as TEXT.
	 */
	private static String sqlType(Class<?> type) {
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == boolean.class || type == Boolean.class || type == java.util.Date.class) {
			return "INTEGER";
		}
		if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
			return "REAL";
		}
		return "TEXT";
	}

	/**
	 * With the map {oid -> o_id}, ":oid=?" becomes "o_id=?". The \b stops ":oid" from matching
	 * inside ":oidx". A null where stays null, so the query matches all rows.
	 */
	private static String toSql(EntityInfo info, String where) {
		if (where == null) {
			return null;
		}
		for (Map.Entry<String, String> column : info.getColumns().entrySet()) {
			where = where.replaceAll(":" + column.getKey() + "\\b", column.getValue());
		}
		// ":列名" 也可以直接写
		return where.replaceAll(":(\\w)", "$1");
	}

	/**
	 * Every argument is passed as text through String.valueOf, so a null argument becomes the text
	 * "null" and no arguments give an empty array.
	 */
	private static String[] toArgs(Object[] args) {
		String[] result = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			result[i] = String.valueOf(args[i]);
		}
		return result;
	}

	/**
	 * Builds the object with its no-argument constructor. Columns missing from the cursor or
	 * holding NULL leave the field at its default value. Any reflection failure is rethrown
	 * wrapped in a RuntimeException.
	 */
	private static <T> T toBean(Class<T> clazz, EntityInfo info, Cursor cursor) {
		try {
			T bean = clazz.newInstance();
			for (Map.Entry<String, String> column : info.getColumns().entrySet()) {
				int index = cursor.getColumnIndex(column.getValue());
				if (index == -1 || cursor.isNull(index)) {
					continue;
				}
				Field field = fieldOf(clazz, column.getKey());
				if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
					continue; // a constant stands in the table but not in one row
				}
				Class<?> type = field.getType();
				Object value;
				if (type == int.class || type == Integer.class) {
					value = cursor.getInt(index);
				} else if (type == long.class || type == Long.class) {
					value = cursor.getLong(index);
				} else if (type == float.class || type == Float.class) {
					value = cursor.getFloat(index);
				} else if (type == double.class || type == Double.class) {
					value = cursor.getDouble(index);
				} else if (type == boolean.class || type == Boolean.class) {
					// Reads back the 0/1 INTEGER that sqlType gives booleans.
					value = cursor.getInt(index) != 0;
				} else if (type == java.util.Date.class) {
					value = new java.util.Date(cursor.getLong(index));
				} else {
					value = cursor.getString(index);
				}
				field.set(bean, value);
			}
			return bean;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Looks only at the class's own declared fields, not inherited ones; setAccessible lets it
	 * read private fields, and a missing field becomes a RuntimeException.
	 */
	private static Field fieldOf(Class<?> clazz, String name) {
		try {
			Field field = clazz.getDeclaredField(name);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		}
	}

	private static Object getField(Object bean, String name) {
		try {
			return fieldOf(bean.getClass(), name).get(bean);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The long rowid is narrowed to int for int and Integer keys, since Field.set does not narrow
	 * a boxed Long into an int field.
	 */
	private static void setField(Object bean, String name, long value) {
		try {
			Field field = fieldOf(bean.getClass(), name);
			if (field.getType() == int.class || field.getType() == Integer.class) {
				field.set(bean, (int) value);
			} else {
				field.set(bean, value);
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
