/*
 * Stand-in for ActiveAndroid's Model (com.activeandroid), which no Maven registry serves: a row of the
 * subclass's table (made when first used: an "Id" key plus one column per @Column field), saved with save().
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class Model {
    private static final Set<Class<?>> CREATED = new HashSet<>();

    private Long mId;

    /** Inserts the row the first time, updates it after that. */
    public final void save() {
        // save returns nothing here, while ActiveAndroid's Model.save returns the row's Id.
        String table = tableName(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                put(values, columnName(field), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase database = ActiveAndroid.getDatabase();
        if (mId == null) {
            mId = database.insertOrThrow(table, null, values);
        } else {
            database.update(table, values, "Id=?", new String[]{String.valueOf(mId)});
        }
    }

    /** The table of a Model class, made in the database when first asked for. */
    public static synchronized String tableName(Class<? extends Model> type) {
        // Tables are made here on the first tableName call for each class, with CREATE TABLE IF
        // NOT EXISTS; ActiveAndroid makes its tables when it creates the database, from the Models
        // it finds.
        Table table = type.getAnnotation(Table.class);
        String name = table != null && table.name().length() > 0 ? table.name() : type.getSimpleName();
        if (CREATED.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                    .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                sql.append(", ").append(columnName(field)).append(' ').append(sqlType(field.getType()));
            }
            ActiveAndroid.getDatabase().execSQL(sql.append(')').toString());
        }
        return name;
    }

    /** The Model held in the cursor's current row. */
    public static <T extends Model> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            T model = type.newInstance();
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndex(columnName(field));
                // a NULL leaves a primitive field at its default
                if (index >= 0 && !(cursor.isNull(index) && field.getType().isPrimitive())) {
                    field.set(model, read(cursor, index, field.getType()));
                }
            }
            return model;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String columnName(Field field) {
        String name = field.getAnnotation(Column.class).name();
        return name.length() > 0 ? name : field.getName();
    }

    private static String sqlType(Class<?> type) {
        // Any other field type throws here, while ActiveAndroid also stores a Model field as that
        // row's Id and an enum by its name.
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        throw new IllegalArgumentException("column type not supported: " + type.getName());
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            return null;
        }
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }
}
