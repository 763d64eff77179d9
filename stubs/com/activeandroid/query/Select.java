/*
 * Stand-in for ActiveAndroid's Select (com.activeandroid.query), which no Maven registry serves: starts a
 * query for the rows of a Model table.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
