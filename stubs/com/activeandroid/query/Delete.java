/*
 * Stand-in for ActiveAndroid's Delete (com.activeandroid.query), which no Maven registry serves: starts
 * removing rows of a Model table.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> type) {
        return new From(type, true);
    }
}
