/*
 * Stand-in for ActiveAndroid's From (com.activeandroid.query), which no Maven registry serves: the table
 * part of a Select or Delete, with its where, order and paging, run on SQLite by execute().
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String orderBy;
    private Integer offset;
    private Integer limit;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause) {
        where = clause;
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From offset(int offset) {
        this.offset = offset;
        return this;
    }

    public From limit(int limit) {
        this.limit = limit;
        return this;
    }

    /** The selected rows as Models; a Delete removes its rows and gives an empty list. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        String table = Model.tableName(type);
        SQLiteDatabase database = ActiveAndroid.getDatabase();
        List<T> models = new ArrayList<>();
        if (delete) {
            database.delete(table, where, null);
            return models;
        }
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table);
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null || offset != null) {
            sql.append(" LIMIT ").append(limit != null ? limit : -1);
            if (offset != null) {
                sql.append(" OFFSET ").append(offset);
            }
        }
        Cursor cursor = database.rawQuery(sql.toString(), null);
        try {
            while (cursor.moveToNext()) {
                models.add((T) Model.fromCursor(type, cursor));
            }
        } finally {
            cursor.close();
        }
        return models;
    }
}
