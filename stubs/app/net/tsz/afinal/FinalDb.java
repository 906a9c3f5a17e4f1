/*
 * Stand-in for afinal's FinalDb (net.tsz.afinal), which no registry serves: a small working
 * SQLite store with only the members this app calls. Each bean class gets a table of its own, its
 * "id" an autoincrement key and a column for every String or int field; other fields are left out.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class FinalDb {

	/** Handed to create(); this stand-in keeps no schema versions, so it is never called. */
	public interface DbUpdateListener {
	}

	SQLiteDatabase db;

	private FinalDb(SQLiteDatabase db) {
		this.db = db;
	}

	public static FinalDb create(Context context, String dbName, boolean isDebug, int dbVersion,
			DbUpdateListener dbUpdateListener) {
		return new FinalDb(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
	}

	/** Inserts the bean as a new row; its id is given by the table. */
	public void save(Object entity) {
		String table = table(entity.getClass());
		ContentValues values = new ContentValues();
		try {
			for (Field field : columns(entity.getClass())) {
				if (!field.getName().equals("id")) {
					Object value = field.get(entity);
					values.put(field.getName(), value == null ? null : value.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		db.insert(table, null, values);
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return findAll(clazz, null);
	}

	/** Every row of the bean's table that matches the where text, in the order they were saved. */
	public <T> List<T> findAll(Class<T> clazz, String strWhere) {
		String sql = "SELECT * FROM " + table(clazz) + (strWhere == null ? "" : " WHERE " + strWhere);
		List<T> list = new ArrayList<T>();
		Cursor cursor = db.rawQuery(sql, null);
		try {
			while (cursor.moveToNext()) {
				T entity = clazz.getDeclaredConstructor().newInstance();
				for (Field field : columns(clazz)) {
					int index = cursor.getColumnIndex(field.getName());
					if (cursor.isNull(index)) {
						continue;
					}
					if (field.getType() == int.class) {
						field.setInt(entity, cursor.getInt(index));
					} else {
						field.set(entity, cursor.getString(index));
					}
				}
				list.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	/** The bean's table name, creating the table when it does not exist yet. */
	String table(Class<?> clazz) {
		String table = clazz.getName().replace('.', '_').replace('$', '_');
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : columns(clazz)) {
			if (!field.getName().equals("id")) {
				sql.append(", ").append(field.getName())
						.append(field.getType() == int.class ? " INTEGER" : " TEXT");
			}
		}
		db.execSQL(sql.append(")").toString());
		return table;
	}

	static List<Field> columns(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : clazz.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
					&& (field.getType() == String.class || field.getType() == int.class)) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}
}
